/*
 * The file uploads of a chat, made with the file client of ServiceFactory.mediaCreate: each file
 * goes up alone, under the name it is to carry, and the answer is the stored file.
 */
package io.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.model.rest.File;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface MediaChannelApi {
    @POST("/front/v8/apps/{appId}/user-chats/{userChatId}/files")
    Observable<File> uploadFile(@Path("appId") String appId, @Path("userChatId") String userChatId, @Query("name") String name, @Body RequestBody body);
}
