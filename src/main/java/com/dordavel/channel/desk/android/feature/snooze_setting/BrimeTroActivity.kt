/*
 * Lets a user snooze a chat, either with a preset time from a list or with a custom date and time
 * picked in a dialog. Each choice becomes a SnoozeDuration and goes to presenter.snoozeUserChat.
 * The presenter reports back through refresh and updateUserChat. onCreate builds the preset rows
 * and then calls openChat, and the loaded chat decides whether sectionGroup1 is shown.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting

import android.view.View
import app.snooze.SnoozeDuration
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.DateFormatType
import app.util2.ResUtils2
import app.util2.TimeUtils2
import chat.actions.ChatCommandActions
import chat.actions.ChatStateListener
import com.dordavel.channel.desk.android.component.custom.date_time.DateTimeView
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView
import com.dordavel.channel.desk.android.databinding.ActivityBrimeTroBinding
import com.dordavel.channel.desk.android.enumerate.SnoozeTimeType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.UserChat
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

class BrimeTroActivity
    : BrimeTroInjectingActivity<ActivityBrimeTroBinding>(),
    ChatStateListener {

  override lateinit var presenter: ChatCommandActions

  override fun refresh() {
    Toast.showSnoozed(this)
  }

  // Shows sectionGroup1 only when the loaded chat is already snoozed.
  override fun updateUserChat(userChat: UserChat) {
    binding.sectionGroup1.visibility =
      if (userChat?.state == UserChatState.Snoozed) View.VISIBLE
      else View.GONE
  }

  // The picker starts 90 minutes ahead (1000 × 60 × 90 = 5,400,000 ms). On confirm, the gap
  // between the current local time and the picked time is sent as an ISO-8601 duration string. A
  // pick 90 minutes ahead gives about "PT1H30M", and a pick in the past gives a negative string
  // such as "PT-10M".
  private fun showCustomSnoozeDialog() {
    val dateTimeView = DateTimeView(this).apply {
      setContent(TimeUtils2.getNowMillis() + (1000L * 60 * 90))
      setLimitedDateFromNow(90L)
    }
    MondrianDialog(this)
        .addContent(dateTimeView)
        .addAction(MondrianDialog.DialogAction.Cancel)
        .addButton(
            buttonText = Defaults.buttons.confirm().resolveString(this),
            buttonType = Button.ButtonType2.Primary,
            buttonColor = Button.ButtonColor2.Blue,
            listener = {
              val snoozeTime = Instant.ofEpochMilli(dateTimeView.getTimeMillis())
                  .atZone(ZoneId.systemDefault())
                  .toLocalDateTime()
              val snoozeDurationObj = Duration.between(TimeUtils2.getNowLocalDateTime(), snoozeTime)
              val snoozeDurationString = snoozeDurationObj.toString()
              val snoozeDuration = SnoozeDuration(snoozeDurationString)
              presenter.snoozeUserChat(channelId, chatId, snoozeDuration)
            })
        .show()
  }

  override fun onCreate(): Boolean {
    showScreen(this).setIcon().setTitle(Defaults.brimeTro.title().resolveString(this))

    // Adds one clickable row per SnoozeTimeType in declaration order, showing the translated label
    // and the formatted target time. A click snoozes with that type's duration from now.
    SnoozeTimeType.entries.forEach { type ->
      binding.sectionGroup2.addView(
          DescriptionOptionItemView(this).apply {
            val snoozeTime = TimeUtils2.formatDate(type.getTimeStamp(), dateFormatStrategy = DateFormatType.IsoOptionalYear)
            title = ResUtils2.translate(this@BrimeTroActivity, type.translationKey)
            description = snoozeTime
            setOnClickListener {
              val snoozeDuration = SnoozeDuration(type.getDurationFromNow())
              presenter.snoozeUserChat(channelId, chatId, snoozeDuration)
            }
          }
      )
    }

    binding.listContainer.setOnClickListener {
      showCustomSnoozeDialog()
    }

    // Loads the chat last; its result reaches updateUserChat and controls the visibility of
    // sectionGroup1.
    presenter.openChat(channelId, chatId)
    return true
  }
}
