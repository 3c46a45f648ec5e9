/*
 * Forwards to InputReader.read with the same buffer, offset and length, returns its count and lets
 * any IOException reach the caller.
 */
package media;

import android.media.MediaParser.InputReader;

public final class InputReaderRead {

    public static int readBytes(InputReader reader, byte[] buffer, int offset, int readLength) throws java.io.IOException {
        return reader.read(buffer, offset, readLength);
    }
}
