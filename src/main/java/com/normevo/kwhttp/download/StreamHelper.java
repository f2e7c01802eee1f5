/*
 * Static helpers that copy an InputStream into a byte array, a file or another OutputStream in
 * buffered chunks, reporting each chunk's byte count to an optional SizeUpdater. A streamSize
 * above zero means exactly that many bytes must arrive, below zero means read to end of stream,
 * and zero copies nothing. Variants with maxSize throw ExceedLimitException when the declared or
 * counted size passes the limit. Every overload ends in one of the two dumpStreamToStream cores or
 * in the fixed-size array read.
 */
package com.normevo.kwhttp.download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamHelper {


    /**
     * Used whenever a bufferSize of zero or less is passed.
     */
    public static final int DEFAULT_BUFFER_SIZE = 4096;

    /**
     * Gets the byte count of each chunk, not a running total; callers add the counts up.
     */
    public interface SizeUpdater {
        public void updateSize(long byteCout);
    }

    /**
     * A positive size fills one array of exactly that length and ignores bufferSize. Reads may
     * return fewer bytes than asked, so it loops until the array is full and throws if the stream
     * ends first. A negative size collects bytes to end of stream through a ByteArrayOutputStream.
     */
    public static byte[] dumpStreamAsByteArray(InputStream is,int streamSize, int bufferSize, SizeUpdater sizeUpdater)
            throws IOException {
        if (streamSize == 0) {
            return new byte[0];
        }
        if (streamSize > 0) {
            byte[] result = new byte[streamSize];
            int totalSize = 0;
            int left = streamSize;
            while (totalSize < streamSize) {
                int readLen = is.read(result, totalSize, left);
                if (readLen < 0) {
                    throw new IOException("unpected end of stream");
                }
                totalSize += readLen;
                left -= readLen;
                if (sizeUpdater != null) {
                    sizeUpdater.updateSize(readLen);
                }
            }
            return result;
        } else {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                dumpStreamToStream(is, -1L, os, bufferSize, sizeUpdater);
            } finally {
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // collected bytes.
                os.close();
            }
            return os.toByteArray();
        }
    }

    /**
     * A known size is checked before any read: streamSize 5000 with maxSize 4096 throws at once.
     * An unknown size is checked chunk by chunk while copying.
     */
    public static byte[] dumpStreamAsByteArray(InputStream is,int streamSize, int bufferSize, int maxSize, SizeUpdater sizeUpdater)
            throws ExceedLimitException, IOException {
        if (streamSize >= 0) {
            if (streamSize > maxSize) {
                throw new ExceedLimitException();
            }
            return dumpStreamAsByteArray(is, streamSize, bufferSize, sizeUpdater);
        } else {

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                dumpStreamToStream(is, -1L, os, bufferSize, maxSize, sizeUpdater);
            } finally {
                os.close();
            }
            return os.toByteArray();
        }
    }

    /**
     * FileOutputStream truncates the file on opening, and the stream is closed on both success and
     * failure. On failure the exception is rethrown, and the bytes written so far stay in the
     * file.
     */
    public static void dumpStreamToFile(InputStream streamIn,  long streamSize,File file,int bufferSize, SizeUpdater sizeUpdater)
            throws IOException {
        FileOutputStream fop = null;
        try {
            fop = new FileOutputStream(file);
            dumpStreamToStream(streamIn, streamSize, fop, bufferSize, sizeUpdater);

        } catch (Throwable throwable) {
            if (fop != null) {
                fop.close();
            }
            throw throwable;
        }
        fop.close();

    }

    public static void dumpStreamToFile(InputStream streamIn,  long streamSize,File file,int bufferSize, long maxSize, SizeUpdater sizeUpdater)
            throws ExceedLimitException, IOException {
        FileOutputStream fop = null;
        try {
            fop = new FileOutputStream(file);
            dumpStreamToStream(streamIn, streamSize, fop, bufferSize, maxSize, sizeUpdater);

        } catch (Throwable throwable) {
            if (fop != null) {
                fop.close();
            }
            throw throwable;
        }
        fop.close();
    }

    /**
     * These overloads only build a File from the path or pass -1, meaning read to end of stream.
     */
    public static void dumpStreamToFile(InputStream streamIn, long streamSize, String filePath, int bufferSize,
                                        SizeUpdater sizeUpdater) throws IOException {
        dumpStreamToFile(streamIn, streamSize, new File(filePath), bufferSize, sizeUpdater);
    }

    public static void dumpStreamToFile(InputStream streamIn, long streamSize, String filePath, int bufferSize,
                                        long maxSize, SizeUpdater sizeUpdater) throws ExceedLimitException,
            IOException {
        dumpStreamToFile(streamIn, streamSize, new File(filePath), bufferSize, maxSize, sizeUpdater);
    }

    public static void dumpStreamToFile(InputStream streamIn, File file, int bufferSize, SizeUpdater sizeUpdater)
            throws IOException {
        dumpStreamToFile(streamIn, -1L, file, bufferSize, sizeUpdater);
    }

    public static void dumpStreamToFile(InputStream streamIn, File file, int bufferSize, long maxSize,
                                        SizeUpdater sizeUpdater) throws ExceedLimitException, IOException {
        dumpStreamToFile(streamIn, -1L, file, bufferSize, maxSize, sizeUpdater);
    }

    public static void dumpStreamToFile(InputStream streamIn, String filePath, int bufferSize, SizeUpdater sizeUpdater)
            throws IOException {
        dumpStreamToFile(streamIn, -1L, filePath, bufferSize, sizeUpdater);
    }

    public static void dumpStreamToFile(InputStream streamIn, String filePath, int bufferSize, long maxSize,
                                        SizeUpdater sizeUpdater) throws ExceedLimitException, IOException {
        dumpStreamToFile(streamIn, -1L, filePath, bufferSize, maxSize, sizeUpdater);
    }

    /**
     * The buffer is bufferSize, or DEFAULT_BUFFER_SIZE when that is zero or less, and never larger
     * than a smaller positive streamSize; streamSize 100 uses a 100-byte buffer.
     */
    public static void dumpStreamToStream(InputStream inputStream, long streamSize, OutputStream os, int bufferSize,
                                          SizeUpdater sizeUpdater) throws IOException {
        if (streamSize == 0) {
            return;
        }
        int realBufferSuze;
        if (bufferSize <= 0){
           realBufferSuze = DEFAULT_BUFFER_SIZE;
        } else {
           realBufferSuze = bufferSize;
        }
        if (streamSize > 0 && streamSize < realBufferSuze) {
            realBufferSuze = (int) streamSize;
        }
        long leftSize = streamSize;
        byte[] buffer = new byte[realBufferSuze];
        // With an unknown size, the copy runs until read returns -1; reads of zero bytes are
        // skipped without calling the updater.
        if (streamSize < 0) {
            while (true) {
                final int actuallyReadNum = inputStream.read(buffer, 0, realBufferSuze);
                if (actuallyReadNum < 0) {
                    return;
                } else if (actuallyReadNum > 0) {
                    os.write(buffer, 0, actuallyReadNum);
                    if (sizeUpdater != null) {
                        sizeUpdater.updateSize(actuallyReadNum);
                    }
                }
            }
        } else {
            // With a known size, each read asks for at most the bytes still missing. For example,
            // 10000 bytes with a 4096 buffer take requests of 4096, 4096 and 1808 when every read
            // is full; an early end of stream throws.
            while (leftSize > 0) {
                int needToReadNum = (int) leftSize;
                if (needToReadNum > realBufferSuze) {
                    needToReadNum = realBufferSuze;
                }
                int actuallyReadNum = inputStream.read(buffer, 0, needToReadNum);
                if (actuallyReadNum < 0) {
                    throw new IOException("unexpected end of stream");
                } else if (actuallyReadNum > 0) {
                    os.write(buffer, 0, actuallyReadNum);
                    if (sizeUpdater != null) {
                        sizeUpdater.updateSize(actuallyReadNum);
                    }
                    leftSize -= actuallyReadNum;
                }
            }
        }

    }

    /**
     * maxSize 0 throws unless streamSize is 0, and a negative maxSize means no limit. A known size
     * is checked once before copying; an unknown size is counted as it is read.
     */
    public static void dumpStreamToStream(InputStream is, long streamSize, OutputStream os, int bufferSize, long maxSize,
                                          SizeUpdater sizeUpdater) throws ExceedLimitException, IOException {
        if (streamSize == 0) {
            return;
        }
        if (maxSize == 0) {
            throw new ExceedLimitException();
        } else if (maxSize < 0) {
            dumpStreamToStream(is, streamSize, os, bufferSize, sizeUpdater);
        } else {
            if (streamSize <= 0) {
                int realBufferSuze;
                if (bufferSize <= 0){
                    realBufferSuze = DEFAULT_BUFFER_SIZE;
                } else {
                    realBufferSuze = bufferSize;
                }
                byte[] buffer = new byte[realBufferSuze];
                int totalReadNum = 0;
                while (true) {
                    final int actuallyReadNum = is.read(buffer, 0, realBufferSuze);
                    if (actuallyReadNum < 0) {
                        return;
                    } else if (actuallyReadNum > 0) {
                        totalReadNum += actuallyReadNum;
                        // The check runs before the chunk is written, so nothing past the limit
                        // reaches os. For example, maxSize 5000 with full 4096-byte reads writes
                        // the first chunk and throws on the second, at 8192.
                        if (totalReadNum > maxSize) {
                            throw new ExceedLimitException();
                        }
                        os.write(buffer, 0, actuallyReadNum);
                        if (sizeUpdater != null) {
                            sizeUpdater.updateSize(actuallyReadNum);
                        }
                    }
                }
            } else {
                if (streamSize > maxSize) {
                    throw new ExceedLimitException();
                }
                dumpStreamToStream(is, streamSize, os, bufferSize, sizeUpdater);
            }
        }

    }

    public static void dumpStreamToStream(InputStream is, OutputStream os, int bufferSize, SizeUpdater sizeUpdater)
            throws IOException {
        dumpStreamToStream(is, -1L, os, bufferSize, sizeUpdater);
    }

    public static void dumpStreamToStream(InputStream is, OutputStream os, int bufferSize, long maxSize,
                                          SizeUpdater sizeUpdater) throws ExceedLimitException, IOException {
        dumpStreamToStream(is, -1L, os, bufferSize, maxSize, sizeUpdater);
    }


    /**
     * Copies the whole source to dest and truncates dest first. The source stream is closed here;
     * the destination stream is closed inside dumpStreamToFile.
     */
    public static void copyFile(File source, File dest, int bufferSize, SizeUpdater sizeUpdater) throws IOException {
        FileInputStream fis = new FileInputStream(source);
        try {
            dumpStreamToFile(fis, dest, bufferSize, sizeUpdater);
        } finally {
            fis.close();
        }
    }


}
