/*
 * Declares Retrofit endpoints for searching front-alf rules by several ids and fetching one
 * front-alf task.
 */
package app.network5

import com.dordavel.channel.desk.android.model.response.FrontAlfRulesResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfTaskResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FrontAlfApi {

    /**
     * Retrofit repeats the ids parameter once per element, as ids=a&ids=b.
     */
    @GET("/desk/channels/{channelId}/front-alf/v2/rule/search")
    suspend fun searchFrontAlfRules(
        @Path("channelId") channelId: String,
        @Query("ids") ids: List<String>
    ): FrontAlfRulesResponse

    @GET("/desk/channels/{channelId}/front-alf/v2/tasks/{id}")
    suspend fun getFrontAlfTask(
        @Path("channelId") channelId: String,
        @Path("id") id: String
    ): FrontAlfTaskResponse
}
