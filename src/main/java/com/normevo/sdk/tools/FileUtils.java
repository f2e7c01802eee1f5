/*
 * Computes MD5 digests of files as hex text.
 */
package com.normevo.sdk.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileUtils {

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    public static String getFileMD5(File file) {
        // Null, missing files and directories give null without opening anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        // Reads in 8 KB chunks, so memory use does not grow with file size; try-with-resources
        // closes the stream on failure too.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two hex digits, high half first, so 0x0A gives 0a and the
                // result is always 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            AWLog.log(e);
            return null;
        }
    }
}
