/*
 * Reads the app's distribution channel from its own installed APK in two independent ways and
 * caches each result in a static field. One path looks up a fixed id in the APK signing block,
 * falls back to the ApkChannelReader V1 reader when that yields nothing, and defaults to "1". The
 * other path scans the archive's entry names for one starting with CHANNEL_PREFIX and splits it
 * into channel, sub-package id and package id. The getter methods that take a Context only read
 * from these two caches.
 */
package com.normevo.sdk.tools.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.normevo.leon.channel.aiwan.common.verify.ApkSignatureSchemeV2Verifier$SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import channel.apk.reader.util.ApkChannelReader;

public class ChannelUtils {

    public static final String CHANNEL_DEF = "1";
    public static final String CHANNEL_PREFIX = "META-INF/kw_";
    public static String[] mChannelInfo;

    /**
     * Parses the string channel as an int; any non-numeric value such as "abc" makes parseInt
     * throw, so the result becomes 1 from CHANNEL_DEF.
     */
    public static int getChannelByVasDollyInt(Context context) {
        String id = getChannelByVasDolly(context);
        int idcode = 0;
        try {
            idcode = Integer.parseInt(id);
        } catch (Exception e) {
            idcode = Integer.parseInt(CHANNEL_DEF);
        }
        return idcode;
    }

    public static String getChannelByVasDolly(Context context) {
        // The cache is shared with ApkChannelReader; when both readers yield null, null is stored,
        // so the next call reads the APK again.
        if (ApkChannelReader.channelCache == null) {
            String channel = null;
            String sourcePath = null;
            try {
                ApplicationInfo appinfo = context.getApplicationInfo();
                if (appinfo != null) {
                    sourcePath = appinfo.sourceDir;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            File apkFile = new File(sourcePath);
            System.out.println("try to read channel info from apk : " + apkFile.getAbsolutePath());

            // 从 APK 签名块中读取 V2 渠道信息
            String v2Channel = null;
            if (apkFile.exists() && apkFile.isFile()) {
                Map<Integer, ByteBuffer> idValues;
                try {
                    // A missing signing block is reported through its own exception and treated
                    // like an I/O failure, leaving idValues null so the V1 fallback runs.
                    idValues = ApkChannelReader.parseIdValues(ApkChannelReader.readApkSigningBlock(apkFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    idValues = null;
                } catch (ApkSignatureSchemeV2Verifier$SignatureNotFoundException e) {
                    System.out.println("APK : " + apkFile.getAbsolutePath() + " not have apk signature block");
                    idValues = null;
                }
                System.out.println("getByteBufferValueById , destApk " + apkFile.getAbsolutePath()
                        + " IdValueMap = " + idValues);
                ByteBuffer value = null;
                if (idValues != null) {
                    value = idValues.get(-2012129793);
                }
                System.out.println("getByteValueById , id = -2012129793 , value = " + value);
                byte[] bytes = null;
                if (value != null) {
                    // Copies only the bytes between position and limit, offset into the backing
                    // array, so the buffer's own position is left untouched.
                    bytes = Arrays.copyOfRange(value.array(), value.arrayOffset() + value.position(),
                            value.arrayOffset() + value.limit());
                }
                try {
                    // An empty value is treated as absent, so a zero-length entry also falls
                    // through to the V1 reader.
                    if (bytes != null && bytes.length > 0) {
                        v2Channel = new String(bytes, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    v2Channel = null;
                }
            }
            Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + v2Channel);
            if (v2Channel == null) {
                String v1Channel = null;
                try {
                    v1Channel = ApkChannelReader.getChannelByV1Channel(apkFile);
                } catch (Exception e) {
                    System.out.println("APK : " + apkFile.getAbsolutePath() + " not have channel info from Zip Comment");
                }
                Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + v1Channel);
                channel = v1Channel;
            } else {
                channel = v2Channel;
            }

            ApkChannelReader.channelCache = channel;
        }

        String result = ApkChannelReader.channelCache;
        // A cached null, an empty string or the literal text "null" are all reported as
        // CHANNEL_DEF.
        if (TextUtils.isEmpty(result) || result.equals("null")) {
            result = CHANNEL_DEF;
        }
        return result;
    }


    public static String getPackageId(Context context) {
        String packageId = "0";

        // For cached info ["abc","12","34"] the package id is "34"; with fewer than three parts it
        // stays "0".
        String[] channelInfo = getChannelByZipFileName(context);
        if (channelInfo != null && channelInfo.length > 2) {
            packageId = channelInfo[2];
        }
        return packageId;
    }

    /**
     * 子渠道ID
     */
    public static String getSubPackageId(Context context) {
        String subPackageId = "0";

        String[] channelInfo = getChannelByZipFileName(context);
        // Index 1 of the parsed parts, e.g. "12" for ["abc","12","34"].
        if (channelInfo != null && channelInfo.length > 1) {
            subPackageId = channelInfo[1];
        }
        return subPackageId;
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        String channel = "DefaultChannel";
        String[] channelInfo = getChannelByZipFileName(context);
        // An empty parts array, from an entry named exactly CHANNEL_PREFIX, keeps
        // "DefaultChannel"; a null result does the same.
        if (channelInfo != null && channelInfo.length > 0) {
            channel = channelInfo[0];
        }
        return channel;
    }

    /**
     * 从安装包中以 META-INF/kw_ 开头的条目名解析渠道信息
     */
    public static String[] getChannelByZipFileName(Context context) {
        // Only a successful match is cached; when no entry matches, null is returned and every
        // later call rescans the archive.
        if (mChannelInfo != null) {
            return mChannelInfo;
        }

        String zipAllPath = context.getApplicationInfo().sourceDir;
        String chanel = null;
        ZipFile zfile = null;

        try {
            zfile = new ZipFile(zipAllPath);
            Enumeration<?> zList = zfile.entries();
            ZipEntry ze = null;
            while (zList.hasMoreElements()) {
                ze = (ZipEntry) zList.nextElement();
                String entryName = ze.getName();

                // 获取渠道号
                if (entryName.startsWith(CHANNEL_PREFIX)) {
                    chanel = entryName;
                    // Stops at the first matching entry in the archive's enumeration order, so any
                    // later kw_ entries are ignored.
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zfile != null) {
                try {
                    zfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (chanel == null) {
            return null;
        }

        // 解析条目名
        String[] params = chanel.split("_");
        if (params.length >= 2) {
            mChannelInfo = Arrays.copyOfRange(params, 1, params.length);
        } else {
            // "META-INF/kw_" splits to ["META-INF/kw"] because trailing empty strings are dropped,
            // so the cached result is an empty array.
            mChannelInfo = new String[0];
        }

        return mChannelInfo;
    }


}
