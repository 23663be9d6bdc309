/*
 * Turns each emitted download outcome into a toast, then hands the same value to onResult. A
 * non-null list shows the download result message. Null shows the general failure message.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

import android.content.Context
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

internal class DownloadResultCollector(
  private val context: Context,
  private val onResult: (List<DownloadResult>?) -> Unit,
) : FlowCollector<List<DownloadResult>?> {
  override suspend fun emit(value: List<DownloadResult>?) {
    onDownloadResult(value)
  }

  internal suspend fun onDownloadResult(results: List<DownloadResult>?) {
    // A null list is treated as a failed download.
    if (results != null) {
      Toast.show(context, Defaults.download.result.message.resolveString(context))
    } else {
      Toast.show(context, Defaults.general.failureMessage.resolveString(context))
    }
    onResult(results)
  }
}
