/*
 * The push diagnostics screen's translation keys, under the names that screen reads them by
 * (STRINGS.push_diag...). Each is a TranslationKey, read as the string resource of that name.
 */
package translation

import app.ui.text.TranslationKey

object STRINGS {
    val push_diag = PushDiag()

    class PushDiag : TranslationKey("push_diag") {
        val common = Common()
        val notification_settings = TranslationKey("push_diag.notification_settings")
        val pushnoti_diag = TranslationKey("push_diag.pushnoti_diag")
        val report = TranslationKey("push_diag.report")
        val send_report = TranslationKey("push_diag.send_report")

        class Common : TranslationKey("push_diag.common") {
            val if_error = TranslationKey("push_diag.common.if_error")
            val toast = Toast()

            class Toast : TranslationKey("push_diag.common.toast") {
                val bringing_diagnostics = TranslationKey("push_diag.common.toast.bringing_diagnostics")
                val crt_pushnotis = TranslationKey("push_diag.common.toast.crt_pushnotis")
            }
        }
    }
}
