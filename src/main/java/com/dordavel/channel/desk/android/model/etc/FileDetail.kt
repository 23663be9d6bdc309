/*
 * Describes a file by its URI, display name, optional size and FileType.
 */
package com.dordavel.channel.desk.android.model.etc

import android.net.Uri
import io.channel.desk.android.domain.model.FileType

data class FileDetail(val uri: Uri, val name: String, val size: Long?, val type: FileType)
