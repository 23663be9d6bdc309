/*
 * Fetches the billing settings for one channel by its id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.BillSettingResponse

interface BillSettingDataSource {

    suspend fun getBillSetting(channelId: String): BillSettingResponse
}
