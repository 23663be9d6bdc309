/*
 * Copies plain text to the system clipboard with the clip label "label". copyText uses the
 * caller's Context and does nothing if no ClipboardManager is returned. copyTextFromApp uses the
 * application context and reports whether it copied.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dordavel.channel.desk.android.global.ChannelDeskApplication

class Clipboard {
    companion object {
        fun copyText(context: Context, text: String) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                val clip = ClipData.newPlainText("label", text)
                it.setPrimaryClip(clip)
            }
        }

        /**
         * Returns false and copies nothing when text is null or no clipboard service is found.
         */
        fun copyTextFromApp(text: String?) : Boolean {
            val clipboard = ChannelDeskApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (clipboard != null && text != null) {
                val clip = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                return true
            }

            return false
        }
    }
}
