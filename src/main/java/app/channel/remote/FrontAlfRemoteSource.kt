/*
 * Declares fetching FrontAlf rules for a list of ids and a single FrontAlf task by id, both scoped
 * to a channel.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.FrontAlfRulesResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfTaskResponse

interface FrontAlfRemoteSource {
    suspend fun getFrontAlfRules(channelId: String, ids: List<String>): FrontAlfRulesResponse
    suspend fun getFrontAlfTask(channelId: String, id: String): FrontAlfTaskResponse
}
