/*
 * Shows a short in-app notification for an incoming message as a sliding card with the sender's
 * avatar, name and message text. show fills the card, starts the slide-in animation, and hide runs
 * when that animation ends. The card's state is currentMessage plus the disposables from a channel
 * lookup. hide clears both, and so does each new show. Tapping the card opens the main screen for
 * the message's channel and passes along an action that opens the chat.
 */
package com.dordavel.channel.desk.android.custom.view.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.base.disposable.DisposableView
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar
import com.dordavel.channel.desk.android.databinding.ViewChEldaDexBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.Animation as ScreenAnimation
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.messageContentText
import com.dordavel.channel.desk.android.model.entity.person.getName
import com.dordavel.channel.desk.android.model.event.PushBus
import app.di3.AppComponent
import app.extensions.addToWithAction
import app.extensions.subscribeEvents
import app.extensions.withEnterExitAnimation
import app.extensions.withIntentFlags
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Message
import app.launch.action.LaunchChatExtraAction
import app.main.MainActionHolder
import app.main.MainLauncher
import app.entrypoint.EntryPoints
import app.res.TransitionAnim
import usecase.channel.GetChannelUseCase as GetChannelFromLocalUseCase
import app.util2.FormatUtils2
import app.util2.IntentBuilder
import html.SpannedHtml
import kotlinx.coroutines.rx3.rxMaybe

class CHEldaDex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DisposableView<ViewChEldaDexBinding>(
    context, attrs, defStyleAttr
) {
    /**
     * Lazy, so the dependency lookup runs only when a message from another channel first needs
     * that channel's profile.
     */
    private val getChannelFromLocalUseCase: GetChannelFromLocalUseCase by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java).subscriptionManager()
    }

    private val slideInAnimation: Animation = AnimationUtils.loadAnimation(context, TransitionAnim.eldaDex).apply {
        // The listener ties the card's lifetime to the animation: the card becomes visible when
        // the animation starts, and hide runs when it ends, so each push dismisses itself.
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.contentLayout.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                hide()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * This is the message being shown. A click is handled only while it is non-null, and hide
     * resets it.
     */
    private var currentMessage: Message? = null

    init {
        binding.contentLayout.setOnClickListener { onPushClicked(context, it) }
    }

    /**
     * If the message has no channelId or chatId, the return leaves the whole method, so hide is
     * skipped and the card stays until its animation ends.
     */
    private fun onPushClicked(context: Context, view: View) {
        currentMessage?.let { safeMessage ->
            val channelId = safeMessage.channelId ?: return
            val chatId = safeMessage.chatId ?: return

            // The callback receives the launcher's holder so that the main screen can open the
            // chat once it is launched.
            MainLauncher.create(context)
                .withEnterExitAnimation(ScreenAnimation.None, ScreenAnimation.Default)
                .withIntentFlags(IntentBuilder.singleTopFlags)
                .startWithOptional(channelId) { optionalExtra -> emitMessageEvent(safeMessage, chatId, optionalExtra) }
        }
        hide()
    }

    private fun bindChannelProfile(channel: Channel?) {
        binding.secondAvatar.setProfile(channel)
    }

    /**
     * clearAnimation stops the slide-in, and clearAll cancels any pending channel lookup
     * so it cannot bind an avatar after the card is gone.
     */
    fun hide() {
        binding.contentLayout.clearAnimation()
        binding.contentLayout.visibility = GONE
        clearAll()
        currentMessage = null
    }

    fun show(item: PushBus, channelId: String?) {
        // Cancels a lookup from an earlier push first, so a slow result cannot put the wrong
        // channel's avatar on this card.
        clearAll()
        currentMessage = item.message

        // A message from another channel also shows that channel's avatar
        val isOtherChannel = channelId != item.message.channelId
        if (isOtherChannel) {
            binding.secondAvatar.visibility = VISIBLE
            rxMaybe { getChannelFromLocalUseCase(item.message.channelId) }
                .subscribeEvents { channel -> bindChannelProfile(channel) }
                .addToWithAction(this, Action.BindChannel)
            with(binding.avatar) {
                // Shrinks the person avatar and shifts it 30dp right so it sits beside the channel
                // avatar. The else branch restores zero padding and the larger size.
                setPadding(FormatUtils2.dpToPx(context, 30), 0, 0, 0)
                setSize(Avatar.Size.Size36)
            }
        } else {
            binding.secondAvatar.visibility = GONE
            with(binding.avatar) {
                setPadding(0, 0, 0, 0)
                setSize(Avatar.Size.Size42)
            }
        }

        binding.avatar.setProfile(item.person)
        binding.bodyText.text = item.person?.getName()
        // Whisper messages without a log get a plain-text title and a visible subtitle. All other
        // messages are rendered as HTML.
        binding.titleText.text = (if (item.message.log == null && item.message.isWhisper) {
            "(${item.message.messageContentText}"
        } else {
            SpannedHtml.fromHtml(item.message.messageContentText)
        })
        binding.subtitleText.isVisible = (item.message.log == null && item.message.isWhisper)
        binding.contentLayout.visibility = VISIBLE
        binding.contentLayout.startAnimation(slideInAnimation)
    }

    companion object {
        /**
         * The rootMessageId is passed only for messages not shown in the main stream, so the chat
         * opens on that message's thread. Stream messages pass null.
         */
        fun emitMessageEvent(message: Message, chatId: String, optionalExtra: MainActionHolder) {
            optionalExtra.setAction(
                LaunchChatExtraAction(
                    message.chatType,
                    chatId,
                    if (message.shouldShowInStream) null else message.rootMessageId
                )
            )
        }
    }
}
