/*
 * Wraps an Activity and an Intent so callers can build and start screens by chaining calls, and
 * gathers one-shot helpers for the system picker, share, settings and URL flows. The companion's
 * factories make a builder around a ready Intent. Each instance method changes that same Intent
 * and returns the builder. start, startForResult or launchWith then send it. Extras and flags must
 * be added before those calls, because they send the Intent as it stands at that moment.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.ext.SdkExtensions
import androidx.activity.result.ActivityResultLauncher
import app.extensions.findActivity
import app.res.TransitionAnim
import app.web.WebPageBuilder
import com.dordavel.channel.desk.android.enumerate.Animation
import io.channel.desk.android.domain.enumerate.ChatType
import java.io.Serializable

/**
 * 현재 앱 내 Intent 를 쉽게 생성하기 위한 클래스
 */
class IntentBuilder private constructor(
    private val activity: Activity,
    private var intent: Intent
) {

    companion object {

        /**
         * Starts the target in a new task and clears any task already there, so it becomes the
         * only screen.
         */
        private const val NEW_TASK_CLEAR_FLAGS =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val newTaskClearFlags: Int
            get() = NEW_TASK_CLEAR_FLAGS

        /**
         * Reuses an instance already in the back stack by clearing the screens above it, instead
         * of stacking a new copy.
         */
        private const val SINGLE_TOP_FLAGS =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        val singleTopFlags: Int
            get() = SINGLE_TOP_FLAGS

        /**
         * The picker is built in from API 33. On API 30 to 32 it depends on the R extension level:
         * a device on API 31 with extension level 1 gives false, and with level 2 gives true.
         * Below API 30 the answer is always false.
         */
        @SuppressLint("NewApi")
        fun isPhotoPickerAvailable(): Boolean {
            return if (Build.VERSION.SDK_INT >= 33) {
                true
            } else if (Build.VERSION.SDK_INT >= 30) {
                SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
            } else {
                false
            }
        }

        /**
         * The "package:" URI points the system app-details screen at this app's own package.
         */
        fun openAppSettings(context: Context) {
            context.startActivity(
                Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.packageName)
                )
            )
        }

        // 이미지, 동영상, 음악, pdf 등으로 한정짓지 않고 다양한 종류의 파일을 담을 수 있는 intent 생성
        fun ActivityResultLauncher<Intent>.getContent() {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            launch(intent)
        }

        fun ActivityResultLauncher<Intent>.getContentForTypes(vararg fileTypes: String) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType(if (fileTypes.size == 1) fileTypes[0] else "*/*")
            if (fileTypes.size > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            launch(intent)
        }

        @SuppressLint("NewApi")
        fun pickImages(activity: Activity, requestCode: Int, maxNumMedia: Int) {
            // Zero means nothing was requested, so nothing is launched. A negative count asks for
            // the system's maximum. A count above 1 is passed as is. Exactly 1 adds no extra and
            // leaves the picker in its default single-item mode.
            if (maxNumMedia == 0) return

            val intent = Intent(android.provider.MediaStore.ACTION_PICK_IMAGES)
            if (maxNumMedia < 0) {
                val maxLimit = android.provider.MediaStore.getPickImagesMaxLimit()
                intent.putExtra(android.provider.MediaStore.EXTRA_PICK_IMAGES_MAX, maxLimit)
            } else if (maxNumMedia > 1) {
                intent.putExtra(android.provider.MediaStore.EXTRA_PICK_IMAGES_MAX, maxNumMedia)
            }
            activity.startActivityForResult(intent, requestCode)
            // The transition is set right after the launch so that it applies to this change of
            // screen.
            activity.overridePendingTransition(TransitionAnim.CHAT_ENTER, TransitionAnim.NOTE_EXIT)
        }

        fun openUrl(
            context: Context,
            url: String?
        ) {
            // Without an Activity behind the context, nothing is opened.
            val activity = context.findActivity() ?: return
            // On API 30 and up, these flags accept only a default app that is not a browser. If
            // there is none, starting fails, runCatching catches the failure and the URL opens in
            // the in-app web page. Older versions always use the web page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
                    activity.startActivity(intent)
                }.onFailure {
                    webView(activity, url).show()
                }
            } else {
                webView(activity, url).show()
            }
        }

        /**
         * The address goes into a mailto: URI. If building the Intent throws, the builder holds an
         * empty Intent.
         */
        fun forEmail(activity: Activity, email: String?): IntentBuilder {
            return try {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                IntentBuilder(activity, intent)
            } catch (e: Exception) {
                IntentBuilder(activity, Intent())
            }
        }

        /**
         * Makes an explicit Intent for the given Activity class.
         */
        fun forClass(activity: Activity, clazz: Class<*>): IntentBuilder {
            return IntentBuilder(activity, Intent(activity, clazz))
        }

        fun forPhone(activity: Activity, phoneNumber: String?): IntentBuilder {
            return try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                IntentBuilder(activity, intent)
            } catch (e: Exception) {
                IntentBuilder(activity, Intent())
            }
        }

        /**
         * Only builds the page. The caller still has to call open().
         */
        fun webView(activity: Activity, url: String?): WebPageBuilder {
            return WebPageBuilder(activity).url(url)
        }

        /**
         * The chooser lets the user pick the target app. Exceptions from starting it are dropped,
         * so the call never fails back to the caller.
         */
        fun shareText(context: Context, text: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            try {
                context.startActivity(Intent.createChooser(intent, "share")) // ignore exception
            } catch (e: Exception) {
            }
        }

        /**
         * start already catches its own exceptions, so this try mainly covers building the Intent.
         */
        fun openUri(activity: Activity, uri: String?) {
            try {
                IntentBuilder(
                    activity, Intent(
                        Intent.ACTION_VIEW, Uri.parse(uri)
                    )
                ).start()
            } catch (e: Exception) {
                // ignore for exception
            }
        }
    }

    /**
     * addFlags combines the flag with the existing ones rather than replacing them.
     */
    fun addFlag(flag: Int): IntentBuilder {
        intent.addFlags(flag)
        return this
    }

    /**
     * Both values are needed. If either is null, neither extra is added, so the receiver never
     * gets only half of the pair.
     */
    fun putChatInfo(
        chatType: ChatType?,
        chatId: String?
    ): IntentBuilder {
        // chatId는 String, chatType은 enum이다.
        if (chatType != null && chatId != null) {
            putExtra("chatType", chatType)
            putExtra("chatId", chatId)
        }
        return this
    }

    fun putExtra(
        key: String,
        value: Any?
    ): IntentBuilder {
        // The value's runtime type picks the matching Intent.putExtra overload. Parcelable is
        // checked before Serializable, so an object that is both goes in as Parcelable. Null or
        // any other type adds nothing, and the builder is returned unchanged.
        when (value) {
            is Int -> {
                intent.putExtra(key, value)
                return this
            }

            is Boolean -> {
                intent.putExtra(key, value)
                return this
            }

            is String -> {
                intent.putExtra(key, value)
                return this
            }

            is Long -> {
                intent.putExtra(key, value)
                return this
            }

            is Double -> {
                intent.putExtra(key, value)
                return this
            }

            is Parcelable -> {
                intent.putExtra(key, value)
                return this
            }

            is Serializable -> {
                intent.putExtra(key, value)
                return this
            }
        }
        return this
    }

    fun putLongListExtra(
        key: String,
        list: List<Long>?
    ): IntentBuilder {
        // A null list still writes the key, holding a null long array.
        intent.putExtra(key, list?.toLongArray())
        return this
    }

    /*
     *  Intent - 액티비티의 exit animaton 담기
     * */
    fun putExitAnimation(exitAnimation: Animation): IntentBuilder {
        // Only the enum's name is stored, so the receiver must look it up again by name.
        intent.putExtra("ANIMATION_INTENT_KEY", exitAnimation.name)
        return this
    }

    /*
     *  Intent - 액티비티가 root인 것 담기
     * */
    fun putRootFlag(): IntentBuilder {
        intent.putExtra("ROOT_FLAG_INTENT_KEY", true)
        return this
    }

    /*
     *  IntentBuilder에서 intent를 실행한다.
     * */
    fun start() {
        // Failures, such as no Activity able to handle the Intent, are dropped silently.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /*
     *  IntentBuilder에서 intent를 실행한다. -  same as start, but can also set requestCode in onActivityResult
     * */
    fun startForResult(requestCode: Int) {
        // The request code is also put in the Intent so the started screen can read it. Unlike
        // start, this launch does not catch exceptions.
        intent.putExtra("REQUEST_CODE_INTENT_KEY", requestCode)
        activity.startActivityForResult(intent, requestCode)
    }

    fun launchWith(activityResultLauncher: ActivityResultLauncher<Intent>) {
        // The result arrives in the launcher's registered callback, not in onActivityResult.
        activityResultLauncher.launch(intent)
    }
}
