/*
 * App-wide formatting and conversion helpers, grouped in a companion object. Several of them read
 * resources through ChannelDeskApplication.application, so they need the application to be
 * initialized, while the Context-taking variants work from any context. They cover unit
 * conversion, short counters, badge counts, durations, file sizes, HTML text and device language.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import duration.formatAndroidDuration
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.pow

class FormatUtils2 {
    companion object {
        /**
         * Puts the locale on a fresh Configuration and applies it to the application's Resources,
         * together with their current display metrics.
         */
        fun setAppLocale(locale: Locale) {
            val configuration = Configuration()
            configuration.locale = locale
            ChannelDeskApplication.application.resources.updateConfiguration(
                configuration,
                ChannelDeskApplication.application.resources.displayMetrics
            )
        }

        /**
         * The scale is densityDpi/160, e.g. 480 dpi gives 3.0, so 10 dp gives 30.0.
         */
        fun dpToPxDouble(dp: Double):Double {
            return dp * ((ChannelDeskApplication.application.resources.displayMetrics.densityDpi) / 160f)
        }

        fun dpToPxInt(dp:Int):Double {
            return dpToPxDouble(dp.toDouble())
        }

        /**
         * The result is truncated, e.g. 1.5 dp at 480 dpi is 4.5 and becomes 4.
         */
        fun dpToPxFloat(context:Context, dp:Float): Int {
            return (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        }

        fun dpToPxContext(context:Context, dp:Int):Int {
            return (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        }
        // The forms other callers use: dp alone on the app's density, or on a context's.
        fun dpToPx(dp: Int): Double = dpToPxInt(dp)

        fun dpToPx(context: Context, dp: Int): Int = dpToPxContext(context, dp)

        /**
         * Uses scaledDensity, which follows the user's font scale, and truncates to Int.
         */
        fun spToPx(sp: Int): Int = (sp * ChannelDeskApplication.application.resources.displayMetrics.scaledDensity).toInt()
        /**
         * Values from 1000 up are divided by 1000^exp and shown with one decimal rounded down,
         * plus k, m or b. E.g. 1999 gives exp 1 and "1.9k", and 2,500,000 gives "2.5m"; Int's
         * maximum only reaches exp 3, so the suffix index stays in range.
         */
        fun formatCountShort(count:Int):String {
            val df = DecimalFormat("###.#")
            df.roundingMode = RoundingMode.DOWN

            if(count < 1000) return count.toString()

            val exp = (Math.log10(count.toDouble())/Math.log10(1000.0)).toInt()
            return "${df.format(count/1000.0.pow(exp))}${"kmb"[exp - 1]}"
        }

        /**
         * Negative counts give an empty string. The decimal uses String.format rounding rather
         * than truncation, e.g. 1999 gives "2.0k"; suffixes come from "kmgtpe", of which Int
         * values reach at most g.
         */
        fun formatCountCompact(count: Int): String {
            return when {
                count < 0 -> ""
                count < 1000 -> count.toString()
                else -> {
                    val exp = (Math.log10(count.toDouble()) / Math.log10(1000.0)).toInt()
                    String.format("%.1f%c", count / 1000.0.pow(exp), "kmgtpe"[exp - 1])
                }
            }
        }

        /**
         * Returns the Settings.Secure ANDROID_ID; the lint annotation silences the hardware-id
         * warning.
         */
        @SuppressLint("HardwareIds")
        fun getAndroidId(context: Context): String {
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        /**
         *  Formats a badge number
         *
         * E.g. with max = 1000:
         *
         * 12 -> 12
         *
         * -3 -> [0 -> ""]
         *
         * 1001 -> "1000+"
         *
         * @param emptyIfZero Chops off the zero and returns "" when true
         * @param max Final number that won't have a plus at the end
         */
        fun formatBadgeCount(count:Int, emptyIfZero:Boolean, max:Int):String {
            // Negatives are clamped to 0 first, so zero without emptyIfZero gives "0".
            val count = Math.max(0, count)
            if(count <= 0 && emptyIfZero) return ""
            if(count > max) return "$max+"

            return count.toString()
        }

        /**
         * Formats milliseconds duration
         *
         * E.g:
         *
         * null -> null
         *
         * 0 -> null
         * up to one hour -> m:ss
         * longer -> H:mm:ss
         * */
        fun formatDuration(durationMilliseconds: Long?): String? {
            if(durationMilliseconds == null || durationMilliseconds <= 0) {
                return null
            }

            // Exactly one hour (3,600,000 ms) still uses m:ss; 3,600,001 ms switches to H:mm:ss.
            return if(durationMilliseconds <= TimeUnit.HOURS.toMillis(1)) {
                durationMilliseconds.formatAndroidDuration("m:ss")
            } else {
                durationMilliseconds.formatAndroidDuration("H:mm:ss")
            }
        }

        /**
         * Newlines become <br>, then every other whitespace character becomes &nbsp;, so runs of
         * spaces survive HTML whitespace collapsing; null gives an empty Spanned.
         */
        fun htmlToSpanned(text:String?):Spanned {
            val spannable = text
                ?.replace("\n", "<br>")
                ?.replace("\\s".toRegex(), "&nbsp;")
            return Html.fromHtml(spannable ?: "", Html.FROM_HTML_MODE_LEGACY)
        }

        /**
         * Gets the current (system) device language.
         */
        fun getDeviceLanguage(context: Context? = null): String {
            // Tries the first configured locale, then the legacy locale field, and returns "en" if
            // anything throws.
            return try {
                val context = context ?: ChannelDeskApplication.application
                context.resources.configuration.locales.takeIf { !it.isEmpty }
                    ?.get(0)?.language
                    ?: context.resources.configuration.locale.language
            } catch (e: Throwable) {
                "en"
            }
        }

        /**
         * Null or negative input gives the unknown string. Sizes under 1 MiB are shown in KB,
         * under 1 GiB in MB, otherwise in GB, each floored to one decimal, e.g. 1536 bytes gives
         * "1.5KB" and 500 gives "0.4KB".
         */
        fun formatFileSize(bytes: Long?): String {
            if (bytes == null || bytes < 0) {
                return ResUtils2.getUnknownString()
            }

            return when {
                bytes < 1024 * 1024 -> {
                    val sizeInKB = bytes.toDouble() / 1024
                    "${floor(sizeInKB * 10) / 10}KB"
                }
                bytes < 1024 * 1024 * 1024 -> {
                    val sizeInMB = bytes.toDouble() / 1024 / 1024
                    "${floor(sizeInMB * 10) / 10}MB"
                }
                bytes >= 1024 * 1024 * 1024 -> {
                    val sizeInGB = bytes.toDouble() / 1024 / 1024 / 1024
                    "${floor(sizeInGB * 10) / 10}GB"
                }
                else -> ResUtils2.getUnknownString()
            }
        }

        /**
         * Reads versionName from this app's own package info; the value is nullable.
         */
        fun getVersionName(context: Context): String? =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // A fresh random id for each request, so a reply can be matched to the request it answers.
        fun newRequestId(): String = UUID.randomUUID().toString()

        // The plain text of an HTML fragment: tags dropped and entities such as &amp; decoded.
        fun decodeHtml(text: String?): String =
            Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY).toString()

        /**
         * Compares against the application's current language, so a null lang always gives false.
         */
        fun isLanguage(lang:String?):Boolean {
            return getDeviceLanguage() == lang
        }
    }
}
