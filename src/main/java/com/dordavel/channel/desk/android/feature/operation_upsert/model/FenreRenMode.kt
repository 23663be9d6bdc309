/*
 * Whether the operation upsert screen creates a new channel operation or renames an existing one,
 * handed to the screen as a parcelable intent extra.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface FenreRenMode : Parcelable {
    @Parcelize
    data object Create : FenreRenMode

    @Parcelize
    data class Edit(val operationId: String) : FenreRenMode
}
