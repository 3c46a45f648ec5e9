/*
 * Returns the reader's getLength() value unchanged, with no adjustment or caching.
 */
package media;

import android.media.MediaParser.InputReader;

public final class InputReaderLength {

    public static long readLength(InputReader reader) {
        return reader.getLength();
    }
}
