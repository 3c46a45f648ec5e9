package com.fentavio.peltedor.exoplayer2.common;

/**
 * Thrown when a non-recoverable playback failure occurs; carries an error code.
 */
public class PlaybackException extends Exception {

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
