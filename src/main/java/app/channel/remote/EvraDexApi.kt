/*
 * Declares one suspending call that fetches push diagnostics for a channel and a device
 * identifier.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.EvraDexResponse

interface EvraDexApi {
    suspend fun getEvraDex(
        channelId: String,
        androidId: String
    ): EvraDexResponse
}
