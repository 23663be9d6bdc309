/*
 * Pairs a downloaded file's type with the URI it was saved to.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

import io.channel.desk.android.domain.model.FileType

data class DownloadResult(
    val type: FileType,
    val uri: String
)
