/*
 * Saves an HTTP download to disk through a partial file that can be resumed. prepareContent runs
 * before the request is sent: it maps the target path to a partial file, deletes or reuses earlier
 * files and, when a partial file is kept, adds a Range header asking for the bytes after it.
 * handleContent then checks for status 200 or 206, unwraps gzip or deflate bodies, writes or
 * appends to the partial file while reporting progress, and renames it to the target. Both methods
 * share this instance's file and size fields, so prepareContent must run first on the same object.
 */
package com.normevo.kwhttp.download;

import com.normevo.kwhttp.IConnectionHandler;
import com.normevo.kwhttp.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

public class DownloadConnectionHandler implements IConnectionHandler {


    /**
     * 请求头中添加Range
     *
     * bytes=3000-5000
     */
    public static final String BYTES_SPACE = "bytes=";

    public static final String COMPRESS = "Compress";

    /**
     *  请求头Range字段
     */
    public static final String CONTENT_RANGE = "Range";

    public static final String DEFLATE = "Deflate";

    public static final String GZIP = "Gzip";

    /**
     * 本地已下载文件大小
     */
    public long currentFileSize;

    /**
     * 已下载的文件
     */
    public File targetFile;

    /**
     * 目标缓存文件
     */
    public File targetIncompleteFile;

    /**
     * 服务器返回的目标文件大小
     */
    public long totalFileSize = -1;




    /**
     * Only DownloadRequest instances are handled; other requests pass through untouched. Each call
     * resets currentFileSize to 0, so any resume offset comes only from a partial file that
     * survives the checks below.
     */
    @Override
    public void prepareContent(Request request, HttpURLConnection connection) throws IOException {

        if (!(request instanceof DownloadRequest)) return;

        DownloadRequest downloadRequest = (DownloadRequest) request;

        currentFileSize = 0;


        /**
         * 首次进来请求是没有文件的，targetFile和targetIncompleteFile都没有
         *
         */


        targetFile = new File(downloadRequest.getFilePath());

        // The partial file sits next to the target with the request's suffix appended. For
        // example, path a.apk with the default suffix .tmp gives a.apk.tmp.
        targetIncompleteFile = new File(downloadRequest.getFilePath() + downloadRequest.getImCompleteFileSuffix());

        if (targetFile.exists()) {
            /**
             * 如果下载完成的文件是存在但是为才质量上有问题的话，可以将重下载，也可以重命名为缓存文件重续
             *
             */

            if (downloadRequest.isNeedResume()) {
                // With isNeedResume set, a finished file is deleted here and the branch below
                // deletes any partial file too, so the download starts from byte 0.
                targetFile.delete();
            }else {

                /**
                 * 下载完成的文件并不是文件
                 */
                if (!targetFile.isFile()) {
                    throw new IOException("文件无法创建");
                }

                // getContentLength gives -1 when the length is unknown. In that case an existing
                // file is never treated as complete. It is asked of a HEAD request, as asking this
                // connection would connect it before the Range header below is set.
                HttpURLConnection head = (HttpURLConnection) connection.getURL().openConnection();
                head.setRequestMethod("HEAD");
                final long contentLenght = head.getContentLength();
                head.disconnect();
                //文件已经下载完成
                if (contentLenght != -1 && targetFile.length() >= contentLenght) {
                    // A local file at least as long as the server's length counts as finished and
                    // stops the request with an exception instead of downloading again.
                    throw new IOException("file已经存在");
                }

                // A shorter file becomes the partial file. For example, 3000 local bytes against a
                // HEAD length of 5000 are kept, and the branch below asks for bytes=3000-.
                targetFile.renameTo(targetIncompleteFile);
            }
        }

        if (targetIncompleteFile.exists()) {
            //正在下载的临时缓存文件不是文件
            if (!targetIncompleteFile.isFile()) {
                throw new IOException("缓存文件无法创建");
            }

            if (downloadRequest.isNeedResume()) {
                //如果定义了需要断点续传功能的话，可以删除缓存文件
                targetIncompleteFile.delete();
            }else {
                //缓存文件的大小（ 计算已经下载好了的文件大小）
                currentFileSize = targetIncompleteFile.length();

                /**
                 * 请求头添加 Range: bytes=已下载大小-
                 * 服务器支持时返回 206 Partial Content
                 */
                connection.setRequestProperty(CONTENT_RANGE, BYTES_SPACE + currentFileSize + "-");


            }
        }



    }


    /**
     * 解析Range值中"/"之后的总长度，无法解析时返回-1
     */
    public static long parseLengthInContentRange (String contentRange) {
        long maxPosValue = -1;
        if (contentRange == null) {
            return -1;
        }else {
            contentRange = contentRange.trim();
            contentRange = contentRange.toLowerCase(Locale.ENGLISH);

            if (!contentRange.startsWith("bytes")) {
                return -1;
            }

            int positionOfSlash = contentRange.indexOf("/");
            if (positionOfSlash < 0 || positionOfSlash == contentRange.length() - 1) {
                return -1;
            }

            contentRange = contentRange.substring(positionOfSlash + 1);

            contentRange = contentRange.trim();
            if (contentRange.length() == 0) {
                return -1;
            }

            try {
                maxPosValue = Long.parseLong(contentRange);
            }catch (Exception exception) {
                //ignore
            }

        }

        return maxPosValue;

    }


