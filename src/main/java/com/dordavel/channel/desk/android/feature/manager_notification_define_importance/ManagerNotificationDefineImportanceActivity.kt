/*
 * Screen where a manager chooses which messages count as important, using two toggle options.
 * onCreate sets the title and stops early when the manager or channel id is missing. Otherwise it
 * asks the presenter to load the current definition and routes option clicks to the matching
 * presenter update. The presenter later calls setImportantMessageDefinition to check the options.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance

import com.dordavel.channel.desk.android.databinding.ActivityManagerNotificationDefineImportanceBinding
import app.message3.ImportantMessageDefinition
import javax.inject.Inject
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class ManagerNotificationDefineImportanceActivity
  : ManagerNotificationDefineImportanceBaseActivity<ActivityManagerNotificationDefineImportanceBinding>(), ManagerNotificationDefineImportanceView {

  companion object

  @Inject
  lateinit var presenter: ManagerNotificationDefineImportancePresenter

  override fun getReleasable(): ManagerNotificationDefineImportancePresenter = presenter

  override fun onCreate(): Boolean {
    showScreen(this).setIcon().setTitle(resolveString(Defaults.defineImportanceTitle.key, this))
    // The early return skips both the load and the click wiring, so nothing is set up without both
    // ids.
    val managerId = this.managerId ?: return false
    val channelId = this.channelId ?: return false

    presenter.loadImportantMessageDefinition(managerId)

    // option 0: default all mention, option 1: user message
    binding.controller.onOptionItemClickListener = { position, selected ->
      when (position) {
        0 -> {
          presenter.updateDefaultAllMentionImportant(channelId, selected)
        }
        1 -> {
          presenter.updateUserMessageImportant(channelId, selected)
        }
      }
    }

    return true
  }

  override fun setImportantMessageDefinition(importantMessageDefinition: ImportantMessageDefinition) {
    with(binding) {
      firstOption.setChecked(importantMessageDefinition.allMention)
      secondOption.setChecked(importantMessageDefinition.userMessage)
      // Selected indices mirror the checked flags and use the same positions as the click handler.
      // For example, allMention true and userMessage false gives [0].
      controller.selectedIndices = (arrayListOf<Int>().apply {
        if (importantMessageDefinition.allMention) add(0)
        if (importantMessageDefinition.userMessage) add(1)
      })
    }
  }
}
