/*
 * Turns a Uri into a LocalAttachment from FileHelper's file detail; the File overload first wraps
 * itself with Uri.fromFile and reuses that path.
 */
package app.composer

import android.content.Context
import android.net.Uri
import app.extensions.orDefault
import app.util2.FileHelper
import io.channel.desk.android.domain.model.LocalAttachment
import java.io.File

fun Uri.toLocalAttachment(context: Context): LocalAttachment? {
    val fileDetail = FileHelper.getFileDetail(context, this)
    // A missing detail yields null; a null size falls back to 0 through orDefault.
    if (fileDetail != null) {
        return LocalAttachment(
            name = fileDetail.name,
            size = fileDetail.size.orDefault(0L),
            type = fileDetail.type,
            uriString = fileDetail.uri.toString(),
        )
    }
    return null
}

fun File.toLocalAttachment(context: Context): LocalAttachment? {
    return Uri.fromFile(this).toLocalAttachment(context)
}
