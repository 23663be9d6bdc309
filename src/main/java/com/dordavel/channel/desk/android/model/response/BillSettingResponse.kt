/*
 * Serializable response wrapping a single BillSetting, whose value may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.BillSetting
import kotlinx.serialization.Serializable

@Serializable
data class BillSettingResponse(val billSetting: BillSetting?)
