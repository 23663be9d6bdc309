/*
 * Downloads a URL into public external storage and reports progress, completion and errors to a
 * listener on the activity's UI thread. downloadFile picks the target directory and strips the
 * file name to its last segment. download then streams the body through a progress-counting
 * wrapper into a randomly named temporary file in the external cache. Next it copies that file to
 * the first unused numbered name and deletes the temporary file. Each download uses its own
 * instance and HTTP client, and returns its OkHttp Call to the caller.
 */
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import org.apache.commons.io.FilenameUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Locale;
import java.util.Random;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadUtils {
    /**
     * Alphabet for temporary file names: digits and lower-case letters.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm";
    /**
     * Set by download and returned to the caller; null until then.
     */
    private Call call;

    /**
     * All three callbacks are posted to the activity's UI thread; update receives a whole
     * percentage, and error receives a null Call when no request was made.
     */
    public interface ProgressListener {
        void update(int progress);
        void done(String path);
        void error(Call call, String error);
    }

    private static String getRandomString(int sizeOfRandomString) {
        // Collisions are avoided only by chance; 36 symbols in 16 positions give 36^16 possible
        // names.
        Random random = new Random();
        StringBuilder sb = new StringBuilder(sizeOfRandomString);
        for(int i = 0; i < sizeOfRandomString; ++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        return sb.toString();
    }

    private Call download(Activity activity, String url, String path, ProgressListener listener) {
        String tempPath;
        try {
            // The temporary file lives in the app's external cache directory, so a partial
            // download does not appear under the final name.
            tempPath = activity.getExternalCacheDir().getPath() + "/" + getRandomString(16);
        } catch (Exception e) {
            // The failure is still delivered on the UI thread, with no Call because no request
            // exists yet.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.error(null, "Cannot find path");
                }
            });
            return null;
        }

        Request request = new Request.Builder()
                .url(url)
                .build();

        /** 진행사항을 보기 위한 부분 **/
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Replacing the body here means every byte the callback later reads passes through
                // ProgressResponseBody.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(activity, originalResponse.body(), listener))
                        .build();
            }
        };

        // A fresh client per download, so the interceptor only sees this request.
        call = new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .build()
                .newCall(request);

        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException ex) {
                    L.e(ex.getMessage());
                    // The listener may be null on this path and is then skipped.
                    if (listener != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.error(call, ex.getMessage());
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Reading the whole body into the temporary file is what drives the
                        // progress updates, since it pulls bytes through the wrapped source.
                        BufferedSink sink = Okio.buffer(Okio.sink(new File(tempPath)));
                        try {
                            sink.writeAll(response.body().source());
                        } finally {
                            sink.close();
                        }

                        FileChannel albumsrc = new FileInputStream(tempPath).getChannel();
                        // Tries path, then "name (2).ext", "name (3).ext" and so on, writing to
                        // the first name that does not exist yet, so an existing file is not
                        // overwritten.
                        for (int i=1; i<Integer.MAX_VALUE; i++) {

                            String actualPath = getSavePath(path, i);
                            File file = new File(actualPath);
                            if (!file.exists()) {
                                FileChannel albumdst = null;
                                // Copies the finished temporary file in one transfer and then
                                // removes it.
                                try {
                                    albumdst = new FileOutputStream(actualPath).getChannel();
                                    albumsrc.transferTo(0, albumsrc.size(), albumdst);
                                } finally {
                                    albumsrc.close();
                                    if (albumdst != null) {
                                        albumdst.close();
                                    }
                                }
                                FileUtils.deleteFile(new File(tempPath));

                                Executor.startFileMediaScan(activity, actualPath);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.done(actualPath);
                                    }
                                });

                                break;
                            }
                        }

                    } catch (Exception e) {
                        // Any error while writing or copying closes the response and is reported
                        // through the listener.
                        response.close();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.error(call, e.getMessage());
                            }
                        });
                    }
                }
            });
        }

        return call;
    }

    public static Call downloadFile(
            Activity activity,
            String url,
            String filename,
            boolean isPicture,
            ProgressListener listener) {

        if(url == null || filename == null) {
            return null;
        }

        // Keeps only the last path segment, so a name such as "../x/report.pdf" becomes
        // "report.pdf" and cannot point outside the target directory; empty, "." and ".." are
        // refused.
        filename = new File(filename).getName();
        if (filename.isEmpty() || ".".equals(filename) || "..".equals(filename)) {
            return null;
        }

        // A new instance per call gives each download its own call field.
        DownloadUtils downloadManager = new DownloadUtils();

        String path;
        if (isPicture) {
            // Pictures go to a ChannelPlugin folder in the public Pictures directory, which must
            // exist or be creatable; other files go straight into the public Downloads directory.
            File picturePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ChannelPlugin");
            if (!FileUtils.createDirectory(picturePath)) {
                return null;
            }
            path = String.format("%s/%s", picturePath.getAbsolutePath(), filename);
        } else {
            path = String.format("%s/%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), filename);
        }

        return downloadManager.download(activity, url, path, listener);
    }

    // Progress
    private static class ProgressResponseBody extends ResponseBody {
        private final ProgressListener progressListener;
        private final ResponseBody responseBody;
        private final Activity activity;
        /**
         * Created lazily and cached, so every caller of source() shares one buffered stream and
         * the byte count is not restarted.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(Activity activity, ResponseBody responseBody, ProgressListener progressListener) {
            this.activity = activity;
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            // Also the divisor for the progress percentage below.
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;
                int progress = 0;

                @Override public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // At end of stream read returns -1, which must not be subtracted from the
                    // running total.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                    try {
                        // Percentage of contentLength read so far, for example 250 of 1000 bytes
                        // gives 25; a zero length makes the division throw, and the empty catch
                        // absorbs that so reading goes on without updates.
                        final int p = (int) ((totalBytesRead * 100) / responseBody.contentLength());
                        // Posts only when the whole percentage changes, which keeps UI-thread
                        // messages far fewer than reads.
                        if (p != progress && responseBody.contentLength() > 0) {
                            progress = p;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressListener.update(p);
                                }
                            });
                        }
                    } catch (Exception e) { }

                    return bytesRead;
                }
            };
        }
    }

    /**
     * Index 1 is the requested path itself; higher indexes insert " (n)" before the extension, so
     * /d/photo.png with index 3 gives /d/photo (3).png and /d/notes with index 2 gives /d/notes
     * (2).
     */
    private static String getSavePath(String defaultPath, int index) {
        if (index == 1) { return defaultPath; }

        String parent = FilenameUtils.getFullPathNoEndSeparator(defaultPath);
        String name = FilenameUtils.getBaseName(defaultPath);
        String extension = FilenameUtils.getExtension(defaultPath);
        if (!TextUtils.isEmpty(extension)) {
            extension = String.format(".%s", extension);
        } else {
            extension = "";
        }

        // Locale.US keeps the number in ASCII digits whatever the device locale.
        return String.format(Locale.US, "%s/%s (%d)%s", parent, name, index, extension);
    }
}
