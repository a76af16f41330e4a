package com.dormelor.sdk.library;

/**
 * A byte source could not be opened, read, written or closed.
 */
public class SourceException extends Exception {

    public SourceException(String message) {
        super(message);
    }
}
