/*
 * Streams the content behind a Uri as an upload body and reports whole-number percentages to the
 * supplied callback while it writes. The constructor works out the MIME type from the file name
 * and gets the app's ContentResolver once. writeTo later opens the Uri through that resolver and
 * copies it in 2 KB chunks.
 */
package com.dordavel.channel.plugin.android.network;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dordavel.channel.plugin.android.ChannelIO;
import org.apache.commons.io.FilenameUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import rx.functions.Action1;

import java.io.IOException;
import java.io.InputStream;

import com.annimon.stream.Optional;

public class ProgressRequestBody extends RequestBody {
    private final static int DEFAULT_BUFFER_SIZE = 2 * 1024;

    private Uri uri;
    private MediaType mediaType;
    private String name;
    private long size;
    private ContentResolver contentResolver;
    private Action1<Integer> progressAction;

    public ProgressRequestBody(Uri uri, String name, long size, Action1<Integer> progressAction) {
        this.uri = uri;
        this.name = name;
        this.size = size;

        // The MIME type comes from the file name alone: FilenameUtils pulls the extension and
        // MimeTypeMap looks it up, so the file contents are never inspected.
        String ext = Optional.ofNullable(name)
            .map(FilenameUtils::getExtension)
            .orElse(null);

        this.mediaType = Optional.ofNullable(ext)
            .map((s) -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(s))
            .map(MediaType::parse)
            .orElse(MediaType.parse("application/octet-stream"));

        this.contentResolver = Optional.ofNullable(ChannelIO.getAppContext())
            .map(Context::getContentResolver)
            .orElse(null);

        this.progressAction = progressAction;
    }

    @Override
    public long contentLength() {
        // -1 tells OkHttp the length is unknown; the size field only feeds the progress
        // arithmetic.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    public String getName() {
        return Optional.ofNullable(name).orElse("file");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long size = this.size;
        long written = 0;
        int previous = -1;

        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        // With no app context there is no resolver, so the body is written empty and no progress
        // is reported.
        if (contentResolver != null) {
            try (InputStream in = contentResolver.openInputStream(uri)) {
                int read = in.read(buffer);
                while (read != -1) {
                    written += read;
                    sink.write(buffer, 0, read);

                    read = in.read(buffer);

                    // Math.max(1, size) avoids dividing by zero when size is 0, and the cap keeps
                    // 100 when more bytes arrive than size claimed. With size 5000, 2048 bytes
                    // give 40, 4096 give 81 and 5000 give 100.
                    int percentage = Math.min((int) (100 * written / Math.max(1, size)), 100);
                    // Report only when the percentage changes, but always report completion
                    if (percentage == previous && percentage != 100) {
                        continue;
                    }

                    progressAction.call(percentage);

                    previous = percentage;
                }
            }
        }
    }
}
