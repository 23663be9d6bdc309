/*
 * Shows a toast confirming a change to marketing consent, stamped with today's date.
 */
package com.dordavel.channel.desk.android.enumerate

import android.content.Context
import app.extensions.translate
import app.resources.PaletteIcons
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import java.util.Locale

fun FenneToToastType.showToast(context: Context) {
  // The translated text serves as a format pattern, and today's date, already formatted in full in
  // the device language, is substituted into it; Locale.US governs only the pattern's own
  // formatting.
  val toastText = translate(stringKey, context).format(
    Locale.US,
    TimeUtils2.formatDate(
      timestamp = System.currentTimeMillis(),
      language = Locale.getDefault().language,
      dateFormatStrategy = DateFormatType.Full
    )
  )
  Toast.show(
    context = context,
    text = toastText,
    icon = Toast.ResourceIcon(iconId = PaletteIcons.toastIcon)
  )
}
