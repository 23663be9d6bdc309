/*
 * Shows the all-mention importance setting for a chat, optionally tied to a root message id.
 * onCreate asks the presenter for the stored level. The option controller's listener then maps a
 * picked index to an ImportanceLevel, shows it and sends it to the presenter. applyImportanceLevel
 * is the one place that syncs the description text and selected index, for both loaded and picked
 * values.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention

import com.dordavel.channel.desk.android.databinding.ActivityChatNotificationSettingAllMentionBinding
import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ifTrue
import javax.inject.Inject
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@AndroidEntryPoint
class ChatNotificationSettingAllMentionActivity :
    Hilt_ChatNotificationSettingAllMentionActivity<ActivityChatNotificationSettingAllMentionBinding>(),
    ChatNotificationSettingAllMentionView
{

    private companion object

    // Returned as intentParams; its rootMessageId is passed to both presenter calls and may be
    // null.
    private val args = ChatNotificationSettingAllMentionArgs()

    @Inject
    lateinit var presenter: ChatNotificationSettingAllMentionPresenter

    override fun getReleasable(): ChatNotificationSettingAllMentionPresenter = presenter

    private var currentImportanceLevel: ImportanceLevel = ImportanceLevel.None

    override val navigationState2: ChatNotificationSettingAllMentionArgs
        get() = args

    override fun onCreate(): Boolean {
        val channelId = channelId ?: return false
        val sessionToken = getSessionToken() ?: return false

        showScreen(this)
            .setTitle(Defaults.navigation.allMention.title.resolveString(this))
            .setIcon()

        presenter.loadImportanceLevel(channelId, args.chatType, sessionToken, args.rootMessageId)

        binding.optionController.onSelectChangeListener = {
            // This mapping mirrors applyImportanceLevel: 1 is Important, 2 is NotImportant, and 0
            // or any other index falls back to None.
            val newImportanceLevel = when(it) {
                1 -> ImportanceLevel.Important
                2 -> ImportanceLevel.NotImportant
                else -> ImportanceLevel.None
            }
            // The screen changes before the request is sent, so the new choice shows at once. If
            // the request fails, the presenter only shows an error.
            applyImportanceLevel(newImportanceLevel)
            presenter.updateImportanceLevel(
                channelId = channelId,
                chatType = args.chatType,
                chatId = sessionToken,
                rootMessageId = args.rootMessageId,
                importanceLevel = newImportanceLevel,
            )
        }
        // Returns true directly instead of calling super.onCreate.
        return true
    }

    override fun showImportanceLevel(importanceLevel: ImportanceLevel) {
        applyImportanceLevel(importanceLevel)
    }

    private fun applyImportanceLevel(importanceLevel: ImportanceLevel) {
        with(binding) {
            // The first text is the None-specific description and the second is the general one;
            // which one is used depends on whether the level is None.
            sectionGroup.description = (importanceLevel == ImportanceLevel.None).ifTrue(
                Defaults.allMentionSetting.none.description.text.resolveString(this@ChatNotificationSettingAllMentionActivity),
                Defaults.allMentionSetting.description.text.resolveString(this@ChatNotificationSettingAllMentionActivity)
            )
            optionController.selectedIndex = when(importanceLevel) {
                ImportanceLevel.None -> 0
                ImportanceLevel.Important -> 1
                ImportanceLevel.NotImportant -> 2
            }
            currentImportanceLevel = importanceLevel
        }
    }
}
