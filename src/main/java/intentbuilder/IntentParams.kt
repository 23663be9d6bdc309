/*
 * Holds the launch parameters passed between screens. On the sending side applyTo copies them,
 * with flags, root flag and animation, into an IntentBuilder; on the receiving side readIntent
 * rebuilds them from the incoming Intent and saved state, then calls onPrepareIntent so subclasses
 * can read their own extras. The nullable reader helpers turn absent extras into null through
 * sentinel defaults.
 */
package intentbuilder

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import app.extensions.orDefault
import app.extensions.copyToArrayList

import app.util2.IntentBuilder

import com.dordavel.channel.desk.android.enumerate.Animation

import io.channel.desk.android.domain.enumerate.ChatType

import java.io.Serializable

open class IntentParams {
    private val flags = arrayListOf<Int>()

    var animation: Animation = Animation.Slide
    var rootFlag: Boolean = false
    /**
     * Only readIntent sets this, so applyTo forwards the value read from an incoming intent, or
     * null.
     */
    private var requestCode: Int? = null

    var channelId: String? = null
    var managerId: String? = null

    var chatId: String? = null
    var chatType: ChatType = ChatType.Group

    fun addFlag(flag: Int) {
        flags.add(flag)
    }

    open fun applyTo(intentUtils: IntentBuilder) {
        if (this.rootFlag) intentUtils.putRootFlag()

        intentUtils.putExtra("channelId", channelId)
        intentUtils.putExtra("managerId", managerId)

        intentUtils.putChatInfo(chatType, chatId)
        intentUtils.putExitAnimation(animation)

        flags.forEach {
            intentUtils.addFlag(it)
        }

        if (this.rootFlag) intentUtils.putRootFlag()

        intentUtils.putExtra("REQUEST_CODE_INTENT_KEY", requestCode)
    }

    protected open fun onPrepareIntent(intent: Intent) {}
    fun readIntent(intent: Intent, savedInstanceState: Bundle?) {
        // True if either the saved state or the intent carries the flag.
        rootFlag = (savedInstanceState?.getBoolean("ROOT_FLAG_INTENT_KEY") ?: false)
                || intent.hasFlag("ROOT_FLAG_INTENT_KEY")

        // Whether fromString gives null or Unknown, the result is Slide.
        animation = (Animation.fromString(intent.getString("ANIMATION_INTENT_KEY")) ?: Animation.Slide).takeIf { it != Animation.Unknown } ?: Animation.Slide
        requestCode = intent.getInt("REQUEST_CODE_INTENT_KEY")
        // Saved state wins over the intent for channelId only; managerId always comes from the
        // intent.
        channelId = savedInstanceState?.getString("channelId") ?: intent.getString("channelId")
        managerId = intent.getString("managerId")

        // On restore, chatType and chatId keep their current values instead of being reread.
        if (savedInstanceState == null) {
            // A missing or non-ChatType extra keeps the current chatType.
            chatType = (intent.getSerializable("chatType") as? ChatType).orDefault(chatType)
            chatId = intent.getString("chatId")
        }

        onPrepareIntent(intent)
    }

    /* Intent reader helpers */

    protected fun Intent?.hasFlag(key: String): Boolean {
        return this?.getBooleanExtra(key, false) == true
    }

    protected fun Intent?.getBoolean(key: String, def: Boolean): Boolean {
        return this?.getBooleanExtra(key, def) ?: def
    }

    protected fun Intent?.getDouble(key: String): Double? {
        // A stored value equal to the sentinel also reads as null; the Int and Long readers below
        // work the same way with MIN_VALUE.
        return this?.getDoubleExtra(key, Double.NEGATIVE_INFINITY).takeIf { it != Double.NEGATIVE_INFINITY }
    }

    protected fun Intent?.getInt(key: String): Int? {
        return this?.getIntExtra(key, Integer.MIN_VALUE).takeIf { it != Integer.MIN_VALUE }
    }

    protected fun Intent?.getLong(key: String): Long? {
        return this?.getLongExtra(key, Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE }
    }

    protected fun Intent?.getLongArray(key: String): ArrayList<Long> {
        // A null intent or missing extra gives a new empty list.
        return (this?.getLongArrayExtra(key)?.toList()?.copyToArrayList() ?: arrayListOf())
    }

    protected inline fun <reified T: Parcelable?> Intent?.getParcelable(key: String): T? {
        return this?.getParcelableExtra(key)
    }

    protected fun Intent?.getSerializable(key: String): Serializable? {
        return this?.getSerializableExtra(key)
    }

    protected fun Intent?.getString(key: String): String? {
        return this?.getStringExtra(key)
    }
}
