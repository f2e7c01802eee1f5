/*
 * Keeps cache entries as plain files in one directory, one file per value named prefix.index, with
 * no journal. open rebuilds the index from the directory listing, and edit reserves a prefix so an
 * Editor can write index.tmp files. Commit goes through completeEdit, which renames the temp files
 * over the old values, records the entry's byte total and trims the cache. get opens one stream
 * per value and returns null when the entry is unknown or a value file is missing. get, edit,
 * flush and completeEdit lock the cache; the streams are read and written outside that lock.
 */
package app.cache.lru;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A size-bounded cache of entries on disk. Each entry holds valueCount values, one file each,
 * named after the MD5 of its key (keys may be urls). Values are written through an Editor and
 * become visible on commit; beyond maxSize bytes the least recently used entries are deleted.
 */
public final class DiskLruCache {
    public final File directory;
    public final int appVersion;
    public final int valueCount;
    public final long maxSize;
    /**
     * Total bytes of all indexed entries; open adds file lengths, commits and removals adjust it,
     * and trimToSize brings it back to at most maxSize.
     */
    public long size;
    /** file name prefix -> total bytes, in access order */
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * Prefixes with an open Editor; trimToSize skips them, so size can stay above maxSize while
     * they are open.
     */
    public final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be > 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        File[] files = directory.listFiles();
        if (files != null) {
            // older files first, so the access order starts from the least recently written
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (File file : files) {
                String name = file.getName();
                // A file without a dot cannot be mapped to a prefix, and a .tmp file is an
                // unfinished edit, so both are deleted.
                int dot = name.lastIndexOf('.');
                if (name.endsWith(".tmp") || dot < 0) {
                    file.delete();
                    continue;
                }
                // An entry's size is the sum of its value files: ab.0 of 100 bytes plus ab.1 of 50
                // bytes gives ab -> 150, and size grows by 150.
                String prefix = name.substring(0, dot);
                Long old = cache.entries.get(prefix);
                cache.entries.put(prefix, (old == null ? 0L : old) + file.length());
                cache.size += file.length();
            }
        }
        // A directory that holds more than maxSize is trimmed at once, oldest files first.
        cache.trimToSize();
        return cache;
    }

    public synchronized Snapshot get(String key) throws IOException {
        String prefix = prefix(key);
        // entries.get also marks the entry as most recently used in the access-ordered map.
        if (entries.get(prefix) == null) {
            return null;
        }
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(file(prefix, i, false));
            }
        } catch (FileNotFoundException e) {
            // One missing value file makes the whole snapshot unavailable; the streams opened so
            // far are closed, but the entry stays indexed.
            for (InputStream in : ins) {
                if (in != null) in.close();
            }
            return null;
        }
        return new Snapshot(ins);
    }

    /** An editor for key, or null while another edit of it is open. */
    public synchronized Editor edit(String key, long expectedSequenceNumber) throws IOException {
        String prefix = prefix(key);
        // The prefix stays reserved until commit or abort; an Editor dropped without either leaves
        // later edits of that key getting null.
        if (!editing.add(prefix)) {
            return null;
        }
        return new Editor(prefix);
    }

    public synchronized void flush() throws IOException {
        // Committed values are already on disk, so flushing only trims to maxSize.
        trimToSize();
    }

    private boolean removePrefix(String prefix) {
        // An unindexed prefix returns false and deletes no files.
        Long bytes = entries.remove(prefix);
        if (bytes == null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            file(prefix, i, false).delete();
        }
        size -= bytes;
        return true;
    }

    private void trimToSize() {
        // The walk goes from least to most recently used: with size 120, maxSize 100 and oldest
        // entries of 30 and 40 bytes, only the 30-byte entry is removed.
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            if (editing.contains(entry.getKey())) {
                continue;
            }
            it.remove();
            size -= entry.getValue();
            for (int i = 0; i < valueCount; i++) {
                file(entry.getKey(), i, false).delete();
            }
        }
    }

    private File file(String prefix, int index, boolean tmp) {
        return new File(directory, prefix + "." + index + (tmp ? ".tmp" : ""));
    }

    private static String prefix(String key) {
        try {
            // The MD5 is written as 32 zero-padded lowercase hex digits, so any key becomes a
            // fixed-length file-name prefix.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    private synchronized void completeEdit(Editor editor, boolean success) {
        String prefix = editor.prefix;
        // editing is released first, so even an aborted or failed commit frees the key for a new
        // edit.
        editing.remove(prefix);
        if (!success) {
            // An abort deletes only the temp files; the old values stay in place.
            for (int i = 0; i < valueCount; i++) {
                file(prefix, i, true).delete();
            }
            return;
        }
        // Old values leave the index before the renames, so a commit that fails partway leaves no
        // entry rather than a mix of old and new values.
        removePrefix(prefix);
        long bytes = 0;
        // Every index must have been written: with valueCount 2 and only index 0 written, index 0
        // is renamed, then deleted with the rest.
        for (int i = 0; i < valueCount; i++) {
            File tmp = file(prefix, i, true);
            File clean = file(prefix, i, false);
            if (!tmp.exists() || !tmp.renameTo(clean)) {
                // a value was never written: the entry stays absent
                for (int j = 0; j < valueCount; j++) {
                    file(prefix, j, true).delete();
                    file(prefix, j, false).delete();
                }
                return;
            }
            bytes += clean.length();
        }
        // The entry rejoins the index as most recently used, and the trim that follows may evict
        // older entries.
        entries.put(prefix, bytes);
        size += bytes;
        trimToSize();
    }

    /** The values of an entry as read when the snapshot was taken. */
    public final class Snapshot implements java.io.Closeable {
        public final InputStream[] ins;

        Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        @Override
        public void close() throws IOException {
            for (InputStream in : ins) {
                in.close();
            }
        }
    }

    /** Writes the values of an entry; they replace the old ones on commit. */
    public final class Editor {
        public final String prefix;

        Editor(String prefix) {
            this.prefix = prefix;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // The value stays invisible to get until commit renames the .tmp file.
            return new FileOutputStream(file(prefix, index, true));
        }

        public void commit() throws IOException {
            completeEdit(this, true);
        }

        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }
}
