/*
 * Receives an Android share intent (plain text, one stream, or several streams) and lets the user
 * pick a channel and manager to share it into. Content is recorded only while a session token is
 * stored, and each recorded value triggers a channel fetch. The chosen channel and manager,
 * together with the shared content, go to the share-team-chats screen, which is launched for a
 * result. On success the main screen opens on the returned chat in a cleared task. The other
 * overrides send the user to other screens, mostly with new-task-clear flags.
 */
package com.dordavel.channel.desk.android.feature.share_channels

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import app.channellist.BaseChannelListActivity
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation
import com.dordavel.channel.desk.android.databinding.ActivityShareChannelListBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import app.ui.dialog.MondrianDialog
import app.extensions.registerForResult
import app.extensions.toArrayList
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import app.main.MainLauncher
import app.priririx.PririRixLauncherFactory
import pc0.CalnoTiaIntentFactory
import app.sessiontimeout.intent.SessionTimeoutIntents
import app.cydenor.CydeNorIntentFactory
import signin.SignInLauncher
import app.splash.SplashIntentFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.IntentBuilder
import java.util.ArrayList

class ShareChannelsActivity : BaseChannelListActivity<ActivityShareChannelListBinding>() {
    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API requires; every result is routed to onCydeNorChatsActivityResult.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForResult(::onCydeNorChatsActivityResult)

    /**
     * Every assignment reruns fetchChannels, so recording shared content also refreshes the
     * channel list.
     */
    private var sharedText: String? = null
        set(value) {
            field = value
            fetchChannels()
        }

    private var sharedUris: ArrayList<Uri>? = null
        set(value) {
            field = value
            fetchChannels()
        }

    /**
     * Returns true only when a session token is stored and the intent is ACTION_SEND or
     * ACTION_SEND_MULTIPLE with readable content. The signed-out branch starts sign-in and falls
     * through to return false.
     */
    override fun shouldInitialize(): Boolean {
        // Opened again from the recent tasks list: restart from the splash screen
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            // After starting the splash, return false so the old share intent is not processed.
            SplashIntentFactory.create(this)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .withAnimation(Animation.Default)
                .start()
            return false
        }

        when (ChannelDeskPreferences.getAccountId()) {
            null -> SignInLauncher.buildLaunchRequest(this)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .withAnimation(Animation.Slide)
                .launch(false)
            else -> {
                // For example, EXTRA_TEXT "hello" sets sharedText to "hello", which fetches
                // channels, and the function returns true. A missing extra returns false without
                // touching the list.
                fun processAsTextPlain(): Boolean {
                    intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                        sharedText = it
                        return true
                    }
                    return false
                }

                fun processAsImage(): Boolean {
                    // The extra is read as a Parcelable and cast to Uri, so a missing or non-Uri
                    // value gives null and the function returns false.
                    val realUriList = (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)
                        ?.let { arrayListOf(it) }

                    realUriList ?: run {
                        return false
                    }

                    sharedUris = realUriList
                    return true
                }

                // Any exception while reading the list counts as nothing shared, and the function
                // returns false.
                fun processAsImages(): Boolean {
                    try {
                        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.toArrayList()?.let {
                            sharedUris = it
                            return true
                        }
                    } catch (e: Exception) {
                    }
                    return false
                }

                when {
                    intent?.action == Intent.ACTION_SEND -> {
                        // Only the exact type "text/plain" is read as text. Any other type, such
                        // as "image/png", is read as a single stream.
                        return if (intent.type == "text/plain") processAsTextPlain() else processAsImage()
                    }
                    intent?.action == Intent.ACTION_SEND_MULTIPLE -> {
                        return processAsImages()
                    }
                    else -> return false
                }
            }
        }

        return false
    }

    /**
     * Only RESULT_OK acts. The activity finishes even when the result has no data, while any other
     * code leaves the channel list open.
     */
    private fun onCydeNorChatsActivityResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            RESULT_OK -> {
                activityResult.data?.let {
                    openShareTarget(it)
                }

                finish()
            }
            else -> {}
        }
    }

    /**
     * Reads chatId, chatType and channelId from the result and opens the main screen bound to that
     * channel, with an action that opens the chat.
     */
    private fun openShareTarget(data: Intent) {
        fun getChatType(intent: Intent): ChatType? {
            // API 33 added the class-typed getSerializableExtra. Older versions use the untyped
            // call with a safe cast, so a wrong type gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                return intent.getSerializableExtra("chatType", ChatType::class.java)
            } else {
                return intent.getSerializableExtra("chatType") as? ChatType
            }
        }

        // Any missing value returns without opening the main screen, though the caller still
        // finishes this activity.
        val chatId: String = data.getStringExtra("chatId") ?: return

        val type: ChatType = getChatType(data) ?: return

        val channelId: String = data.getStringExtra("channelId") ?: return

        MainLauncher.create(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .startWithOptional(channelId) { optionalExtra ->
                optionalExtra.setAction(
                    LaunchChatAction(
                        type,
                        chatId,
                        null
                    )
                )
            }
    }

    /**
     * Left empty, so no toast is shown here.
     */
    override fun updateChannelCount(count: Int) {}

    override fun onChannelClick(channel: Channel) {
        // Forwards the selection to releasable; nothing happens while it is null.
        getReleasable()?.fetchChannel(channel)
    }

    override fun showMfaRequiredError() {
        MondrianDialog(this)
            .setTitleText(
                Defaults.instance.screens().shareChannels().alert().title().resolveString(this)
            )
            .setDescription(
                Defaults.instance.screens().shareChannels().alert().description().resolveString(this)
            )
            .addAction(MondrianDialog.DialogAction.Ok)
            .show()
    }

    override fun updateChannel(channel: Channel, manager: Manager) {
        // A channel without a name is passed as an empty string, while null text or URIs are
        // passed through as they are.
        CydeNorIntentFactory.createIntentBuilder(this, channel.id, manager.id)
            .launchShare(activityLauncher, channel.name ?: "", sharedText, sharedUris)
    }

    override fun showSamlRequiredError(channelId: String) {
        CalnoTiaIntentFactory
            .createLauncher(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .launch(channelId)
    }

    override fun showSessionExpiredError() {
        SessionTimeoutIntents.createLauncher(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .withAnimation(Animation.None)
            .start()
    }

    override fun showPririRixError() {
        PririRixLauncherFactory
            .createLauncher(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .start()
    }

    override fun getRecyclerView(): RecyclerView = binding.channelList

    /**
     * Returns the navigation unchanged.
     */
    override fun setupNavigation(navigation: CHNavigation) = navigation
}
