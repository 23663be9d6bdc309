/*
 * Wraps one non-null ZalviLixSummary; with no default value, decoding requires
 * currentUsageSummary.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.ZalviLixSummary
import kotlinx.serialization.Serializable

@Serializable
data class ZalviLixSummaryResponse(
    val currentUsageSummary: ZalviLixSummary
)
