/*
 * Downloads one file and stores it in shared device storage, reporting progress and results to the
 * download view. download builds an HTTP client whose second interceptor wraps each response body
 * in ProgressResponseBody. That body counts bytes as they are read and posts whole-percent changes
 * to the view on the UI thread. The finished body goes through handleDownload, which inserts a
 * pending MediaStore entry in a folder chosen by type, writes the bytes and then clears the
 * pending flag. The resulting Uri, or an error, reaches the view through a subscriber. The
 * subscription is kept so that cancel, and release, can stop an unfinished download.
 */
package com.dordavel.channel.plugin.android.activity.download;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.dordavel.channel.plugin.android.base.AbstractPresenter;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.ChannelFileProvider;
import com.dordavel.channel.plugin.android.network.DownloadApi;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.network.RetrofitInterceptor;
import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.FileUtils;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.RandomUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;
import retrofit2.Retrofit;
import rx.Subscription;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class DownloadPresenter extends AbstractPresenter<DownloadContract.View> implements DownloadContract.Presenter {
    private DownloadContract.View view;
    private Activity activity;

    /**
     * Holds only the most recent download. cancel unsubscribes it and sets it to null, so a second
     * cancel does nothing.
     */
    private Subscription downloadSubscription;

    public DownloadPresenter(DownloadContract.View view, Activity activity) {
        super(view);

        this.activity = activity;
        this.view = view;
    }

    private boolean createDirectory(final String type) {
        return true;
    }

    @TargetApi(29)
    private String getPendingKey(String type) {
        return MediaStore.MediaColumns.IS_PENDING;
    }

    /**
     * Chooses the public folder by type: "image" gives DIRECTORY_PICTURES, "video" gives
     * DIRECTORY_MOVIES, and null or anything else gives DIRECTORY_DOWNLOADS. The result is the
     * first segment of the entry's relative path.
     */
    private String getDownloadRootPath(String type) {
        if (type == null) {
            return Environment.DIRECTORY_DOWNLOADS;
        }

        switch (type) {
            case "image":
                return Environment.DIRECTORY_PICTURES;
            case "video":
                return Environment.DIRECTORY_MOVIES;
            default:
                return Environment.DIRECTORY_DOWNLOADS;
        }
    }

    /**
     * A null type becomes "" so the switch cannot throw. Unknown types fall through to the
     * Downloads collection on the primary external volume.
     */
    @TargetApi(29)
    private Uri getUri(ContentResolver contentResolver, String type, ContentValues contentValues) {
        if (type == null) {
            type = "";
        }

        switch (type) {
            case "image":
                return contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
            case "video":
                return contentResolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
            default:
                return contentResolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
        }
    }

    /**
     * Builds the entry's columns. Image and video take their MIME type from the response's content
     * type, or "" when the response has none. Other files get a MIME type guessed from the
     * filename. IS_PENDING is set to 1 so the entry stays hidden from other apps until its bytes
     * are written.
     */
    private ContentValues getValues(String filename, String type, ResponseBody body, String path) {
        ContentValues contentValues = new ContentValues();
        MediaType mediaType = body.contentType();
        String contentType;

        if (mediaType != null) {
            contentType = mediaType.toString();
        } else {
            contentType = "";
        }

        if (type == null) {
            type = "";
        }

        switch (type) {
            case "image":
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, contentType);
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path);
                break;
            case "video":
                contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.Video.Media.MIME_TYPE, contentType);
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 1);
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, path);
                break;
            default:
                contentValues.put(MediaStore.Downloads.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.Downloads.MIME_TYPE, FileUtils.getMimeType(filename));
                contentValues.put(MediaStore.Downloads.IS_PENDING, 1);
                contentValues.put(MediaStore.Downloads.RELATIVE_PATH, path);
                break;
        }

        return contentValues;
    }

    private Uri handleDownload(Activity activity, String filename, String type, ResponseBody body) {
        if (Build.VERSION.SDK_INT >= 29) {
            return applyDownloadFrom29(activity, filename, type, body);
        }
        return applyDownloadUntil29(activity, filename, body, getDownloadRootPath(type));
    }

    private Uri applyDownloadFrom29(Activity activity, String filename, String type, ResponseBody body) {
        ContentResolver contentResolver = activity.getContentResolver();
        // For type "image" the relative path becomes DIRECTORY_PICTURES plus separator plus
        // "ChannelPlugin", for example "Pictures/ChannelPlugin".
        ContentValues contentValues = getValues(filename, type, body,
                getDownloadRootPath(type) + File.separator + "ChannelPlugin");

        Uri uri = getUri(contentResolver, type, contentValues);
        String pendingKey = getPendingKey(type);

        // A null Uri means the insert failed, and the method then returns null, which the
        // subscriber reports as a common error.
        if (uri != null) {
            try {
                // The entry is opened for writing and the whole body is written in one call. If
                // the descriptor comes back null, nothing is written, yet the entry is still
                // published below.
                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "w", null);
                if (descriptor != null) {
                    try {
                        FileOutputStream fos = new FileOutputStream(descriptor.getFileDescriptor());
                        try {
                            fos.write(body.bytes());
                        } finally {
                            fos.close();
                        }
                    } finally {
                        descriptor.close();
                    }
                }

                // The first update reapplies the same values. The second update sends only
                // IS_PENDING set to 0, which makes the finished file visible. The values are
                // cleared in between so that the pending flag is the only column changed.
                contentResolver.update(uri, contentValues, null, null);
                contentValues.clear();
                contentValues.put(pendingKey, 0);
                contentResolver.update(uri, contentValues, null, null);

                return uri;
            } catch (Exception e) {
                // Any failure while writing or updating is logged, the entry is removed and the
                // method returns null.
                L.e(e.getMessage());
                try {
                    contentResolver.delete(uri, null, null);
                } catch (Exception ignored) { }
            }
        }

        return null;
    }

    /**
     * Saves the body into a file named by 16 random characters in the external cache directory. It
     * then copies that file into the public folder for type, under "ChannelPlugin", deletes the
     * cache file and requests a media scan. It returns a file-provider Uri for the copy. Any
     * exception, including a missing folder, makes it return null.
     */
    @TargetApi(28)
    private Uri applyDownloadUntil29(Activity activity, final String filename, final ResponseBody body,
                                     final String type) {
        try {
            String downloadPath = String.format("%s/%s/%s",
                    Environment.getExternalStoragePublicDirectory(type).getAbsolutePath(),
                    "ChannelPlugin",
                    filename);
            String cachePath = String.format("%s/%s", activity.getExternalCacheDir(),
                    RandomUtils.getRandomString(16));

            // save at temp first
            try (BufferedSink source = Okio.buffer(Okio.sink(new File(cachePath)))) {
                source.writeAll(body.source());
            }

            // copy from temp to download directory
            File downloadFile = new File(downloadPath);
            try (FileInputStream inputStream = new FileInputStream(cachePath);
                 FileOutputStream outputStream = new FileOutputStream(downloadPath)) {
                FileChannel inChannel = inputStream.getChannel();
                FileChannel outChannel = outputStream.getChannel();

                // The whole cache file is copied in a single channel transfer, from position 0 up
                // to its size.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }

            // delete cache file
            File cacheFile = new File(cachePath);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }

            // scan downloaded file
            Executor.startFileMediaScan(activity, downloadFile);

            // The caller gets a content Uri from the app's file provider, not the raw path.
            return ChannelFileProvider.getUriForFile(activity, downloadFile);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void cancel() {
        // Only a live subscription is unsubscribed. Calling this before any download, or twice,
        // has no effect.
        if (downloadSubscription != null && !downloadSubscription.isUnsubscribed()) {
            downloadSubscription.unsubscribe();
            downloadSubscription = null;
        }
    }

    @Override
    public void download(final String url, final String filename, final String type) {
        if (!createDirectory(type)) {
            view.onError(ResUtils.getString("ch.common_error"));
        } else {
            // This client is built fresh for each download, so the progress wrapper applies only
            // to this request, not to the app's other calls.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RetrofitInterceptor())
                    .addNetworkInterceptor(chain -> {
                        Response originalResponse = chain.proceed(chain.request());
                        // Only responses that have a body are rebuilt with the progress wrapper. A
                        // response without one is passed on unchanged.
                        if (originalResponse.body() != null) {
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse.body()))
                                    .build();
                        }

                        return originalResponse;
                    })
                    .build();

            DownloadApi api = new Retrofit.Builder()
                    .baseUrl(ServiceFactory.getRestEndPoint())
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(DownloadApi.class);

            // The lambda passed here turns the response body into a stored-file Uri through
            // handleDownload. Its result, null or not, is what the subscriber below receives.
            downloadSubscription = new Api<>(api.download(url).map(body -> handleDownload(activity, filename, type, body)))
                    .run(new RestSubscriber<Uri>() {
                        @Override
                        public void onError(RetrofitException e) {
                            view.onError(e.getMessage());
                        }

                        @Override
                        public void onSuccessWithNull() {
                            // A null Uri means storing failed, either because the insert returned
                            // nothing or because writing threw. The view gets the generic error
                            // text.
                            view.onError(ResUtils.getString("ch.common_error"));
                        }

                        @Override
                        public void onSuccess(Uri uri) {
                            // Images and videos are only saved. Any other type, including null,
                            // asks the view to open the file after saving.
                            view.onDownloadComplete(uri, filename, !"image".equals(type) && !"video".equals(type));
                        }
                    });
        }
    }

    @Override
    public void init() {}

    @Override
    public void release() {
        super.release();

        // Releasing the presenter also stops an unfinished download, so no callbacks reach the
        // view afterwards.
        cancel();
    }

    /**
     * Wraps a response body so that reading it reports progress. Length and content type come from
     * the wrapped body, and its reads are routed through a counting source.
     */
    private class ProgressResponseBody extends ResponseBody {
        private ResponseBody responseBody;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody) {
            this.responseBody = responseBody;
        }

        @Override
        public long contentLength() {
            // Returns 0 when there is no wrapped body. That makes the percent division throw, and
            // the catch below skips the update.
            return responseBody != null ? responseBody.contentLength() : 0;
        }

        @Override
        public MediaType contentType() {
            return responseBody != null ? responseBody.contentType() : null;
        }

        private void handleProgress(final int progress) {
            // Progress is posted through the activity's UI thread, so the view is updated on that
            // thread whichever thread reads the body.
            activity.runOnUiThread(() -> outerPresenter().view.onProgressUpdate(progress));
        }

        @Override
        public BufferedSource source() {
            // The counting source is created once and cached. Repeated source() calls share one
            // stream and one byte total, so progress is not restarted or double-counted.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }

            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                private long totalBytesRead = 0;
                private int progress = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // At end of stream super.read returns -1, which adds nothing to the total.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    try {
                        // Percent uses integer division on longs. For example, 512 bytes read of
                        // 2048 gives 51200 / 2048 = 25. A zero length throws inside the try and is
                        // ignored.
                        long value = (totalBytesRead * 100) / contentLength();
                        int calculated = (int) value;
                        // The view is notified only when the whole percentage changes, so many
                        // small reads within the same percent produce one update.
                        if (value >= 0 && calculated != progress) {
                            progress = calculated;
                            handleProgress(progress);
                        }
                    } catch (Exception ignored) { }

                    return bytesRead;
                }
            };
        }


        private DownloadPresenter outerPresenter() {
            return DownloadPresenter.this;
        }

    }
}