    /**
     * Kept as fields so the finally block in handleContent can close whichever streams were
     * opened; each is reset to null once closed.
     */
    public FileOutputStream fos = null;

    public InputStream ins = null;


    /**
     * Relies on targetFile, targetIncompleteFile and currentFileSize set by prepareContent. On
     * success the request's onCompleted receives a DownloadResponse with the status code; any
     * other status or an unsupported encoding throws IOException.
     */
    @Override
    public void handleContent(final Request request, HttpURLConnection connection) throws IOException {
        if (!(request instanceof DownloadRequest)) return;

        final DownloadRequest download = (DownloadRequest) request;

        InputStream inputStream = connection.getInputStream();

        //http上获取响应码 200表示正常 206表示部分内容
        int responseCode = connection.getResponseCode();

        //用来检查response是否采用了某种压缩编码
        String contentEncoding = connection.getContentEncoding();
        long contentLenth = connection.getContentLength();


        // A 200 carries the whole file, so the count restarts at 0 even if a partial file existed,
        // and the file is opened below without append.
        if (responseCode == 200) {
            this.totalFileSize = contentLenth;
            currentFileSize = 0;
        }else if (responseCode == 206) {

            /**
             * 服务器已处理请求头中的Range，从响应头Content-Range中解析总大小
             */

            String range = connection.getHeaderField("Content-Range");
            // currentFileSize keeps the offset from prepareContent. For example, Content-Range
            // bytes 3000-4999/5000 sets totalFileSize to 5000, and progress resumes at 3000.
            this.totalFileSize = parseLengthInContentRange(range);
        }else {
            //当响应码不是200和206的情况下，都认为下载错误
            throw new IOException("E1");
        }

        if(inputStream instanceof GZIPInputStream || inputStream.getClass().getName().equals("java.util.zip.DeflaterInputStream")) {

            /**
             * 如果inputStream已经是GZIPInputStream或者DeflaterInputStream的实例，直接使用
             */
            ins = inputStream;

        }else if (contentEncoding != null) {
            /**
             * 检查contentEncoding是否是某个压缩编码的名字，如果是的话，会使用对应的解压缩流来
             */
            contentEncoding = contentEncoding.trim();
            contentEncoding = contentEncoding.toLowerCase(Locale.ENGLISH);

            // The value is already lowercase, so the ignore-case match also catches gzip. Any
            // encoding not listed leaves ins null, and the raw stream is read below.
            if (contentEncoding.equalsIgnoreCase(GZIP)) {
                ins = new GZIPInputStream(inputStream);
            }else if (contentEncoding.equalsIgnoreCase(DEFLATE)) {
                try {
                    Class<?> clazz = Class.forName("java.util.zip.InflaterInputStream");
                    ins = (InputStream)
                            clazz.getConstructor(InputStream.class).newInstance(inputStream);
                }catch (Exception exception) {
                    throw new IOException("E2");
                }
            }else if (contentEncoding.equalsIgnoreCase(COMPRESS)) {
                throw new IOException("E3");
            }


        }

        try {
            // Opened in append mode on a 206 so that bytes already in the partial file are kept. A 200
            // body replaces them.
            fos = new FileOutputStream(targetIncompleteFile, responseCode == 206);

            // With a known total and no decoder, exactly Content-Length bytes are copied. On a 206
            // that is only the remaining part: for example, 2000 bytes take progress from 3000 to
            // 5000, and a stream that ends early throws. ins is set so that the finally block
            // closes the raw stream.
            if (this.totalFileSize >= 0 && ins == null) {

                /**
                 * 已经获取到了文件大小并且没有解压缩流，
                 * 按内容长度写入缓存文件并更新进度
                 */
                ins = inputStream;
                StreamHelper.dumpStreamToStream(inputStream, contentLenth, fos, 4096, new StreamHelper.SizeUpdater() {
                    @Override
                    public void updateSize(long length) {
                        currentFileSize += length;
                        download.onProgress(totalFileSize, currentFileSize);
                    }
                });
            }else {
                // With an unknown total or a decoding stream, the copy reads until end of stream,
                // since Content-Length is then -1 or counts encoded bytes.
                if (this.ins == null) {
                    ins = inputStream;
                }

                StreamHelper.dumpStreamToStream(ins, fos, 4096, new StreamHelper.SizeUpdater() {
                    @Override
                    public void updateSize(long length) {
                        currentFileSize += length;
                        download.onProgress(totalFileSize, currentFileSize);
                    }
                });

            }

            // Renamed only after the whole body was copied, so an interrupted download leaves its
            // bytes in the partial file for a later Range request.
            targetIncompleteFile.renameTo(targetFile);

            DownloadResponse response = new DownloadResponse(responseCode, "success", targetFile, null);

            download.onCompleted(response);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    fos = null;
                }catch (Exception exception) {

                }
            }

            if (ins != null) {
                try {
                    ins.close();
                    ins = null;
                }catch (Exception exception) {

                }
            }
        }

    }
}
