/*
 * The file download of DownloadPresenter: the body of any address, streamed as it arrives so
 * that its progress can be reported.
 */
package com.dordavel.channel.plugin.android.network;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

public interface DownloadApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
