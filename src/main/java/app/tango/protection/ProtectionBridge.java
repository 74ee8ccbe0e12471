/*
 * Fetches a protection token through a two-request exchange. First it sends a challenge request
 * whose query carries evidence encoded from any stored token, and parses the challenge. It then
 * derives settings from device facts, the response's TLS data and the challenge, and builds a
 * payload and submission key from them. Finally it posts a submission and turns the parsed answer
 * into an Expiring token whose lifetime counts from the start of the exchange. create and build
 * wire the request builders, parsers and encoders into an instance that is itself a Function from
 * an optional stored token to an Expiring Result, and apply hands each call to mapErrors. The
 * static initializer builds the header maps and a shared failure cause once, from text produced by
 * decodeKey and decodeText. Most static helpers are thin delegates that let small function objects
 * call into the private logic.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Concat;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Search;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Challenge;
import com.welrorel.protection.model.DeviceFacts;
import com.welrorel.protection.model.Salt;
import com.welrorel.protection.model.SettingsInput;
import com.welrorel.protection.model.Step;
import com.welrorel.protection.model.SubmissionKey;
import com.welrorel.protection.model.TextForm;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.TokenMessage;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ProtectionBridge implements Function {
    /**
     * Counters advanced inside the loops of decodeKey and decodeText; each is stored modulo 128,
     * so it stays in 0..127, and its parity picks the branch a loop iteration takes.
     */
    private static int opIndex;
    private static int opCounter = 1;
    /**
     * Shared with stateA: most methods here add a constant to one of the two, store the sum modulo
     * 128 in the other and branch on the sum's parity, so calls change the state that later calls
     * see.
     */
    static int stateB;
    /**
     * Character table read by decodeKey from a caller-given offset; initChars sets it before the
     * first decode.
     */
    private static char[] charsA;
    /**
     * Character table read by decodeText, which converts a full copy of it before slicing out the
     * requested range; the array itself is not written there.
     */
    private static char[] charsB;
    /**
     * Seed passed, together with the index and the per-string key, to the mixing call for each
     * character decodeKey produces.
     */
    private static long longKey;
    /**
     * Equals 1000; attached as the retry delay when the challenge payload cannot be parsed.
     */
    private static final long ONE_SECOND_MILLIS;
    /**
     * Header entries for the challenge request; withHost combines them with a host entry for each
     * request.
     */
    private static final Map<String, String> challengeHeaders;
    /**
     * Every challengeHeaders entry followed by one further entry; used, with a host entry, for
     * submission requests.
     */
    private static final Map<String, String> submissionHeaders;
    /**
     * Built once and reused as the cause whenever a received token is no longer valid by the time
     * fetch finishes.
     */
    private static final IOException failure;
    static int stateA;
    /**
     * Turns the challenge seed and the derived settings into the payload bytes that keyFunction
     * then consumes.
     */
    private final BiFunction<com.welrorel.protection.model.Seed, com.welrorel.protection.model.PayloadSettings, byte[]> payloadEncoder;
    /**
     * Read once per fetch, inside the measured step.
     */
    private final Supplier<DeviceFacts> deviceInfoSupplier;
    /**
     * SubmissionEncoder.INSTANCE wrapped by FunctionWrapper; the TextForm it yields is handed to
     * submissionRequests.
     */
    private final Function<com.welrorel.protection.model.Submission, TextForm<com.welrorel.protection.model.Submission>> submissionEncoder;
    /**
     * Shared by both requests of a fetch; an IOException from either one is reported as
     * NetworkFailureException.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> responseFetcher;
    /**
     * Parses the body of the submission response into the token.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<Payload, Token, com.welrorel.protection.model.ProtectionException> answerParser;
    /**
     * Parses the body of the challenge response; its PayloadFormatException leads to a failure
     * with a one second retry delay.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<Payload, Challenge, PayloadFormatException> challengeParser;
    /**
     * Read for the start time, for the validity check and for the time stamp of each failure.
     */
    private final Supplier<Long> timeSupplier;
    /**
     * A TokenResultMapper bound to the URL given to build.
     */
    private final Function<TextForm<com.welrorel.protection.model.Submission>, HttpRequest> submissionRequests;
    /**
     * Receives a token's message text when one is present.
     */
    private final com.welrorel.protection.functional.Receiver<String> log;
    /**
     * Builds the challenge request from the URL made from baseUri; create passes
     * UrlMapper.INSTANCE here.
     */
    private final Function<URL, HttpRequest> challengeRequests;
    /**
     * evidencePayloads wrapped by FunctionWrapper; its text becomes the single query value of the
     * challenge URL.
     */
    private final Function<com.welrorel.protection.model.TokenRequest, TextForm<com.welrorel.protection.model.TokenRequest>> evidenceEncoder;
    /**
     * The URL passed to build, converted to a URI once when the instance is made.
     */
    private final URI baseUri;
    /**
     * Forwarded unchanged into each Submission.
     */
    private final Optional<Salt> salt;
    /**
     * Maps device facts, TLS data and the challenge to payload settings.
     */
    private final Function<SettingsInput, com.welrorel.protection.model.PayloadSettings> settingsMapper;
    /**
     * Derives the submission key from the settings and the payload.
     */
    private final BiFunction<com.welrorel.protection.model.PayloadSettings, byte[], SubmissionKey> keyFunction;
    /**
     * Opens the measured Receiver step that covers the challenge half of fetch.
     */
    private final TimingRecorder timings;
    /**
     * When present it supplies encoders and decoders for the Submission; when empty, both are sent
     * as empty Optionals.
     */
    private final Optional<Config> precomputedSource;

    static {
        stateA = 1;
        // Must run before any decoding, because decodeKey and decodeText read charsA, charsB and
        // longKey, which initChars sets.
        initChars();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.indexOf("", '0', 0, 0);
        // TimeUnit conversion gives 1000 milliseconds.
        ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
        // Two entries: a decoded key with a decoded value, then a decoded key with an empty value.
        Map.Entry[] entries = new Map.Entry[2];
        int[] firstKeyParts = {};
        Object[] firstKeyOut = new Object[1];
        decodeText(firstKeyParts, true, "", firstKeyOut);
        // Each decoded string is interned, so equal strings decoded elsewhere share one instance.
        String firstKey = ((String) firstKeyOut[0]).intern();
        int firstValueOffset = TextUtils.indexOf("", '0', 0) + 78;
        char firstValueKey = (char) TextUtils.indexOf("", "", 0);
        int firstValueLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 24;
        Object[] firstValueOut = new Object[1];
        // decodeKey places its result in the one-slot array instead of returning it.
        decodeKey(firstValueOffset, firstValueKey, firstValueLength, firstValueOut);
        entries[0] = EntryFactory.entry(firstKey, ((String) firstValueOut[0]).intern());
        int secondKeyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 101;
        char secondKeyCode = (char) (KeyEvent.keyCodeFromString("") + 60462);
        int secondKeyLength = (android.os.Process.myPid() >> 22) + 18;
        Object[] secondKeyOut = new Object[1];
        decodeKey(secondKeyOffset, secondKeyCode, secondKeyLength, secondKeyOut);
        entries[1] = EntryFactory.entry(((String) secondKeyOut[0]).intern(), "");
        // The code here only reads this map afterwards, through entrySet in withHost and below.
        challengeHeaders = EntryFactory.toMap(entries);
        // The submission headers are built by concatenating the challenge entries with one more
        // entry, so they start from every challenge header.
        Iterable[] iterables = new Iterable[2];
        iterables[0] = challengeHeaders.entrySet();
        float complexToFloat = TypedValue.complexToFloat(0);
        int thirdKeyOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 119;
        char thirdKeyCode = (char) Drawable.resolveOpacity(0, 0);
        int thirdKeyLength = TextUtils.indexOf("", "", 0, 0) + 12;
        Object[] thirdKeyOut = new Object[1];
        decodeKey(thirdKeyOffset, thirdKeyCode, thirdKeyLength, thirdKeyOut);
        String thirdKey = ((String) thirdKeyOut[0]).intern();
        int thirdValueOffset = TextUtils.getOffsetAfter("", 0) + 131;
        char thirdValueKey = (char) (40805 - ExpandableListView.getPackedPositionType(0L));
        int thirdValueLength = 10 - KeyEvent.normalizeMetaState(0);
        Object[] thirdValueOut = new Object[1];
        decodeKey(thirdValueOffset, thirdValueKey, thirdValueLength, thirdValueOut);
        iterables[1] = Collections.singleton(EntryFactory.entry(thirdKey, ((String) thirdValueOut[0]).intern()));
        // The concatenated entries are turned into the map that submissionRequest later combines
        // with a host entry.
        submissionHeaders = EntryFactory.toMap(Concat.concat(iterables));
        int[] messageParts = {};
        Object[] messageOut = new Object[1];
        decodeText(messageParts, true,
                "",
                messageOut);
        String message = ((String) messageOut[0]).intern();
        // One shared instance, reused by fetch as the cause of every expired-token failure.
        failure = new IOException(message);
        int next = stateB + 55;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Entry point as a Function: the argument must be the optional stored token, and the outcome
     * comes from mapErrors as an Expiring Result, where ProtectionException is handled.
     */
    @Override
    public final Object apply(Object o) {
        int next = stateB + 87;
        stateA = next % 128;
        // Any other argument type fails here with ClassCastException.
        Optional handler = (Optional) o;
        if (next % 2 != 0) {
            com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, com.welrorel.protection.model.ProtectionException>> result = mapErrors(handler);
            int after = stateA + 113;
            stateB = after % 128;
            if (after % 2 == 0) {
                return result;
            }
            throw null;
        }
        mapErrors(handler);
        throw null;
    }

    /**
     * Public factory: fixes UrlMapper as the challenge-request builder and UrlTokenCombiner as the
     * submission-request builder, then hands everything to build, which returns the new instance.
     */
    public static Function<Optional<Token>, com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, com.welrorel.protection.model.ProtectionException>>> create(Supplier<DeviceFacts> deviceInfoSupplier,
            com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> responseFetcher,
            URL url,
            BiFunction<com.welrorel.protection.model.Seed, com.welrorel.protection.model.PayloadSettings, byte[]> payloadEncoder,
            Function<com.welrorel.protection.model.TokenRequest, Payload> evidencePayloads,
            Supplier<Long> timeSupplier,
            com.welrorel.protection.functional.Receiver<String> log,
            Optional<Salt> salt,
            Function<SettingsInput, com.welrorel.protection.model.PayloadSettings> settingsMapper,
            BiFunction<com.welrorel.protection.model.PayloadSettings, byte[], SubmissionKey> keyFunction,
            TimingRecorder timings,
            Optional<Config> precomputedSource) {
        int next = stateB + 97;
        stateA = next % 128;
        // Its apply calls requestFor, which leads to challengeRequest.
        UrlMapper urlMapper = UrlMapper.INSTANCE;
        // Its apply calls requestWithToken, which leads to submissionRequest.
        UrlTokenCombiner urlTokenCombiner = UrlTokenCombiner.INSTANCE;
        if (next % 2 != 0) {
            Function<Optional<Token>, com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, com.welrorel.protection.model.ProtectionException>>> bridge = build(deviceInfoSupplier,
                    responseFetcher, url, payloadEncoder, urlMapper, urlTokenCombiner, evidencePayloads, timeSupplier,
                    log, salt, settingsMapper, keyFunction, timings, precomputedSource);
            int after = stateB + 21;
            stateA = after % 128;
            int parity = after % 2;
            return bridge;
        }
        build(deviceInfoSupplier, responseFetcher, url, payloadEncoder, urlMapper, urlTokenCombiner, evidencePayloads,
                timeSupplier, log, salt, settingsMapper, keyFunction, timings, precomputedSource);
        throw null;
    }

    /**
     * Builds the challenge request: the URL with challengeHeaders plus a host entry for that URL,
     * and no body.
     */
    static HttpRequest challengeRequest(URL url) {
        int next = stateA + 37;
        stateB = next % 128;
        int parity = next % 2;
        HttpRequest request = HttpRequest.of(url, withHost(challengeHeaders, url));
        int after = stateA + 13;
        stateB = after % 128;
        int afterParity = after % 2;
        return request;
    }

    /**
     * Builds the submission request: the same URL and host handling as challengeRequest, but with
     * submissionHeaders and the encoded token's text as the body.
     */
    static HttpRequest submissionRequest(URL url, TextForm token) {
        int next = stateB + 97;
        stateA = next % 128;
        if (next % 2 != 0) {
            HttpRequest request = HttpRequest.withBody(url, withHost(submissionHeaders, url), token.text);
            int after = stateA + 97;
            stateB = after % 128;
            int parity = after % 2;
            return request;
        }
        HttpRequest.withBody(url, withHost(submissionHeaders, url), token.text);
        throw null;
    }

    /**
     * Assembles an instance: the parsers and submission encoder are fixed INSTANCE singletons,
     * submission requests come from tokenRequest bound to url through TokenResultMapper, and
     * baseUri is url converted by UriConverter.
     */
    private static Function<Optional<Token>, com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, com.welrorel.protection.model.ProtectionException>>> build(Supplier<DeviceFacts> deviceInfoSupplier,
            com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> responseFetcher,
            URL url,
            BiFunction<com.welrorel.protection.model.Seed, com.welrorel.protection.model.PayloadSettings, byte[]> payloadEncoder,
            Function<URL, HttpRequest> challengeRequests,
            BiFunction<URL, TextForm<com.welrorel.protection.model.Submission>, HttpRequest> tokenRequest,
            Function<com.welrorel.protection.model.TokenRequest, Payload> evidencePayloads,
            Supplier<Long> timeSupplier,
            com.welrorel.protection.functional.Receiver<String> log,
            Optional<Salt> salt,
            Function<SettingsInput, com.welrorel.protection.model.PayloadSettings> settingsMapper,
            BiFunction<com.welrorel.protection.model.PayloadSettings, byte[], SubmissionKey> keyFunction,
            TimingRecorder timings,
            Optional<Config> precomputedSource) {
        // The argument order must match the private constructor, which takes payloadEncoder first
        // and precomputedSource last.
        ProtectionBridge bridge = new ProtectionBridge(payloadEncoder, deviceInfoSupplier, timeSupplier,
                FunctionWrapper.wrap(SubmissionEncoder.INSTANCE), responseFetcher, AnswerParser.INSTANCE,
                ChallengeParser.INSTANCE, new TokenResultMapper(tokenRequest, url), log, challengeRequests,
                evidencePayloads,
                com.welrorel.protection.functional.Unchecked.apply(UriConverter.INSTANCE, url),
                salt, settingsMapper, keyFunction, timings, precomputedSource);
        int next = stateA + 31;
        stateB = next % 128;
        int parity = next % 2;
        return bridge;
    }

    /**
     * Applies the given builder to url and token and casts what it returns; reached through
     * requestVia.
     */
    static HttpRequest buildRequest(BiFunction tokenRequest, URL url,
            TextForm token) {
        int next = stateA + 109;
        stateB = next % 128;
        HttpRequest request = (HttpRequest) tokenRequest.apply(url, token);
        if (next % 2 == 0) {
            return request;
        }
        throw null;
    }

    /**
     * Stores each collaborator as given except evidencePayloads, which is wrapped first.
     */
    private ProtectionBridge(BiFunction<com.welrorel.protection.model.Seed, com.welrorel.protection.model.PayloadSettings, byte[]> payloadEncoder,
            Supplier<DeviceFacts> deviceInfoSupplier,
            Supplier<Long> timeSupplier,
            Function<com.welrorel.protection.model.Submission, TextForm<com.welrorel.protection.model.Submission>> submissionEncoder,
            com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> responseFetcher,
            com.welrorel.protection.functional.ThrowingFunction<Payload, Token, com.welrorel.protection.model.ProtectionException> answerParser,
            com.welrorel.protection.functional.ThrowingFunction<Payload, Challenge, PayloadFormatException> challengeParser,
            Function<TextForm<com.welrorel.protection.model.Submission>, HttpRequest> submissionRequests,
            com.welrorel.protection.functional.Receiver<String> log,
            Function<URL, HttpRequest> challengeRequests,
            Function<com.welrorel.protection.model.TokenRequest, Payload> evidencePayloads,
            URI baseUri,
            Optional<Salt> salt,
            Function<SettingsInput, com.welrorel.protection.model.PayloadSettings> settingsMapper,
            BiFunction<com.welrorel.protection.model.PayloadSettings, byte[], SubmissionKey> keyFunction,
            TimingRecorder timings,
            Optional<Config> precomputedSource) {
        this.payloadEncoder = payloadEncoder;
        this.deviceInfoSupplier = deviceInfoSupplier;
        this.submissionEncoder = submissionEncoder;
        this.responseFetcher = responseFetcher;
        this.answerParser = answerParser;
        this.challengeParser = challengeParser;
        this.timeSupplier = timeSupplier;
        this.submissionRequests = submissionRequests;
        this.log = log;
        this.challengeRequests = challengeRequests;
        // Wrapped so that its output is a TextForm whose text fetch places in the challenge query.
        this.evidenceEncoder = FunctionWrapper.wrap(evidencePayloads);
        this.baseUri = baseUri;
        this.salt = salt;
        this.settingsMapper = settingsMapper;
        this.keyFunction = keyFunction;
        this.timings = timings;
        this.precomputedSource = precomputedSource;
    }

    /**
     * Runs one fetch for the stored token through a ProtectionBridgeFunction bound to this
     * instance, wrapped by Results.fromFunction with ProtectionException as its exception type,
     * then maps the outcome with TokenFunction and recovers with ProtectionExceptionMapper; both
     * branches must yield an Expiring for the cast to hold.
     */
    private com.welrorel.protection.model.Expiring<com.welrorel.protection.functional.Result<Token, com.welrorel.protection.model.ProtectionException>> mapErrors(Optional<Token> storedToken) {
        com.welrorel.protection.model.Expiring result = (com.welrorel.protection.model.Expiring) ((com.welrorel.protection.functional.Result) com.welrorel.protection.functional.Results.fromFunction(new ProtectionBridgeFunction(this),
                com.welrorel.protection.model.ProtectionException.class).apply(storedToken))
                .map(TokenFunction.INSTANCE).recover(ProtectionExceptionMapper.INSTANCE);
        int next = stateA + 37;
        stateB = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Copies source into a new Expiring whose value is wrapped in Result.success, keeping
     * createdAt and ttl so the result expires when the token does.
     */
    private static com.welrorel.protection.model.Expiring asSuccess(com.welrorel.protection.model.Expiring source) {
        com.welrorel.protection.model.Expiring copy = new com.welrorel.protection.model.Expiring<>(com.welrorel.protection.functional.Result.success(source.value()),
                source.createdAt, source.ttl);
        int next = stateB + 3;
        stateA = next % 128;
        if (next % 2 != 0) {
            return copy;
        }
        throw null;
    }

    /**
     * Turns a ProtectionException into an Expiring failure entry through Failures.toEntry.
     */
    private static com.welrorel.protection.model.Expiring fromException(com.welrorel.protection.model.ProtectionException e) {
        int next = stateA + 61;
        stateB = next % 128;
        if (next % 2 == 0) {
            com.welrorel.protection.model.Expiring result = com.welrorel.protection.model.Failures.toEntry(e);
            int after = stateB + 83;
            stateA = after % 128;
            if (after % 2 != 0) {
                return result;
            }
            throw null;
        }
        com.welrorel.protection.model.Failures.toEntry(e);
        throw null;
    }

    /**
     * Performs one token exchange: challenge request, local payload and key derivation, submission
     * request, answer parsing. IOException and PayloadFormatException are rethrown as
     * NetworkFailureException or isSubclassErrorHandlingOn, each carrying the time of failure.
     */
    private com.welrorel.protection.model.Expiring<Token> fetch(Optional<Token> storedToken)
            throws com.welrorel.protection.model.ProtectionException {
        // Taken before any request and used as the token's createdAt, so the TTL window includes
        // both network round trips.
        long startTime = timeSupplier.get().longValue();
        try {
            Challenge firstResult;
            com.welrorel.protection.model.PayloadSettings mappedToken;
            byte[] payload;
            // The permit is released before the second request is sent.
            try (TimingRecorder.Measurement permit = timings.start(Step.Receiver)) {
                // Read inside the measured step, so gathering device facts counts toward the
                // Receiver timing.
                DeviceFacts handlerValue = deviceInfoSupplier.get();
                // An empty Optional still produces a TokenRequest, so a fetch with no stored token
                // sends evidence too.
                TextForm<com.welrorel.protection.model.TokenRequest> handlerToken = evidenceEncoder.apply(new com.welrorel.protection.model.TokenRequest(storedToken));
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int keyOffset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                char keyCode = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54193);
                int keyLength = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] keyOut = new Object[1];
                // The query parameter name is decoded here on each fetch.
                decodeKey(keyOffset, keyCode, keyLength, keyOut);
                // The challenge URL is baseUri with one query entry whose value is the encoded
                // evidence text.
                HttpRequest request = challengeRequests.apply(UrlCodec.buildUrl(baseUri,
                        Collections.singletonMap(((String) keyOut[0]).intern(), handlerToken.text)));
                // If this throws IOException, the resource block closes the measurement before the
                // outer catch converts the exception.
                HttpResponse response = responseFetcher.apply(request);
                // successBody throws for a non-success response before parsing, so challengeParser
                // only sees the body of a successful response.
                firstResult = challengeParser.apply(new Payload(successBody(response)));
                // Settings combine the device facts, the TLS data of the challenge response and
                // the parsed challenge.
                SettingsInput tokenInput = new SettingsInput(handlerValue,
                        response.tls, firstResult);
                mappedToken = settingsMapper.apply(tokenInput);
                // Payload derivation is the last step inside the measured block; the key below is
                // computed after the measurement closes.
                payload = payloadEncoder.apply(firstResult.seed, mappedToken);
            }
            SubmissionKey key = keyFunction.apply(mappedToken, payload);
            // With an empty precomputedSource both mapped Optionals are empty.
            Optional encoders = precomputedSource.map(EncoderMapper.INSTANCE);
            Optional decoders = precomputedSource.map(DecoderMapper.INSTANCE);
            // The challenge id ties this submission to the challenge just received.
            TextForm submission = submissionEncoder.apply(new com.welrorel.protection.model.Submission(firstResult.id,
                    key, salt, encoders, decoders));
            // Uses the same responseFetcher as the challenge, so its IOException reaches the same
            // catch.
            HttpResponse secondResponse = responseFetcher.apply(submissionRequests.apply(submission));
            Token parsedValues = answerParser.apply(new Payload(successBody(secondResponse)));
            // Logging happens only when the token carries a message.
            parsedValues.message.map(MessageTextFunction.INSTANCE)
                    .ifPresent(log);
            // The lifetime is ttlSeconds converted to milliseconds and counted from startTime; for
            // example ttlSeconds 300 gives ttl 300000, so the token expires 300000 ms after
            // startTime.
            com.welrorel.protection.model.Expiring<Token> result = new com.welrorel.protection.model.Expiring<>(parsedValues, startTime,
                    TimeUnit.SECONDS.toMillis(parsedValues.ttlSeconds));
            // A token that is already invalid now, for instance because the exchange took longer
            // than its ttl, is reported as a network failure with the shared cause instead of
            // being returned.
            if (!result.isValidAt(timeSupplier.get().longValue())) {
                throw new com.welrorel.protection.model.NetworkFailureException(failure,
                        timeSupplier.get().longValue());
            }
            int next = stateB + 21;
            stateA = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            int unused = 35 / 0;
            return result;
        } catch (IOException e) {
            // Any IOException from either request becomes a NetworkFailureException stamped with
            // the current time.
            throw new com.welrorel.protection.model.NetworkFailureException(e,
                    timeSupplier.get().longValue());
        } catch (PayloadFormatException e) {
            // An unparseable challenge gives a failure that carries a retry delay of
            // ONE_SECOND_MILLIS.
            throw new com.welrorel.protection.model.isSubclassErrorHandlingOn(e,
                    timeSupplier.get().longValue(),
                    Optional.of(Long.valueOf(ONE_SECOND_MILLIS)));
        }
    }

    /**
     * Reads the encoder from a Config; reached through encoderFor.
     */
    static Encoder encoderOf(Config config) {
        Encoder encoder = config.encoder();
        int next = stateA + 103;
        stateB = next % 128;
        int parity = next % 2;
        return encoder;
    }

    /**
     * Reads the decoder from a Config; reached through decoderFor.
     */
    static Decoder decoderOf(Config config) {
        Decoder decoder = config.decoder();
        int next = stateA + 31;
        stateB = next % 128;
        if (next % 2 == 0) {
            return decoder;
        }
        throw null;
    }

    /**
     * Returns the text field of a token message; reached through messageTextOf.
     */
    private static String messageText(TokenMessage map) {
        int next = stateA + 41;
        stateB = next % 128;
        String url = map.text;
        if (next % 2 == 0) {
            return url;
        }
        throw null;
    }

    // Returns the body of a successful response; otherwise fails with a retry delay taken from the response headers.
    private String successBody(HttpResponse response)
            throws com.welrorel.protection.model.isSubclassErrorHandlingOn {
        int next = stateA + 109;
        stateB = next % 128;
        if (next % 2 == 0) {
            // On success the body is returned untouched; everything after this block builds the
            // failure for a non-success response.
            if (response.successful) {
                String body = response.body;
                int after = stateB + 89;
                stateA = after % 128;
                int parity = after % 2;
                return body;
            }
            Map headers = response.headers;
            int keyOffset = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char keyCode = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 59644);
            int keyLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13;
            Object[] keyOut = new Object[1];
            // Name of the header that may carry a retry hint.
            decodeKey(keyOffset, keyCode, keyLength, keyOut);
            // A missing header yields an empty list and so no delay; otherwise the first value
            // accepted by PrefixPredicate is turned into an optional number by
            // StringValuesFunction and then StringValueFunction.
            Optional delay = Search.first((Iterable) Optional.ofNullable(headers.get(((String) keyOut[0])
                    .intern())).orElse(Collections.emptyList()), PrefixPredicate.INSTANCE)
                    .map(StringValuesFunction.INSTANCE).flatMap(StringValueFunction.INSTANCE);
            // UnitConverter reads the number as seconds.
            Optional retryDelay = delay.map(new UnitConverter(TimeUnit.SECONDS));
            StringBuilder builder = new StringBuilder();
            int messageOffset = MotionEvent.axisFromString("") + 15;
            char messageKey = (char) (32157 - TextUtils.getOffsetBefore("", 0));
            int messageLength = 23 - TextUtils.getTrimmedLength("");
            Object[] messageOut = new Object[1];
            decodeKey(messageOffset, messageKey, messageLength, messageOut);
            // The message is a decoded prefix followed by the response status code.
            String message = builder.append(((String) messageOut[0]).intern()).append(response.code).toString();
            IOException cause = new IOException(message);
            long now = timeSupplier.get().longValue();
            // The failure carries the IOException cause, the current time and the optional retry
            // delay.
            throw new com.welrorel.protection.model.isSubclassErrorHandlingOn(cause, now, retryDelay);
        }
        boolean successful = response.successful;
        throw null;
    }

    /**
     * Tests whether text begins with a decoded prefix; both branches decode that prefix in the
     * same way, and hasPrefix calls this.
     */
    static Boolean startsWithKey(String text) {
        int next = stateB + 79;
        stateA = next % 128;
        Object prefix;
        if (next % 2 == 0) {
            int[] prefixParts = {};
            Object[] prefixOut = new Object[1];
            decodeText(prefixParts, true, "", prefixOut);
            prefix = prefixOut[0];
        } else {
            int[] prefixParts = {};
            Object[] prefixOut = new Object[1];
            decodeText(prefixParts, true, "", prefixOut);
            prefix = prefixOut[0];
        }
        // A null text throws NullPointerException here.
        Boolean matches = text.startsWith(((String) prefix).intern());
        int after = stateA + 61;
        stateB = after % 128;
        if (after % 2 == 0) {
            return matches;
        }
        throw null;
    }

    /**
     * Returns what follows the first '=': "a=30" gives "30" and "a=b=c" gives "b=c", while text
     * without '=' comes back whole because indexOf gives -1 and the substring starts at 0.
     */
    private static String valueAfterEquals(String text) {
        int next = stateB + 39;
        stateA = next % 128;
        int parity = next % 2;
        String value = text.substring(text.indexOf('=') + 1);
        int after = stateB + 51;
        stateA = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Parses a decimal long into an Optional: "120" gives 120, while "12s", an empty string or
     * null make Long.parseLong throw NumberFormatException and give an empty Optional.
     */
    private static Optional parseLong(String text) {
        int next = stateB + 1;
        stateA = next % 128;
        int parity = next % 2;
        Optional handler;
        try {
            handler = Optional.of(Long.valueOf(Long.parseLong(text)));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
        int after = stateA + 77;
        stateB = after % 128;
        int afterParity = after % 2;
        return handler;
    }

    // Adds an entry holding the URL's host to the given entries.
    private static Map<String, String> withHost(Map<String, String> map, URL url) {
        int next = stateA + 95;
        stateB = next % 128;
        int parity = next % 2;
        // Two sources are concatenated: the given entries first, then a single host entry.
        Iterable[] iterables = new Iterable[2];
        iterables[0] = map.entrySet();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 37;
        char keyCode = (char) (MotionEvent.axisFromString("") + 44609);
        int keyLength = 10 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] keyOut = new Object[1];
        decodeKey(keyOffset, keyCode, keyLength, keyOut);
        // url.getHost() is the empty string for a URL with no host part, and the entry is added
        // even then.
        iterables[1] = Collections.singleton(EntryFactory.entry(((String) keyOut[0]).intern(),
                url.getHost()));
        // The given map is only read, through entrySet.
        Map result = EntryFactory.toMap(Concat.concat(iterables));
        int after = stateA + 97;
        stateB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Decodes length characters of charsA, starting at offset, into a String placed in out[0].
     * Each character passes through two reflected static methods: one turns it into a long, and
     * the other mixes that long with its index, longKey and key. A second pass narrows the results
     * to chars.
     */
    private static void decodeKey(int offset, char key, int length, Object[] out) {
        try {
            // state.index is advanced by the third reflected call, which receives state twice, and
            // not by the loop itself, so the loop depends on that call to move forward.
            KeyDecodeState state = new KeyDecodeState();
            // Holds the mixed value for each position between the two passes.
            long[] codes = new long[length];
            state.index = 0;
            while (state.index < length) {
                int next = opIndex + 49;
                opCounter = next % 128;
                if (next % 2 == 0) {
                    int position = state.index;
                    char source = charsA[offset / state.index];
                    long code;
                    try {
                        Object[] args = {(int) source};
                        // Methods are cached in ReflectionCache.methodCache under fixed ids, so
                        // loadClass and getMethod run only when the id is missing.
                        Object method = ReflectionCache.methodCache.get(1827181094);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1907,
                                    (KeyEvent.getMaxKeyCode() >> 16) + 19,
                                    (char) ExpandableListView.getPackedPositionGroup(0L))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1827181094, method);
                        }
                        code = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // When the reflected call fails, its cause is rethrown, so the caller sees
                        // the target method's own exception instead of the reflection wrapper; a
                        // throwable without a cause is rethrown as it is.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    long index = state.index;
                    long seed = longKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = index;
                        args[0] = code;
                        Object method = ReflectionCache.methodCache.get(1396498043);
                        if (method == null) {
                            int classOffset = 1036 - TextUtils.lastIndexOf("", '0', 0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long uptime = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classOffset,
                                    42 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1396498043, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    codes[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-399508628);
                        if (method == null) {
                            int classOffset = 986 - KeyEvent.normalizeMetaState(0);
                            int classLength = 19 - TextUtils.indexOf("", "", 0, 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(classOffset, classLength,
                                    (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-399508628, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    continue;
                }
                int position = state.index;
                // offset plus length must stay within charsA, or this read throws
                // ArrayIndexOutOfBoundsException.
                char source = charsA[offset + state.index];
                long code;
                try {
                    Object[] args = {(int) source};
                    Object method = ReflectionCache.methodCache.get(1827181094);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1905 - TextUtils.lastIndexOf("", '0', 0, 0),
                                19 - ExpandableListView.getPackedPositionType(0L),
                                (char) (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(1827181094, method);
                    }
                    // The conversion result arrives boxed as a Long and is unboxed here.
                    code = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                long index = state.index;
                long seed = longKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = code;
                    Object method = ReflectionCache.methodCache.get(1396498043);
                    if (method == null) {
                        int classOffset = Color.green(0) + 1037;
                        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(classOffset,
                                (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 41,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1396498043, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Stored at the index captured before the advancing call below.
                codes[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-399508628);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 986, 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) Drawable.resolveOpacity(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-399508628, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Second pass: each mixed long keeps only its low 16 bits; for example 65601 becomes
            // 65, the character 'A'.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int next = opCounter + 41;
                opIndex = next % 128;
                int parity = next % 2;
                chars[state.index] = (char) (int) codes[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-399508628);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                >> 16) + 986, TextUtils.indexOf("", "", 0) + 19,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-399508628, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int after = opCounter + 115;
                opIndex = after % 128;
                int afterParity = after % 2;
            }
            // The caller reads the string from out[0] and interns it.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Checked exceptions leave through sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces a String from charsB in stages driven by parts, which holds start, length, shift
     * and rotation in that order. The table is converted char by char, the range from start of the
     * given length is copied out, optionally chained through mask, rotated left by rotation and
     * optionally reversed. Finally each char is lowered by shift.
     */
    private static void decodeText(int[] parts, boolean reverse, String mask, Object[] out) {
        try {
            // A null mask gives null bytes and skips the masking stage.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            TextDecodeState state = new TextDecodeState();
            // parts needs at least four entries.
            int start = parts[0];
            int length = parts[1];
            int shift = parts[2];
            int rotation = parts[3];
            char[] source = charsB;
            // The conversion fills a new array, so charsB itself keeps its contents.
            if (source != null) {
                int sourceLength = source.length;
                char[] converted = new char[sourceLength];
                int i = 0;
                while (i < sourceLength) {
                    int next = opIndex + 5;
                    opCounter = next % 128;
                    if (next % 2 == 0) {
                        char c = source[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-528245072);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 654,
                                        34 - (android.os.Process.myPid() >> 22),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-528245072, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        converted[i] = value;
                        i <<= 1;
                    } else {
                        // Each table character goes through a reflected one-int method, cached
                        // under its id, that returns a Character.
                        char c = source[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-528245072);
                            if (method == null) {
                                int classOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 654;
                                int classLength = 34 - (ViewConfiguration.getTouchSlop() >> 8);
                                long elapsed = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(classOffset, classLength,
                                        (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-528245072, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        converted[i] = value;
                        i++;
                    }
                }
                source = converted;
            }
            char[] result = new char[length];
            // start and length must describe a range inside the converted table.
            System.arraycopy(source, start, result, 0, length);
            if (maskBytes != null) {
                char[] mixed = new char[length];
                state.position = 0;
                // Chaining starts from '\0', so the first output depends only on the first
                // character and the mask.
                char previous = '\0';
                while (state.position < length) {
                    int next = opIndex + 77;
                    opCounter = next % 128;
                    // The mask byte at each position chooses which of two reflected two-int
                    // methods combines the current character with the previous output.
                    if (next % 2 == 0 ? maskBytes[state.position] == 0 : maskBytes[state.position] == 1) {
                        int position = state.position;
                        char current = result[state.position];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(1016992098);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(1078
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50,
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1016992098, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mixed[position] = value;
                    } else {
                        int position = state.position;
                        char current = result[state.position];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(2093537810);
                            if (method == null) {
                                int classOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 160;
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 40,
                                        (char) (3797 - View.resolveSizeAndState(0, 0, 0))))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2093537810, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mixed[position] = value;
                    }
                    // Each output becomes previous for the next position, so every output depends
                    // on all earlier ones and the order of positions matters.
                    previous = mixed[state.position];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1352780442);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 61,
                                    29 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (29479 - TextUtils.getOffsetBefore("", 0))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1352780442, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                result = mixed;
            }
            // A rotation of 0 or less leaves the order unchanged.
            if (rotation > 0) {
                int next = opIndex + 115;
                opCounter = next % 128;
                if (next % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // Left rotation: for length 5 and rotation 2, split is 3, copy[0..1] lands at
                    // result[3..4] and copy[2..4] at result[0..2], so "abcde" becomes "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 1, length);
                    int split = length / rotation;
                    System.arraycopy(copy, 1, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 1, split);
                }
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.position = 0;
                while (state.position < length) {
                    int next = opIndex + 111;
                    opCounter = next % 128;
                    int nextPosition;
                    if (next % 2 == 0) {
                        reversed[state.position] = result[state.position + length << 1];
                        nextPosition = state.position * 1;
                    } else {
                        // Reversal reads from the end: "cdeab" becomes "baedc".
                        reversed[state.position] = result[length - state.position - 1];
                        nextPosition = state.position + 1;
                    }
                    state.position = nextPosition;
                }
                result = reversed;
            }
            if (shift > 0) {
                state.position = 0;
                while (state.position < length) {
                    // Uses parts[2], the same value as shift; with shift 3 the char 'd' (100)
                    // becomes 'a' (97), and values wrap within 16 bits.
                    result[state.position] = (char) (result[state.position] - parts[2]);
                    state.position++;
                }
            }
            // The result goes to out[0] for the caller to read and intern.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Adapter used by UrlTokenCombiner; delegates to submissionRequest.
     */
    static HttpRequest requestWithToken(URL url, TextForm token) {
        int next = stateA + 117;
        stateB = next % 128;
        int parity = next % 2;
        HttpRequest request = submissionRequest(url, token);
        int after = stateA + 95;
        stateB = after % 128;
        int afterParity = after % 2;
        return request;
    }

    /**
     * Delegates to parseLong so helper objects outside this class can reach it.
     */
    static Optional parseLongValue(String text) {
        int next = stateB + 109;
        stateA = next % 128;
        if (next % 2 != 0) {
            Optional handler = parseLong(text);
            int after = stateB + 33;
            stateA = after % 128;
            int parity = after % 2;
            return handler;
        }
        parseLong(text);
        throw null;
    }

    /**
     * Delegates to encoderOf.
     */
    static Encoder encoderFor(Config config) {
        int next = stateB + 69;
        stateA = next % 128;
        int parity = next % 2;
        Encoder encoder = encoderOf(config);
        int after = stateB + 3;
        stateA = after % 128;
        int afterParity = after % 2;
        return encoder;
    }

    /**
     * Adapter used by UrlMapper; delegates to challengeRequest.
     */
    static HttpRequest requestFor(URL url) {
        int next = stateA + 17;
        stateB = next % 128;
        if (next % 2 == 0) {
            return challengeRequest(url);
        }
        challengeRequest(url);
        throw null;
    }

    /**
     * Delegates to asSuccess.
     */
    static com.welrorel.protection.model.Expiring wrapResult(com.welrorel.protection.model.Expiring source) {
        int next = stateB + 41;
        stateA = next % 128;
        int parity = next % 2;
        com.welrorel.protection.model.Expiring copy = asSuccess(source);
        int after = stateA + 31;
        stateB = after % 128;
        int afterParity = after % 2;
        return copy;
    }

    /**
     * Delegates to messageText.
     */
    static String messageTextOf(TokenMessage map) {
        int next = stateA + 87;
        stateB = next % 128;
        int parity = next % 2;
        String url = messageText(map);
        int after = stateA + 27;
        stateB = after % 128;
        if (after % 2 == 0) {
            return url;
        }
        throw null;
    }

    /**
     * Delegates to fromException.
     */
    static com.welrorel.protection.model.Expiring wrapException(com.welrorel.protection.model.ProtectionException e) {
        int next = stateA + 27;
        stateB = next % 128;
        int parity = next % 2;
        com.welrorel.protection.model.Expiring result = fromException(e);
        int after = stateB + 29;
        stateA = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * Delegates to startsWithKey.
     */
    static Boolean hasPrefix(String text) {
        int next = stateB + 93;
        stateA = next % 128;
        int parity = next % 2;
        Boolean matches = startsWithKey(text);
        int after = stateA + 29;
        stateB = after % 128;
        if (after % 2 == 0) {
            return matches;
        }
        throw null;
    }

    /**
     * Delegates to buildRequest.
     */
    static HttpRequest requestVia(BiFunction tokenRequest, URL url,
            TextForm token) {
        int next = stateA + 59;
        stateB = next % 128;
        int parity = next % 2;
        HttpRequest request = buildRequest(tokenRequest, url, token);
        int after = stateA + 51;
        stateB = after % 128;
        int afterParity = after % 2;
        return request;
    }

    /**
     * Delegates to decoderOf.
     */
    static Decoder decoderFor(Config config) {
        int next = stateA + 103;
        stateB = next % 128;
        if (next % 2 == 0) {
            return decoderOf(config);
        }
        decoderOf(config);
        throw null;
    }

    /**
     * Lets code outside an instance run the private fetch; the ProtectionException that fetch
     * declares passes through sneakyThrow, so this method declares none.
     */
    static com.welrorel.protection.model.Expiring fetchWith(ProtectionBridge bridge,
            Optional handler) {
        try {
            int next = stateB + 31;
            stateA = next % 128;
            int parity = next % 2;
            com.welrorel.protection.model.Expiring<Token> result = bridge.fetch(handler);
            int after = stateB + 75;
            stateA = after % 128;
            int afterParity = after % 2;
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Delegates to valueAfterEquals.
     */
    static String afterEquals(String text) {
        int next = stateB + 123;
        stateA = next % 128;
        int parity = next % 2;
        String value = valueAfterEquals(text);
        int after = stateA + 15;
        stateB = after % 128;
        if (after % 2 == 0) {
            return value;
        }
        int unused = 18 / 0;
        return value;
    }

    /**
     * Fills both character tables and longKey; the static initializer calls it before any decode.
     */
    static void initChars() {
        charsA = new char[]{};
        longKey = 7401293504769275024L;
        charsB = new char[]{};
    }

    /**
     * Throws the given throwable unchanged: the cast to T is unchecked and erased, so a checked
     * exception escapes without being declared or wrapped, and the return type only lets callers
     * write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
