/*
 * Implements FrontAlfRemoteSource by passing each call directly to FrontAlfApi, with no caching,
 * mapping or error handling, so the API's results and exceptions reach the caller unchanged.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.FrontAlfRulesResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfTaskResponse
import app.network5.FrontAlfApi

internal class FrontAlfRepositoryImpl(
    private val frontAlfApi: FrontAlfApi
) : FrontAlfRemoteSource {
    override suspend fun getFrontAlfRules(channelId: String, ids: List<String>): FrontAlfRulesResponse {
        return frontAlfApi.searchFrontAlfRules(channelId, ids)
    }

    override suspend fun getFrontAlfTask(channelId: String, id: String): FrontAlfTaskResponse {
        return frontAlfApi.getFrontAlfTask(channelId, id)
    }
}
