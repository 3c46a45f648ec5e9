/*
 * Wraps a checked IOException in a new UncheckedIOException, which keeps the original as its
 * cause.
 */
package io;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class IoExceptionWrapper {

    public static UncheckedIOException wrapIoException(IOException exception) {
        return new UncheckedIOException(exception);
    }
}
