/*
 * Shows the participants of a chat as a list and opens a manager detail dialog when a row is
 * tapped. onCreate sets up the navigation bar and binds the adapter to the RecyclerView. It then
 * starts a ParticipantsPresenter, which fills that adapter and reports back through showCount.
 * When the count is zero or the user slides back, the followers screen opens for result with
 * request code 704. onActivityResult then decides whether this screen closes, and unhandled bus
 * events and the Refresh action are passed on to the presenter.
 */
package com.dordavel.channel.desk.android.feature.participants

import android.content.Intent
import app.activity.base.ChatTypeBaseActivity
import app.manager.list.OnManagerClickListener
import app.manager2.isCurrentAccount
import app.participants.ManagerListAdapter
import listeners.ParticipantsNavigationListener
import app.participants.ParticipantsPresenter
import app.dialog.ManagerDetailDialog
import app.dialog.ManagerDetailListener
import app.profile.launch.ProfileIntentFactory
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.Analytics
import followers.FollowersIntentBuilder
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.databinding.ActivityParticipantsBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import managerlist.ManagerCountView
import managerlist.ManagerListView

class ParticipantsActivity : ChatTypeBaseActivity<ActivityParticipantsBinding>(),
  ManagerCountView,
  ParticipantsNavigationListener,
  OnManagerClickListener {

  /** #######################################################################
   * Variables
   * ######################################################################*/

  override var presenter: ManagerListView? = null
  /**
   * The activity is passed both as the context and as the click listener, so row taps arrive in
   * onManagerClicked.
   */
  private val adapter = ManagerListAdapter(this, this)

  /** #######################################################################
   * Launch
   * ######################################################################*/

  private fun launchWithAnimation(animation: Animation) {
    // The request code 704 here is the value onActivityResult checks, so the two must change
    // together.
    FollowersIntentBuilder(this)
      .setChannelId(channelId)
      .setChat(chatType, chatId)
      .setAnimation(animation)
      .startForResult(704)
  }

  /** #######################################################################
   * Subclass methods
   * ######################################################################*/

  override fun onCreate(): Boolean {
    /* Top navigation */
    showScreen(this).setIcon()
        .setTitle(Defaults.participants.title.resolveString(this))
      .addActionWithState(ActionType.Refresh, State.Hidden)

    /* RecyclerView related initialisation */
    binding.recyclerView.adapter = adapter

    /* Presenter */
    val presenter = ParticipantsPresenter(this, adapter, channelId, chatId)
    // The presenter is started before it is stored in the field, so until the assignment below,
    // calls made through presenter?. are skipped.
    presenter.refresh()
    this.presenter = presenter

    return true
  }

  override fun onEventBusEvent(obj: Any) {
    // While the presenter field is still null, the event is dropped silently.
    presenter?.showState(obj)
  }

  override fun onAction(actionType: ActionType) {
    super.onAction(actionType)
    when (actionType) {
      ActionType.Refresh -> {
        // Refresh is hidden again before the presenter restarts, matching the Hidden state it was
        // given in onCreate.
        getNavigation().updateState(ActionType.Refresh, State.Hidden)
        presenter?.refresh()
      }
      else -> {}
    }
  }

  override fun onSlideBack() {
    launchWithAnimation(Animation.Slide)
  }

  override fun showCount(count: Int) {
    // Only an empty list acts here: a count of 0 opens the followers screen with no animation, and
    // any other count, such as 3, does nothing.
    when (count) {
      0 -> launchWithAnimation(Animation.None)
      else -> Unit
    }
  }

  override fun onManagerClicked(manager: Manager) {
    Analytics.logClickEvent("CH_EVENT_CLICK_MANAGER")
    // The second action branches on whether the tapped manager is the signed-in account. For
    // oneself it shows a leave confirmation; otherwise it shows a remove confirmation whose title
    // includes the manager's name.
    val dialog = ManagerDetailDialog(this, manager, object: ManagerDetailListener {
      override fun onSecondAction() {
        if (manager.isCurrentAccount()) {
          MondrianDialog(this@ParticipantsActivity).setTitleText(Defaults.leaveChat.confirm.resolveString(this@ParticipantsActivity))
          .setDescription(Defaults.leaveChat.confirm.description.resolveString(this@ParticipantsActivity))
            .addAction(MondrianDialog.DialogAction.Cancel)
            .addButton(Defaults.buttons.leave.resolveString(this@ParticipantsActivity), Button.ButtonType2.Primary, Button.ButtonColor2.Red) {
              presenter?.showManagerDetail(manager)
            }.show()
        } else {
          MondrianDialog(this@ParticipantsActivity).apply {
            // The resolved title is used as a format string, so the name appears only if that text
            // holds a matching placeholder for one string argument.
            val defaultString = "${Defaults.removeManager.confirm.title.resolveString(this@ParticipantsActivity)}".format(manager.getName())
            setTitleText(defaultString)
              .addAction(MondrianDialog.DialogAction.Cancel)
              .addButton(Defaults.manager.remove.label.resolveString(this@ParticipantsActivity), Button.ButtonType2.Primary, Button.ButtonColor2.Red) {
                presenter?.showManager(manager)
              }.show()
          }
        }
      }

      override fun onFirstAction() {
        // Nothing happens unless both channelId and managerId are non-null.
        channelId?.let { channelId ->
          managerId?.let {
            ProfileIntentFactory.createLauncher(this@ParticipantsActivity, channelId, it).launch(manager.id)
          }
        }
      }
    })
    dialog.show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A followers result with result code 8 closes this screen at once, and the return skips the
    // selectedIndex check below.
    if (requestCode == 704 && resultCode == 8) {
      finish()
      return
    }

    // Any other result closes the screen only when the presenter reports selectedIndex 0; a null
    // presenter never matches.
    if (presenter?.getSelectedIndex() == 0) {
      finish()
    }
  }
}
