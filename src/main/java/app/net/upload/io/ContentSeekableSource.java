/*
 * Gives seek and read access to a content Uri by opening a ParcelFileDescriptor in the given mode
 * and wrapping it in a FileChannel. Reads go through a 2048-byte ByteBuffer, and close releases
 * the channel and then the descriptor.
 */
package app.net.upload.io;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.FileChannel;

public class ContentSeekableSource implements SeekableSource {
    public FileChannel fileChannel;
    public ByteBuffer buffer;
    public FileDescriptor fileDescriptor;
    public ParcelFileDescriptor parcelFd;

    public ContentSeekableSource(Context context, @NonNull Uri uri, String model) throws FileNotFoundException {

        //如果uri格式是错的会直接报FileNotFoundException
        parcelFd = context.getContentResolver().openFileDescriptor(uri, model);
        if (parcelFd == null) {
            throw new NullPointerException("ParcelFileDescriptor == null");
        }

        fileDescriptor = parcelFd.getFileDescriptor();
        // Only the modes "w" and "r" create a channel; any other mode leaves fileChannel null.
        if ("w".equals(model)) {
            fileChannel = new FileOutputStream(fileDescriptor).getChannel();
        } else if ("r".equals(model)) {
            fileChannel = new FileInputStream(fileDescriptor).getChannel();
        }
        buffer = ByteBuffer.allocate(2048);
    }

    @Override
    public void close() throws IOException {
        if (fileChannel.isOpen()) {
            fileChannel.close();
        }
        parcelFd.close();
    }

    @Override
    public void seek(long pos) throws IOException {
        fileChannel.position(pos);
    }

    @Override
    public int read(byte[] buff, int offset, int count) throws IOException {
        try {
            buffer.clear();
            // Each call returns at most 2048 bytes, whatever count asks for: count 5000 still
            // yields at most 2048, so callers must loop.
            buffer.limit(Math.min(count, buffer.capacity()));
            int n = fileChannel.read(buffer);
            // At end of stream this returns -1, or 0, without touching buff.
            if (n <= 0) {
                return n;
            }
            buffer.position(0);
            buffer.get(buff, offset, n);
            return n;
        } catch (ClosedByInterruptException e) {
            throw new InterruptedIOException(e.getMessage());
        }
    }
}
