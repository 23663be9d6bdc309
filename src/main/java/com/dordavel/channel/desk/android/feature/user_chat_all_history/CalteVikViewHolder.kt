/*
 * Renders one row of the chat history list and reports taps on it. bind records the chat for the
 * click listener and sets the state label and the live-meet icon on top of the base holder's
 * binding. The overridden setters each toggle the visibility of their own views. onRecycled resets
 * the row so that stale content and clicks do not carry over to the next chat.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.setBold
import app.extensions.setTextColorRes
import app.extensions.translate
import app.medium.MediumIdentity
import app.userchat.holder.AbsUserChatHolder
import app.util2.ResUtils2 as LocalizedStrings
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.component.mondrian.tag.Tag
import com.dordavel.channel.desk.android.databinding.HolderCalteVikBinding
import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat

class CalteVikViewHolder(
	itemView: View,
	private val listener: (UserChat) -> Unit
)
	: AbsUserChatHolder<HolderCalteVikBinding>(itemView)
{

	companion object
	{
		fun create(parent: ViewGroup, listener: (UserChat) -> Unit): CalteVikViewHolder
		{
			val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_user_chat_history, parent, false)
			return CalteVikViewHolder(view, listener)
		}
	}

	private var boundChat: UserChat? = null

	init
	{
		// Clicks go through boundChat rather than a captured chat, so a reused holder always
		// reports the chat it currently shows.
		binding.root.setOnClickListener(::onItemClick)
	}

	private fun onItemClick(view: View)
	{
		// Taps before bind or after recycling find no chat and are dropped.
		val userChat = boundChat
			?: return

		listener(userChat)
	}

	override fun bind(userChat: UserChat, chatSession: ChatSession?, channelMedium: MediumIdentity?)
	{
		super.bind(userChat, chatSession, channelMedium)

		boundChat = userChat

		// States outside the five handled ones fall back to the default localized text.
		binding.dateText.text = when (userChat.state)
		{
			UserChatState.Initial -> translate("user_chat_info.chat_history.chat_state.ready", context)
			UserChatState.Opened  -> translate("user_chat_info.chat_history.chat_state.opened", context)
			UserChatState.Snoozed -> translate("user_chat_info.chat_history.chat_state.snoozed", context)
			UserChatState.Missed  -> translate("user_chat_info.chat_history.chat_state.missed", context)
			UserChatState.Closed  -> translate("user_chat_info.chat_history.chat_state.closed", context)
			else                  -> LocalizedStrings.getUnknownString()
		}

		binding.iconCalteVikLiveMeet.visibility =
			if (hasLiveMeet(userChat)) View.VISIBLE else View.GONE
	}

	private fun hasLiveMeet(userChat: UserChat): Boolean
	{
		return userChat.liveMeetId != null
	}

	override fun onRecycled()
	{
		super.onRecycled()

		boundChat = null

		// The setters below make these views visible again only when the next chat has the data
		// for them.
		binding.apply {
			avatar.clear()
			firstImage.visibility = View.GONE
			subtitleText.visibility = View.GONE
			titleText.visibility = View.GONE
			bodyText.visibility = View.GONE
			secondImage.visibility = View.GONE
		}
	}

	override fun setUnreadState(alert: Int, unread: Int, notResponded: Boolean)
	{
		// For example, unread 3 makes the state text bold and shows the badge with the alert and
		// unread counts, while unread 0 hides the badge.
		binding.dateText.setBold(unread > 0)

		binding.alert.apply {
			when
			{
				unread > 0 -> {
					visibility = View.VISIBLE
					updateBadges(alert, unread)
				}
				else       -> visibility = View.GONE
			}
		}

		binding.secondImage.apply {
			when
			{
				// The not-responded icon appears only when nothing is unread or alerting, as with
				// alert 0, unread 0 and notResponded true, and any unread count hides it in favour
				// of the badge.
				alert == 0 && unread == 0 && notResponded -> visibility = View.VISIBLE
				else                                      -> visibility = View.GONE
			}
		}
	}

	override fun setManager(manager: Manager?)
	{
		// The manager icon and the manager name are shown or hidden together.
		binding.firstImage.visibility =
			if (manager != null) View.VISIBLE else View.GONE

		binding.subtitleText.apply {
			manager
				?.let { m ->
					visibility = View.VISIBLE
					text = m.getName()
				}
				?: run { visibility = View.GONE }
		}
	}

	override fun setChannelMedium(channelMedium: MediumIdentity?)
	{
		// Exactly one of the app avatar, the messenger image and the default icon is shown, except
		// for the Native messenger, where both the avatar and the default icon are hidden.
		when (channelMedium)
		{
			is MediumIdentity.AppMedium       -> {
				binding.avatar.apply {
					visibility = View.VISIBLE
					setUrl(channelMedium.medium.iconUrl)
				}

				binding.iconCalteVikDefaultMedium.visibility = View.GONE
			}
			is MediumIdentity.PrimitiveMedium -> {
				binding.avatar.apply {
					channelMedium.messenger
						.let {
							when (it)
							{
								Messenger.Native -> visibility = View.GONE
								else             -> {
									visibility = View.VISIBLE
									setDefaultIcon(it.imageId, true)
								}
							}
						}
				}

				binding.iconCalteVikDefaultMedium.visibility = View.GONE
			}
			null                              -> {
				binding.iconCalteVikDefaultMedium.visibility = View.VISIBLE
				binding.avatar.visibility = View.GONE
			}
		}
	}

	override fun bindText(title: String?, subText: String?, messageColorId: Int, tags: List<String>, chatTags: Map<String, ChatTag>)
	{
		binding.titleText
			.apply()
			{
				title
					?.also { t ->
						visibility = View.VISIBLE
						text = t
					}
					?: run { visibility = View.GONE }
			}

		binding.bodyText
			.apply()
			{
				setTextColorRes(messageColorId)

				subText
					?.also { t ->
						visibility = View.VISIBLE
						// The last message gets two lines only when it is alone in the row, and a
						// title or tags limit it to one.
						maxLines = if (title == null && tags.isEmpty()) 2 else 1
						text = t
					}
					?: run { visibility = View.GONE }
			}

		binding.tagContainer
			.apply()
			{
				// Empty tags hide the container and skip setTags entirely.
				if (tags.isEmpty())
				{
					visibility = View.GONE
					return@apply
				}

				visibility = View.VISIBLE

				setTags(tags, chatTags, Tag.Size.XS)
			}
	}

	override fun setTime(time: String)
	{
		binding.timeText.text = time
	}
}
