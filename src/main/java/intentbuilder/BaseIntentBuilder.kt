/*
 * Fluent builder for starting a screen: setters record values in the shared IntentParams model and
 * return the builder as E for chaining, and start, startForResult or launch set the calling
 * activity's transition animation, copy the model into the IntentBuilder, then hand it off. When
 * importBasicData is true, the init block first seeds channel, manager and chat values from the
 * calling activity.
 */
package intentbuilder

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import app.activity.base.BaseActivity2
import app.activity.base.BaseNavigationActivity
import app.activity.base.ChannelPushBase
import app.activity.base.ChatTypeActivity
import app.activity.base.ChatTypeBaseActivity
import app.activity.base.PushBusFragment
import app.activity.base.TransitionActivity

import app.util2.IntentBuilder

import com.dordavel.channel.desk.android.enumerate.Animation

import io.channel.desk.android.domain.enumerate.ChatType

abstract class BaseIntentBuilder<E, M:IntentParams>(
    private val activity: Activity,
    clazz: Class<*>,
    protected val model: M,
    importBasicData: Boolean = true
) {
    private val intentHelper: IntentBuilder = IntentBuilder.forClass(activity, clazz)
    private var animation: Animation = Animation.Slide

    @Suppress("UNCHECKED_CAST")
    fun addFlag(flag: Int): E {
        model.addFlag(flag)
        // Unchecked because of erasure: E must be the subclass's own type, or a caller using the
        // result as E fails with ClassCastException there.
        return this as E
    }

    @Suppress("UNCHECKED_CAST")
    fun setAnimation(animation: Animation): E {
        this.animation = animation
        // Kept in both places: the builder's copy drives the activity's transition in the launch
        // methods, and the model's copy is written as the exit animation by applyTo.
        model.animation = animation
        return this as E
    }

    @Suppress("UNCHECKED_CAST")
    fun setChannelId(channelId: String?): E {
        model.channelId = channelId
        return this as E
    }

    @Suppress("UNCHECKED_CAST")
    fun setChat(chatType: ChatType, chatId: String?): E {
        model.chatType = chatType
        model.chatId = chatId
        return this as E
    }

    @Suppress("UNCHECKED_CAST")
    fun setManagerId(managerId: String?): E {
        model.managerId = managerId
        return this as E
    }

    @Suppress("UNCHECKED_CAST")
    fun withRootFlag(): E {
        model.rootFlag = true
        return this as E
    }

    fun start() {
        // BaseNavigationActivity is tested first, so an activity of both types only gets
        // transitionAnimation.
        when(activity) {
            is BaseNavigationActivity<*> -> activity.setTransitionAnimation(animation)
            is TransitionActivity -> activity.enterAnimation = animation
            else -> {}
        }

        model.applyTo(intentHelper)
        intentHelper.start()
    }

    fun startForResult(requestCode: Int) {
        when(activity) {
            is BaseNavigationActivity<*> -> activity.setTransitionAnimation(animation)
            is TransitionActivity -> activity.enterAnimation = animation
            else -> {}
        }

        model.applyTo(intentHelper)
        intentHelper.startForResult(requestCode)
    }

    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
        // Unlike start and startForResult, this checks BaseActivity2 rather than
        // TransitionActivity.
        when(activity) {
            is BaseNavigationActivity<*> -> activity.setTransitionAnimation(animation)
            is BaseActivity2<*> -> activity.enterAnimation = animation
            else -> {}
        }

        model.applyTo(intentHelper)
        intentHelper.launchWith(activityResultLauncher)
    }

    /* Init */

    init {
        // The checks are independent ifs, not else-if, so an activity matching several types is
        // seeded by each in turn and the last match wins; an activity that is also a
        // ChatTypeActivity ends with chat set from groupType and subtitle.
        if (activity is BaseNavigationActivity<*> && importBasicData) {
            setChannelId(activity.channelId)
            setManagerId(activity.managerId)
            setChat(activity.getChatType() ?: model.chatType, activity.getSessionToken())
        }

        if (activity is PushBusFragment<*> && importBasicData) {
            setChannelId(activity.channelId)
            setManagerId(activity.managerId)
        }

        if (activity is ChatTypeBaseActivity<*> && importBasicData) {
            setChannelId(activity.channelId)
            setManagerId(activity.managerId)
            setChat(activity.chatType, activity.title)
        }

        if (activity is ChannelPushBase && importBasicData) {
            setChannelId(activity.channelId)
            setManagerId(activity.managerId)
        }

        if (activity is ChatTypeActivity && importBasicData) {
            setChannelId(activity.channelId)
            setManagerId(activity.managerId)
            setChat(activity.groupType, activity.subtitle)
        }
    }
}
