/*
 * Builds a client that fetches protection tokens from a remote endpoint and delivers them to
 * callers as strings. The public factories build a token URL, a SharedPreferences-backed token
 * store, device and app information collectors and an HTTP bridge. They wrap the bridge's fetch
 * function in an ObserverList that holds results and notifies registered receivers on an executor.
 * getToken registers an asynchronous callback and blockingGetToken waits for the held value; both
 * turn a Result of Token into text through tokenTextMapper. Throwables raised during a fetch
 * become failed results, or are routed to handlers in a static map keyed by class, with exact or
 * assignability matching.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.protection.EnvironmentProbe;
import app.tango.protection.HttpRequestExecutor;
import app.tango.protection.HttpRequest;
import app.tango.protection.HttpResponse;
import app.tango.protection.ReflectionCache;
import app.tango.protection.Payload;
import app.tango.protection.PayloadFormatException;
import app.tango.protection.PayloadParser;
import app.tango.protection.PermuteDecodeState;
import app.tango.protection.SensorDataCollector;
import app.tango.protection.Config;
import app.tango.protection.Receivers;
import app.tango.protection.ProtectionEncoder;
import app.tango.protection.SaltDecoder;
import app.tango.protection.TimingRecorder;
import app.tango.protection.TokenEncoder;
import app.tango.protection.TextEncoding;
import app.tango.protection.ObserverList;
import app.tango.protection.TokenEncoding;
import app.tango.protection.ProtectionBridge;
import app.tango.protection.EvidencePayloads;
import app.tango.protection.TokenStore;
import app.tango.protection.TokenStores;
import app.tango.protection.UrlCodec;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.model.EvidenceTag;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Salt;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.TokenRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Protection {
    // Counters driving the opaque checks of the string decoder.
    private static int $10;
    private static int $11 = 1;
    /**
     * Key read by the string decoder a(); it is set by protection(), which the static initializer
     * runs before its first decode, so any decode before that point would use 0.
     */
    private static long d$s61$339;
    // Counters driving the opaque checks of this class.
    static int stateA;
    /**
     * Built once from a decoded string at class load and combined with each TokenRequest in
     * buildEvidencePayload.
     */
    private static final EvidenceTag EVIDENCE_TAG;
    /**
     * Handlers keyed by throwable class, seeded by createDefaultErrorHandlerMap; a
     * ConcurrentHashMap lets addErrorHandler and removeErrorHandler run while fetchToken iterates
     * the keys without a ConcurrentModificationException.
     */
    private static final ConcurrentHashMap<Class<?>, ErrorHandler> ERROR_HANDLERS;
    /**
     * When false, fetchToken looks up the thrown class exactly; when true, it takes the first key
     * the thrown class is assignable to.
     */
    private static boolean subclassErrorHandlingOn;
    static int stateB;
    /**
     * Holds fetch results and feeds them to receivers added by getToken and to the waiter in
     * blockingGetToken.
     */
    private final ObserverList<com.welrorel.protection.functional.Result<Token, ProtectionException>> tokenCache;
    /**
     * Receives the Expiring wrapper re-filled with the Token through notifyTokenListener; the
     * factories pass a TokenExpiryLogger here.
     */
    private final Receiver<com.welrorel.protection.model.Expiring<Token>> tokenListener;
    /**
     * Converts a Token to its caller-facing string; each instance builds its own from a fresh
     * Random.
     */
    private final Function<Token, String> tokenTextMapper;

    static {
        stateB = 1;
        // Must precede the first call to a(), because a() reads the key this sets.
        protection();
        SystemClock.currentThreadTimeMillis();
        Gravity.getAbsoluteGravity(0, 0);
        final int seed = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        final Object[] decodedKey = new Object[1];
        a("", seed, decodedKey);
        EVIDENCE_TAG = new EvidenceTag(((String) decodedKey[0]).intern());
        // Created after EVIDENCE_TAG; subclass matching starts off, so by default only exact class
        // matches reach a handler.
        ERROR_HANDLERS = createDefaultErrorHandlerMap();
        subclassErrorHandlingOn = false;
        stateB = (stateA + 99) % 128;
    }

    /**
     * Static bridge that lets TokenCallbackReceiver reach the private toTokenText of a given
     * instance.
     */
    static com.welrorel.protection.functional.Result tokenTextOf(final Protection protection,
            final com.welrorel.protection.model.Expiring tokenFuture) {
        stateB = (stateA + 81) % 128;
        final com.welrorel.protection.functional.Result<String, ProtectionException> result = protection.toTokenText(tokenFuture);
        stateB = (stateA + 73) % 128;
        return result;
    }

    /**
     * Static bridge to internalFailureToken, used by TokenCallbackReceiver to turn a failure into
     * a string.
     */
    static String failureTokenOf(final com.welrorel.protection.model.isSubclassErrorHandlingOn exception) {
        stateB = (stateA + 27) % 128;
        if (stateB % 2 != 0) {
            return internalFailureToken(exception);
        }
        internalFailureToken(exception);
        throw null;
    }

    /**
     * Defaults: the shared HttpRequestExecutor, the wall clock, debug logging, no salt and no
     * precomputed token source.
     */
    public static Protection protection(final Context context, final URL url) {
        stateA = (stateB + 27) % 128;
        final Protection result = (stateA % 2 != 0) ?
                protection(context, url, HttpRequestExecutor.getInstance(), WallClockSupplier.INSTANCE, DebugLogReceiver.INSTANCE,
                Optional.empty(), false) :
                protection(context, url, HttpRequestExecutor.getInstance(), WallClockSupplier.INSTANCE, DebugLogReceiver.INSTANCE,
                Optional.empty(), false);
        stateB = (stateA + 35) % 128;
        return result;
    }


    /**
     * The salt string goes through SaltDecoder before wrapping; because a salt is present, the
     * resulting client also writes verbose fetch and expiry logs (see the verbose flag in the core
     * factory).
     */
    public static Protection protection(final Context context, final URL url, final String protectionSalt) {
        final Protection result = protection(
                context, url, HttpRequestExecutor.getInstance(), WallClockSupplier.INSTANCE, DebugLogReceiver.INSTANCE,
                Optional.of(new Salt(SaltDecoder.decode(protectionSalt))), false);
        stateB = (stateA + 5) % 128;
        return result;
    }


    /**
     * Same defaults as the two-argument factory, except that getPrecomputedToken decides whether a
     * sensor-based Config is handed to the bridge.
     */
    public static Protection protection(final Context context, final URL endpoint, final boolean getPrecomputedToken) {
        stateB = (stateA + 37) % 128;
        final Protection result = protection(
                context, endpoint, HttpRequestExecutor.getInstance(), WallClockSupplier.INSTANCE, DebugLogReceiver.INSTANCE,
                Optional.empty(), getPrecomputedToken);
        stateA = (stateB + 43) % 128;
        if (stateA % 2 == 0) {
            return result;
        }
        throw null;
    }

    /**
     * Assembles the full dependency graph: the token URL, the token store, a shared
     * TimingRecorder, the optional precomputed source and a ProtectionBridge. It then passes them
     * to the core factory with the same clock, log handler and salt.
     */
    private static Protection protection(
            final Context context, final URL endpoint,
            final ThrowingFunction<HttpRequest, HttpResponse, IOException> requestExecutor,
            final Supplier<Long> timeProviderUtc,
            final Receiver<String> logHandler, final Optional<Salt> salt,
            final boolean getPrecomputedToken) {
        stateB = (stateA + 33) % 128;
        final int pathSeed = ViewConfiguration.getJumpTapTimeout() >> 16;
        final Object[] decodedPath = new Object[1];
        a("", pathSeed, decodedPath);
        // The token URL is the caller's endpoint with a decoded path appended, so the caller
        // supplies only the base address.
        final URL tokenEndpoint = UrlCodec.appendPath(endpoint, ((String) decodedPath[0]).intern());

        // Preferences, app info and accounts are read through the application context;
        // DeviceInfoSupplier and SensorDataCollector receive the context as passed.
        final Context applicationContext = context.getApplicationContext();
        final int preferencesSeed = View.MeasureSpec.getSize(0);
        final Object[] decodedPreferencesName = new Object[1];
        a("", preferencesSeed, decodedPreferencesName);
        // MODE_PRIVATE keeps the stored token file readable only by this app.
        final SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(
                ((String) decodedPreferencesName[0]).intern(), Context.MODE_PRIVATE);
        final int storeKeySeed = View.MeasureSpec.getSize(0);
        final Object[] decodedStoreKey = new Object[1];
        a("", storeKeySeed, decodedStoreKey);
        // The same store is later passed both as the sink that saves fetched tokens and as the
        // source of the stored token sent with each fetch.
        final TokenStore tokenStore = TokenStores.create(sharedPreferences, TokenSerializer.INSTANCE, TokenParser.INSTANCE,
                ((String) decodedStoreKey[0]).intern());
        // One recorder is shared by AppInfoCollector, EnvironmentProbe and the bridge, so their
        // timings land in the same place.
        final TimingRecorder environment = TimingRecorder.create();
        final Optional<SensorDataCollector> precomputedToken = SensorDataCollector.create(context).toOptional();
        Optional precomputedTokenSource = Optional.empty();
        // A Config is built only when a sensor collector exists and the flag is true; a missing
        // collector with the flag true, or a collector with the flag false, both leave the source
        // empty.
        if (precomputedToken.isPresent()) {
            if (getPrecomputedToken) {
                precomputedTokenSource = Optional.of(new Config(precomputedToken.get()));
                stateA = (stateB + 115) % 128;
            } else {
                precomputedTokenSource = Optional.empty();
                stateB = (stateA + 61) % 128;
            }
        }
        // The ObserverList gets its own single-thread executor, so fetches run one at a time;
        // DeviceInfoSupplier gets a separate pool of three threads.
        return protection(Executors.newSingleThreadExecutor(),
                ProtectionBridge.create(
                        new DeviceInfoSupplier(
                                context,
                                Executors.newFixedThreadPool(3)
                        ),
                        requestExecutor,
                        tokenEndpoint,
                        ProtectionEncoder.getInstance(),
                        EvidencePayloadMapper.INSTANCE,
                        timeProviderUtc,
                        logHandler,
                        salt,
                        AppInfoCollector.create(
                                applicationContext,
                                applicationContext.getContentResolver(),
                                applicationContext.getResources(),
                                applicationContext.getPackageManager(),
                                AccountManager.get(applicationContext),
                                environment
                        ),
                        new EnvironmentProbe(environment),
                        environment,
                        precomputedTokenSource
                ),
                tokenStore, tokenStore, timeProviderUtc, logHandler, salt);
    }

    /**
     * Produces the stored text form of a token from TokenEncoder's result.
     */
    static String encodeToken(final Token token) {
        final int flow = stateA + 45;
        stateB = flow % 128;
        final String result = TokenEncoder.encode(token).toString();
        if (flow % 2 == 0) {
            int failure = 39 / 0;
        }
        return result;
    }

    /**
     * A malformed payload yields an empty Optional rather than an exception, so corrupt stored
     * text reads the same as no stored token.
     */
    static Optional parseToken(final String payload) {
        final Optional result;
        try {
            result = Optional.of(PayloadParser.parse(new Payload(payload)));
        } catch (PayloadFormatException e) {
            return Optional.empty();
        }
        stateA = (stateB + 3) % 128;
        if (stateA % 2 != 0) {
            int failure = 34 / 0;
        }
        return result;
    }

    /**
     * Combines the class-wide EVIDENCE_TAG with the request into the payload document.
     */
    static Payload buildEvidencePayload(final TokenRequest request) {
        stateA = (stateB + 45) % 128;
        if (stateA % 2 != 0) {
            EvidencePayloads.build(EVIDENCE_TAG, request);
            throw null;
        }
        final Payload document = EvidencePayloads.build(EVIDENCE_TAG, request);
        stateA = (stateB + 21) % 128;
        if (stateA % 2 == 0) {
            return document;
        }
        throw null;
    }

    /**
     * Core factory: wires the fetch function, token store, clock and logger into an ObserverList
     * and a TokenExpiryLogger, then builds the instance from them.
     */
    static Protection protection(final Executor executor,
            final Function<Optional<Token>, com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, ProtectionException>>> tokenFetcher,
            final Receiver<Token> tokenSink,
            final Supplier<Optional<Token>> storedTokenSource,
            final Supplier<Long> timeProviderUtc,
            final Receiver<String> logHandler,
            final Optional<Salt> salt) {
        // Verbose logging is tied to whether a salt was supplied, not to a separate setting.
        final boolean verbose = salt.isPresent();
        // flush() is called on the new list before it is stored in the instance.
        final ObserverList tokenCache = new ObserverList<>(new TokenFetchSupplier(tokenFetcher, storedTokenSource, tokenSink, verbose,
                logHandler, timeProviderUtc), executor, timeProviderUtc).flush();
        final TokenExpiryLogger timingLogger = new TokenExpiryLogger(verbose, logHandler, timeProviderUtc);
        final Protection protection = new Protection(tokenCache, timingLogger);
        stateA = (stateB + 41) % 128;
        if (stateA % 2 == 0) {
            return protection;
        }
        throw null;
    }

    /**
     * Passes the stored token, if any, to the fetcher and hands a successful Result to tokenSink,
     * so every success is saved before it is returned. With verbose on, it logs the token's ttl
     * divided by 1000; for a ttl of 90000 the message carries 90. Exceptions become a failed
     * Result. Other throwables go to the handler lookup and, if no handler accepts them, escape
     * wrapped in a RuntimeException.
     */
    static com.welrorel.protection.model.Expiring fetchToken(final Function tokenFetcher,
            final Supplier storedTokenSource,
            final Receiver tokenSink, final boolean verbose,
            final Receiver logHandler,
            final Supplier timeProviderUtc) {
        boolean handled = false;
        try {
            final com.welrorel.protection.model.Expiring token =
                    (com.welrorel.protection.model.Expiring) tokenFetcher.apply(storedTokenSource.get());
            ((com.welrorel.protection.functional.Result) token.value()).onSuccess(tokenSink);
            if (verbose) {
                final StringBuilder builder = new StringBuilder();
                final int prefixSeed = -1 - ImageFormat.getBitsPerPixel(0);
                final Object[] prefix = new Object[1];
                a("", prefixSeed, prefix);
                final StringBuilder message = builder.append(((String) prefix[0]).intern()).append(token.ttl / 1000L);
                final int suffixSeed = TextUtils.indexOf("", "", 0);
                final Object[] suffix = new Object[1];
                a("", suffixSeed, suffix);
                logHandler.receive(message.append(((String) suffix[0]).intern()).toString());
            }
            return token;
        } catch (Exception e) {
            // The cause is wrapped in a new Exception and stamped with the clock; the clock is
            // read again for the Expiring, so the two times can differ slightly.
            final com.welrorel.protection.model.isSubclassErrorHandlingOn failure = new com.welrorel.protection.model.isSubclassErrorHandlingOn(
                    new Exception(e), ((Long) timeProviderUtc.get()).longValue());
            return new com.welrorel.protection.model.Expiring<>(
                    com.welrorel.protection.functional.Result.failure(failure),
                    ((Long) timeProviderUtc.get()).longValue(), 0L);
        } catch (Throwable e) {
            // Errors and other non-Exception throwables reach this branch; with the default map an
            // UnsatisfiedLinkError, thrown when a native library cannot be loaded, is the one case
            // handled out of the box.
            final Class thrownType = e.getClass();
            if (subclassErrorHandlingOn) {
                // Subclass handling: the first registered type the throwable is assignable to wins.
                final Iterator iterator = ERROR_HANDLERS.keySet().iterator();
                Class handlerType = null;
                while (iterator.hasNext()) {
                    stateB = (stateA + 19) % 128;
                    final Class candidate = (Class) iterator.next();
                    // Assignability lets a key such as LinkageError catch an UnsatisfiedLinkError;
                    // when several keys match, which one wins follows the map's iteration order,
                    // which ConcurrentHashMap does not define.
                    if (candidate.isAssignableFrom(thrownType)) {
                        handlerType = candidate;
                        break;
                    }
                }
                if (handlerType == null) {
                    stateB = (stateA + 33) % 128;
                } else {
                    handled = ERROR_HANDLERS.get(handlerType).onError(e);
                }
            } else if (ERROR_HANDLERS.containsKey(thrownType)) {
                final int flow = stateA + 87;
                stateB = flow % 128;
                final ErrorHandler errorHandler = ERROR_HANDLERS.get(thrownType);
                if (flow % 2 == 0) {
                    errorHandler.onError(e);
                    throw null;
                }
                handled = errorHandler.onError(e);
            }
            // A handler returning false, or no handler at all, lets the throwable escape wrapped
            // in a RuntimeException instead of becoming a failed result.
            if (!handled) {
                throw new RuntimeException(e);
            }
            final com.welrorel.protection.model.isSubclassErrorHandlingOn failure = new com.welrorel.protection.model.isSubclassErrorHandlingOn(
                    new Exception(e), ((Long) timeProviderUtc.get()).longValue());
            return new com.welrorel.protection.model.Expiring<>(
                    com.welrorel.protection.functional.Result.failure(failure),
                    ((Long) timeProviderUtc.get()).longValue(), 0L);
        }
    }

    /**
     * With verbose on, logs how long the token has left, as remaining time at the current clock
     * reading divided by 1000; 45500 remaining gives 45.
     */
    static void logTokenExpiry(final boolean verbose, final Receiver logHandler,
            final Supplier timeProviderUtc,
            final com.welrorel.protection.model.Expiring token) {
        if (verbose) {
            final StringBuilder builder = new StringBuilder();
            final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            final int prefixSeed = 1 - Long.compare(elapsedRealtimeNanos, 0L);
            final Object[] prefix = new Object[1];
            a("", prefixSeed, prefix);
            final StringBuilder message = builder.append(((String) prefix[0]).intern())
                    .append(token.remaining(((Long) timeProviderUtc.get()).longValue()) / 1000L);
            final int suffixSeed = -1 - MotionEvent.axisFromString("");
            final Object[] suffix = new Object[1];
            a("", suffixSeed, suffix);
            logHandler.receive(message.append(((String) suffix[0]).intern()).toString());
            stateB = (stateA + 25) % 128;
        }
        stateA = (stateB + 79) % 128;
    }

    /**
     * tokenCache must already be built and flushed by the core factory.
     */
    private Protection(
            final ObserverList<com.welrorel.protection.functional.Result<Token, ProtectionException>> tokenCache,
            final Receiver<com.welrorel.protection.model.Expiring<Token>> tokenListener
    ) {
        this.tokenCache = tokenCache;
        this.tokenListener = tokenListener;
        final Random random = new Random();
        this.tokenTextMapper = TokenTextMapper.create(new RandomSource(random));
    }

    /**
     * Each call adds one more receiver to the cache; Receivers.dispatching runs the callback on
     * tokenExecutor rather than on the thread that produced the result.
     */
    public final void getToken(
            final Receiver<String> tokenCallbackHandler,
            final Receiver<NetworkFailureException> networkErrorHandler,
            final Executor tokenExecutor
    ) {
        this.tokenCache.addReceiver(
                Receivers.dispatching(
                        new Protection.TokenCallbackReceiver(tokenCallbackHandler, networkErrorHandler),
                        tokenExecutor
                )
        );
        stateA = (stateB + 125) % 128;
        if (stateA % 2 == 0) {
            return;
        }
        int failure = 31 / 0;
    }

    /**
     * Waits on the cache for a value, converts it to text, and lets TokenResults.unwrap throw the
     * declared checked exceptions for failures.
     */
    public final String blockingGetToken() throws com.welrorel.protection.model.isSubclassErrorHandlingOn, NetworkFailureException {
        stateA = (stateB + 17) % 128;
        final String result = TokenResults.unwrap(toTokenText(this.tokenCache.awaitValue()));
        final int flow = stateA + 91;
        stateB = flow % 128;
        if (flow % 2 == 0) {
            int failure = 89 / 0;
        }
        return result;
    }

    /**
     * A success is first handed to a ProtectionValueReceiver bound to this instance and the same
     * future, then mapped to text with tokenTextMapper.
     */
    private com.welrorel.protection.functional.Result<String, ProtectionException> toTokenText(
            final com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, ProtectionException>> tokenFuture) {
        final com.welrorel.protection.functional.Result result = tokenFuture.value()
                .onSuccess(new ProtectionValueReceiver(this, tokenFuture)).map(this.tokenTextMapper);
        stateB = (stateA + 19) % 128;
        return result;
    }

    /**
     * withValue re-wraps the plain Token in the original Expiring, so the listener sees the token
     * with that wrapper's timing.
     */
    final void notifyTokenListener(final com.welrorel.protection.model.Expiring tokenFuture, final Token token) {
        final int flow = stateB + 29;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            this.tokenListener.receive(tokenFuture.withValue(token));
            int failure = 30 / 0;
        } else {
            this.tokenListener.receive(tokenFuture.withValue(token));
        }
    }

    /**
     * Renders the exception's full stack trace to text, encodes it with TextEncoding.CHARSET,
     * Base64-encodes those bytes and prepends a decoded prefix, giving a string that describes the
     * failure.
     */
    private static String internalFailureToken(final com.welrorel.protection.model.isSubclassErrorHandlingOn exception) {
        final StringWriter stringWriter = new StringWriter();
        exception.printStackTrace(new PrintWriter(stringWriter));
        final StringBuilder stringBuilder = new StringBuilder();
        final int prefixSeed = Color.green(0);
        final Object[] prefix = new Object[1];
        a("", prefixSeed, prefix);
        final String s = stringBuilder.append(((String) prefix[0]).intern())
                .append(TokenEncoding.toBase64(stringWriter.toString().getBytes(TextEncoding.CHARSET)))
                .toString();
        stateB = (stateA + 45) % 128;
        return s;
    }

    /**
     * Seeds the map with a single entry: UnsatisfiedLinkError goes to a LoggingErrorHandler that
     * writes to the warning log.
     */
    private static ConcurrentHashMap<Class<?>, ErrorHandler> createDefaultErrorHandlerMap() {
        final ConcurrentHashMap<Class<?>, ErrorHandler> result = new ConcurrentHashMap<>();
        result.put(UnsatisfiedLinkError.class, new LoggingErrorHandler(WarningLogReceiver.INSTANCE));
        stateB = (stateA + 63) % 128;

        return result;
    }

    /**
     * Logs a decoded prefix followed by the throwable's toString and reports the throwable as
     * handled by returning true.
     */
    static boolean logThrowable(final Receiver logHandler, final Throwable throwable) {
        final StringBuilder builder = new StringBuilder();
        final int prefixSeed = ExpandableListView.getPackedPositionGroup(0L);
        final Object[] prefix = new Object[1];
        a("", prefixSeed, prefix);
        logHandler.receive(builder.append(((String) prefix[0]).intern()).append(throwable).toString());
        stateA = (stateB + 13) % 128;
        if (stateA % 2 == 0) {
            return true;
        }
        int failure = 51 / 0;
        return true;
    }

    /**
     * put replaces any handler already registered for the same type.
     */
    @SuppressWarnings("WeakerAccess")
    public static void addErrorHandler(final Class<?> type, final ErrorHandler errorHandler) {
        final int flow = stateB + 119;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            ERROR_HANDLERS.put(type, errorHandler);
            int failure = 57 / 0;
        } else {
            ERROR_HANDLERS.put(type, errorHandler);
        }
    }

    /**
     * Removing the UnsatisfiedLinkError entry means such errors during a fetch are no longer
     * turned into failed results.
     */
    @SuppressWarnings("unused")
    public static void removeErrorHandler(final Class<?> type) {
        stateA = (stateB + 113) % 128;
        if (stateA % 2 == 0) {
            ERROR_HANDLERS.remove(type);
            stateB = (stateA + 61) % 128;
            return;
        }
        ERROR_HANDLERS.remove(type);
        throw null;
    }

    /**
     * Switches fetchToken between exact-class lookup and first-assignable-key lookup for later
     * failures.
     */
    public static void setSubclassErrorHandlingOn(final boolean enabled) {
        stateB = (stateA + 17) % 128;
        Protection.subclassErrorHandlingOn = enabled;
        stateA = (stateB + 89) % 128;
        if (stateA % 2 == 0) {
            return;
        }
        throw null;
    }

    public static boolean isSubclassErrorHandlingOn() {
        final int flow = stateA + 93;
        stateB = flow % 128;
        if (flow % 2 != 0) {
            final boolean result = Protection.subclassErrorHandlingOn;
            final int next = stateA + 15;
            stateB = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            throw null;
        }
        throw null;
    }

    // Decodes an obfuscated string literal; the result is stored in out[0].
    private static void a(final String encoded, final int seed, final Object[] out) {
        try {
            Object source = encoded;
            final int flow = $10 + 51;
            int next = flow % 128;
            $11 = next;
            if (encoded != null) {
                next += 85;
                $10 = next % 128;
                if (next % 2 != 0) {
                    source = encoded.toCharArray();
                    int failure = 43 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            }
            final char[] chars = (char[]) source;
            final PermuteDecodeState state = new PermuteDecodeState();
            // permute receives the key XORed with a constant plus the caller's seed, so different
            // seeds give different results for the same input.
            final char[] decoded = PermuteDecodeState.permute(d$s61$339 ^ 0x973c7d40a7c6afc4L, chars, seed);
            state.start = 4;
            // Nothing in the loop body changes state.start except the second reflective call,
            // which receives the state object; the loop depends on that call to move it forward.
            while (state.start < decoded.length) {
                state.end = state.start - 4;
                final int position = state.start;
                // Each character is XORed with one of the first four; at start 6 it is paired with
                // decoded[2].
                final long mixed = decoded[state.start] ^ decoded[state.start % 4];
                final long offset = state.end;
                final long key = d$s61$339;
                final char charValue;
                try {
                    final Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The Method is cached in ReflectionCache.methodCache under a fixed integer
                    // key, so class loading and lookup happen only on the first pass.
                    Object method = ReflectionCache.methodCache.get(1568246386);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1714 - TextUtils.indexOf("", '0', 0, 0),
                                18 - TextUtils.indexOf("", '0'), (char) (KeyEvent.normalizeMetaState(0) + 15180)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(1568246386, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Invocation failures arrive wrapped; rethrowing the cause gives callers the
                    // exception the target method raised.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(270916525);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(472 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                48 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(270916525, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The first four characters only seed the loop; a decoded array of length 10 yields a
            // 6-character string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables leave a() without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Static entry that delegates to logThrowable and returns its handled flag.
     */
    static boolean handleByLogging(final Receiver logHandler, final Throwable throwable) {
        stateA = (stateB + 111) % 128;
        final boolean result = logThrowable(logHandler, throwable);
        final int flow = stateA + 119;
        stateB = flow % 128;
        if (flow % 2 == 0) {
            int failure = 28 / 0;
        }
        return result;
    }

    /**
     * Static entry for parsing stored text; it has parseToken's rule that bad input yields empty.
     */
    static Optional parseStoredToken(final String payload) {
        stateA = (stateB + 55) % 128;
        final Optional result = parseToken(payload);
        stateA = (stateB + 37) % 128;
        return result;
    }

    /**
     * Static entry that delegates to fetchToken with the same arguments and result.
     */
    static com.welrorel.protection.model.Expiring fetch(final Function tokenFetcher,
            final Supplier storedTokenSource,
            final Receiver tokenSink, final boolean verbose,
            final Receiver logHandler,
            final Supplier timeProviderUtc) {
        final int flow = stateA + 53;
        stateB = flow % 128;
        if (flow % 2 != 0) {
            return fetchToken(tokenFetcher, storedTokenSource, tokenSink, verbose, logHandler, timeProviderUtc);
        }
        fetchToken(tokenFetcher, storedTokenSource, tokenSink, verbose, logHandler, timeProviderUtc);
        throw null;
    }

    /**
     * Static entry that returns the stored text form of a token from encodeToken.
     */
    static String storedTextOf(final Token token) {
        final int flow = stateA + 37;
        stateB = flow % 128;
        if (flow % 2 != 0) {
            final String result = encodeToken(token);
            stateB = (stateA + 17) % 128;
            return result;
        }
        encodeToken(token);
        throw null;
    }

    /**
     * Static entry that forwards to the given instance's notifyTokenListener.
     */
    static void notifyListenerOf(final Protection protection,
            final com.welrorel.protection.model.Expiring tokenFuture,
            final Token token) {
        final int flow = stateB + 103;
        stateA = flow % 128;
        protection.notifyTokenListener(tokenFuture, token);
        if (flow % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Static entry that forwards to logTokenExpiry.
     */
    static void logExpiry(final boolean verbose, final Receiver logHandler,
            final Supplier timeProviderUtc,
            final com.welrorel.protection.model.Expiring token) {
        final int flow = stateB + 65;
        stateA = flow % 128;
        logTokenExpiry(verbose, logHandler, timeProviderUtc, token);
        if (flow % 2 != 0) {
            int failure = 7 / 0;
        }
        final int next = stateA + 71;
        stateB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int failure = 32 / 0;
    }

    /**
     * Static entry that returns the payload built by buildEvidencePayload.
     */
    static Payload evidencePayloadOf(final TokenRequest request) {
        stateB = (stateA + 65) % 128;
        final Payload document = buildEvidencePayload(request);
        stateB = (stateA + 123) % 128;
        return document;
    }

    /**
     * Sets the decoder key; the static initializer calls it first, before any decode.
     */
    static void protection() {
        d$s61$339 = -2359215814883959444L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts a cache result to the caller's two callbacks, turning each outcome into exactly one
     * callback invocation.
     */
    final class TokenCallbackReceiver implements Receiver {
        private static int innerState = 1;
        private static int innerSequence;
        /**
         * Captures the enclosing instance so deliver can convert results with its tokenTextMapper
         * and listener.
         */
        private Protection client = Protection.this;
        private final Receiver<String> tokenCallback;
        private final Receiver<NetworkFailureException> networkFailureCallback;

        @Override
        public final void receive(final Object o) {
            innerState = (innerSequence + 65) % 128;
            deliver((com.welrorel.protection.model.Expiring) o);
            innerState = (innerSequence + 121) % 128;
        }

        TokenCallbackReceiver(final Receiver<String> tokenCallback, final Receiver<NetworkFailureException> networkFailureCallback) {
            this.tokenCallback = tokenCallback;
            this.networkFailureCallback = networkFailureCallback;
        }

        /**
         * A success goes to tokenCallback as text, and a NetworkFailureException goes to
         * networkFailureCallback. Any other failure is sent to tokenCallback as the encoded
         * stack-trace string, so the token callback can receive failure text as well as tokens.
         */
        private void deliver(
                final com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, ProtectionException>> result
        ) {
            innerSequence = (innerState + 79) % 128;
            try {
                this.tokenCallback.receive(TokenResults.unwrap(Protection.tokenTextOf(this.client, result)));
            } catch (NetworkFailureException networkFailureException) {
                this.networkFailureCallback.receive(networkFailureException);
                return;
            } catch (com.welrorel.protection.model.isSubclassErrorHandlingOn protectionException) {
                this.tokenCallback.receive(Protection.failureTokenOf(protectionException));
                return;
            }
            innerState = (innerSequence + 99) % 128;
            if (innerState % 2 != 0) {
                return;
            }
            throw null;
        }
    }
}
