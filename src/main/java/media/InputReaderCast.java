/*
 * Casts any object to MediaParser.InputReader; a non-reader throws ClassCastException, and null
 * passes through.
 */
package media;

import android.media.MediaParser.InputReader;

public final class InputReaderCast {

    public static InputReader asInputReader(Object parameter) {
        return (InputReader) parameter;
    }
}
