/*
 * Adapts RandomAccessFile to SeekableSource. Every override forwards to the superclass, so mode
 * strings, movement of the file pointer and end-of-file results (read returns -1) all behave as in
 * RandomAccessFile.
 */
package app.net.upload.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSeekableSource extends RandomAccessFile implements SeekableSource {

    /**
     * Throws FileNotFoundException when the file cannot be opened in the given mode, such as a
     * missing file in "r" mode.
     */
    public FileSeekableSource(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public void seek(long pos) throws IOException {
        super.seek(pos);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return super.read(buffer, offset, count);
    }

    @Override
    public long length() throws IOException {
        return super.length();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        super.write(buffer, offset, count);
    }
}
