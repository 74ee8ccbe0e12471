package com.welrorel.protection.model;

/**
 * The device facts gathered before a token request.
 */
public final class ErrorHandler {
}
