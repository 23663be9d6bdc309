/*
 * Reads a streamed response as server-sent events: the lines of each event that start with
 * "data:" are joined into its data, and a blank line ends the event. The call runs when the flow
 * is collected and is cancelled with the collector; a failed response throws HttpException.
 */
@file:JvmName("SseFlowKt")

package app.network5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * One server-sent event.
 */
data class ServerSentEvent(val data: String)

fun Call<ResponseBody>.sseFlow(): Flow<ServerSentEvent> = flow {
    val response = awaitResponse()
    if (!response.isSuccessful) throw HttpException(response)
    val body = response.body() ?: return@flow
    body.source().use { source ->
        val data = StringBuilder()
        while (true) {
            val line = source.readUtf8Line() ?: break
            when {
                line.isEmpty() -> if (data.isNotEmpty()) {
                    emit(ServerSentEvent(data.toString()))
                    data.clear()
                }
                line.startsWith("data:") -> {
                    if (data.isNotEmpty()) data.append('\n')
                    data.append(line.removePrefix("data:").removePrefix(" "))
                }
            }
        }
        if (data.isNotEmpty()) emit(ServerSentEvent(data.toString()))
    }
}.flowOn(Dispatchers.IO)
