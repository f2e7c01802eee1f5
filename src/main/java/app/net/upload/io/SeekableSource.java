package app.net.upload.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source read from any position: an upload part seeks to its offset and reads its bytes.
 */
public interface SeekableSource extends Closeable {

    void seek(long pos) throws IOException;

    int read(byte[] buff, int offset, int count) throws IOException;
}
