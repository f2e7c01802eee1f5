/*
 * Measures, clears and formats the sizes of files and directory trees with java.io.File. Directory
 * sizes come from the recursive walk in getDirSize, and deleteContents walks the tree the same way
 * to delete.
 */
package app.log;

import java.io.File;
import java.math.BigDecimal;

public final class FileUtils2 {
    public static final long getPathSize(String path) {
        long fsize = 0L;
        File fPath = new File(path);
        // A missing path is not a directory, and its length reads as 0.
        if (fPath.isDirectory()) {
            fsize = getDirSize(fPath);
        } else {
            fsize = fPath.length();
        }
        return fsize;
    }

    public static final long getDirSize(File path) {
        long dsize = 0L;

        File[] flist = path.listFiles();

        // listFiles returns null for an unreadable or non-directory path, which then counts as 0.
        if (flist != null) {
            for (int i = 0; i < flist.length; ++i) {
                long size;
                if (flist[i].isDirectory()) {
                    File subDir = flist[i];
                    size = getDirSize(subDir);
                } else {
                    size = flist[i].length();
                }

                dsize += size;
            }
        }

        return dsize;
    }

    public static final void deleteContents(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();

            int count = files == null ? 0 : files.length;

            for (int i = 0; i < count; ++i) {
                File file = files[i];
                if (file.isDirectory()) {
                    deleteContents(file);
                }

                // Children are emptied first because a directory only deletes when empty; the top
                // directory itself is kept, and failed deletes are ignored.
                file.delete();
            }

        }
    }

    public static final String formatSize(long longs) {
        String result = null;
        // B, KB and MB use truncating integer division: 1536 gives "1KB".
        if (longs >= 0L && longs < 1024L) {
            result = String.valueOf(longs) + "B";
        } else if (longs >= 1024L && longs < 1048576L) {
            result = String.valueOf(longs / 1024L) + "KB";
        } else if (longs >= 1048576L && longs < 1073741824L) {
            result = String.valueOf(longs / 1048576L) + "MB";
        } else {
            String gb;
            BigDecimal quotient;
            if (longs >= 1073741824L && longs < 1099511627776L) {
                // Divides with scale 2 and rounding mode 4, which is half-up: 1610612736 bytes
                // gives "1.50GB".
                quotient = (new BigDecimal(String.valueOf(Double.valueOf(String.valueOf(longs)))))
                        .divide(new BigDecimal(String.valueOf(Double.valueOf("1073741824"))), 2, 4);
                gb = quotient.toString();
                result = (new StringBuilder())
                        .append(gb).append("GB").toString();
            } else {
                // Reached for a terabyte or more and also for negative sizes, which print as a
                // negative TB figure.
                quotient = (new BigDecimal(String.valueOf(Double.valueOf(String.valueOf(longs)))))
                        .divide(new BigDecimal(String.valueOf(Double.valueOf("1099511627776"))), 2, 4);
                gb = quotient.toString();
                result = (new StringBuilder())
                        .append(gb).append("TB").toString();
            }
        }

        return result;
    }
}
