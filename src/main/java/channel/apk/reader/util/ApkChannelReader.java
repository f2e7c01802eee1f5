/*
 * Both channel readers start from findEocd, which scans back from the file end for the zip End of
 * Central Directory record. readApkSigningBlock follows that record's central directory offset to
 * the signing block just before it, checks its magic and that its two size fields agree, and hands
 * the buffer to parseIdValues, which splits it into per-id views. getChannelByV1Channel instead
 * reads the record's comment and takes the channel from its tail. Every reader opens the file
 * read-only and closes it before returning or throwing.
 */
package channel.apk.reader.util;

import com.normevo.leon.channel.aiwan.common.verify.ApkSignatureSchemeV2Verifier$SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the channel written into an APK: as an id-value pair of the APK Signing Block (v2
 * signing), or at the end of the zip comment (v1 signing: channel bytes, their length as a
 * little-endian short, then the magic {@link #V1_MAGIC}).
 */
public class ApkChannelReader {

    /**
     * The channel once read, shared by the whole process.
     */
    public static String channelCache;

    /**
     * Read as a little-endian int at the start of each candidate record.
     */
    public static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Length of the record with an empty comment; its comment-length field sits at offset 20.
     */
    public static final int EOCD_MIN_SIZE = 22;
    public static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    public static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    /**
     * An empty block is an 8-byte size plus the 24-byte footer, so a central directory starting
     * earlier than this cannot have a block before it.
     */
    public static final int APK_SIG_BLOCK_MIN_SIZE = 32;
    /**
     * Compared with the last bytes of the zip comment; its length also fixes where the channel
     * length field sits.
     */
    public static final byte[] V1_MAGIC = "ltlovezh".getBytes(Charset.forName("UTF-8"));

    /**
     * Offset of the End of Central Directory record, or -1.
     */
    private static long findEocd(RandomAccessFile apk) throws IOException {
        long fileSize = apk.length();
        // A file shorter than one empty-comment record cannot hold it.
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        // The comment length is a 16-bit field, so at most 0xffff bytes can follow the record; the
        // cap keeps the read inside a small file, e.g. a 100-byte file gives 78 and the whole file
        // is read.
        int maxCommentSize = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        byte[] tail = new byte[maxCommentSize + EOCD_MIN_SIZE];
        long tailStart = fileSize - tail.length;
        apk.seek(tailStart);
        apk.readFully(tail);
        ByteBuffer buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        // Comment lengths are tried from 0 up, so the candidate nearest the end wins; it counts
        // only if its own comment-length field equals the bytes after it, e.g. commentSize 10 puts
        // pos at tail.length - 32 and needs a field of 10.
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int pos = tail.length - EOCD_MIN_SIZE - commentSize;
            if (buffer.getInt(pos) == EOCD_SIGNATURE && (buffer.getShort(pos + 20) & 0xffff) == commentSize) {
                return tailStart + pos;
            }
        }
        return -1;
    }

    /**
     * The whole APK Signing Block (size, id-value pairs, size, magic) as a little-endian buffer.
     */
    public static ByteBuffer readApkSigningBlock(File apkFile)
            throws IOException, ApkSignatureSchemeV2Verifier$SignatureNotFoundException {
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "r")) {
            long eocd = findEocd(apk);
            if (eocd < 0) {
                throw new ApkSignatureSchemeV2Verifier$SignatureNotFoundException("Not an APK file: ZIP End of Central Directory record not found");
            }
            byte[] eocdBytes = new byte[EOCD_MIN_SIZE];
            apk.seek(eocd);
            apk.readFully(eocdBytes);
            // Offset 16 holds the central directory start as an unsigned 32-bit value, hence the
            // mask.
            long centralDirOffset = ByteBuffer.wrap(eocdBytes).order(ByteOrder.LITTLE_ENDIAN).getInt(16) & 0xffffffffL;
            if (centralDirOffset < APK_SIG_BLOCK_MIN_SIZE) {
                throw new ApkSignatureSchemeV2Verifier$SignatureNotFoundException("APK too small for APK Signing Block");
            }
            byte[] footer = new byte[24];
            // The footer is the last 24 bytes before the central directory: the 8-byte block size,
            // then the two magic longs.
            apk.seek(centralDirOffset - 24);
            apk.readFully(footer);
            ByteBuffer footerBuffer = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (footerBuffer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footerBuffer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                throw new ApkSignatureSchemeV2Verifier$SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
            }
            long sizeInFooter = footerBuffer.getLong(0);
            // The size field counts everything after the leading size field, so the whole block is
            // 8 bytes more, e.g. 4088 gives a 4096-byte read ending at the central directory.
            long totalSize = sizeInFooter + 8;
            // Under 24 cannot even hold the footer; the other checks keep the block within an
            // int-sized array and after the file start.
            if (sizeInFooter < 24 || totalSize > Integer.MAX_VALUE || totalSize > centralDirOffset) {
                throw new ApkSignatureSchemeV2Verifier$SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
            }
            byte[] block = new byte[(int) totalSize];
            apk.seek(centralDirOffset - totalSize);
            apk.readFully(block);
            ByteBuffer blockBuffer = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
            // The leading size copy must match the footer's, or the computed start is wrong.
            if (blockBuffer.getLong(0) != sizeInFooter) {
                throw new ApkSignatureSchemeV2Verifier$SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
            }
            return blockBuffer;
        }
    }

    /**
     * The id-value pairs of a signing block; each value is a view of the block's bytes.
     */
    public static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer apkSigningBlock)
            throws ApkSignatureSchemeV2Verifier$SignatureNotFoundException {
        // Works on a duplicate so the caller's position and limit stay as they were; all reads
        // here are absolute.
        ByteBuffer block = apkSigningBlock.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // Pairs lie between the 8-byte leading size and the 24-byte footer.
        int pairsEnd = block.capacity() - 24;
        int position = 8;
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int entryCount = 0;
        while (position < pairsEnd) {
            entryCount++;
            if (pairsEnd - position < 8) {
                throw new ApkSignatureSchemeV2Verifier$SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long length = block.getLong(position);
            position += 8;
            // Each length covers the 4-byte id plus the value, so it is at least 4 and never runs
            // past the pairs.
            if (length < 4 || length > pairsEnd - position) {
                throw new ApkSignatureSchemeV2Verifier$SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + length);
            }
            int id = block.getInt(position);
            block.position(position + 4);
            // E.g. length 12 read at 8: the id is at 16, the value is bytes 20 to 27, and the next
            // entry starts at 28.
            block.limit(position + (int) length);
            // A repeated id replaces the earlier value but keeps the first one's place in the map
            // order.
            idValues.put(id, block.slice());
            // Restores the limit to capacity; otherwise the next absolute getLong would fail
            // against the narrowed limit.
            block.clear();
            position += (int) length;
        }
        return idValues;
    }

    /**
     * The channel at the end of the zip comment, or null when the comment carries none.
     */
    public static String getChannelByV1Channel(File apkFile) throws IOException {
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "r")) {
            long eocd = findEocd(apk);
            if (eocd < 0) {
                throw new IOException("Not an APK file: ZIP End of Central Directory record not found");
            }
            byte[] commentSizeBytes = new byte[2];
            // The comment follows its length field directly, so the readFully below continues from
            // there.
            apk.seek(eocd + 20);
            apk.readFully(commentSizeBytes);
            int commentSize = ByteBuffer.wrap(commentSizeBytes).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
            // Too short to hold the magic plus the 2-byte channel length, so there is no channel.
            if (commentSize < V1_MAGIC.length + 2) {
                return null;
            }
            byte[] comment = new byte[commentSize];
            apk.readFully(comment);
            for (int i = 0; i < V1_MAGIC.length; i++) {
                if (comment[commentSize - V1_MAGIC.length + i] != V1_MAGIC[i]) {
                    return null;
                }
            }
            // The comment ends with the channel bytes, their little-endian length, then the magic;
            // e.g. a 20-byte comment with the 8-byte magic puts the length at 10, and a length of
            // 6 means bytes 4 to 9.
            int lengthPos = commentSize - V1_MAGIC.length - 2;
            int channelLength = ByteBuffer.wrap(comment, lengthPos, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
            // A zero length, or one that would start before the comment, means no channel.
            if (channelLength <= 0 || channelLength > lengthPos) {
                return null;
            }
            return new String(comment, lengthPos - channelLength, channelLength, Charset.forName("UTF-8"));
        }
    }
}
