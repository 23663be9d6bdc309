/*
 * Implements BillSettingDataSource by forwarding the channel id to DeskApi.getBillSetting and
 * returning its response unchanged.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.BillSettingResponse

import app.network5.DeskApi

internal class BillSettingDataSourceImpl(
    private val channelApi: DeskApi,
) : BillSettingDataSource {

    override suspend fun getBillSetting(channelId: String): BillSettingResponse {
        return channelApi.getBillSetting(channelId)
    }
}
