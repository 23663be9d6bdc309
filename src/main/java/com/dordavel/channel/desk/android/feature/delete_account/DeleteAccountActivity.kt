/*
 * Shows an account-deletion confirmation screen titled with the default settings label. Tapping
 * the button asks the presenter to delete the account, and the presenter reports back through the
 * DeleteAccountView callback onSuccess. onSuccess then starts logout in a new cleared task with no
 * animation.
 */
package com.dordavel.channel.desk.android.feature.delete_account

import app.activity.base.BaseNavigationActivity
import com.dordavel.channel.desk.android.databinding.ActivityDeleteAccountBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import deleteaccount.DeleteAccountPresenter
import deleteaccount.DeleteAccountPresenterImpl
import deleteaccount.DeleteAccountView
import io.channel.bezier.component.Checkbox
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.IntentBuilder

class DeleteAccountActivity : BaseNavigationActivity<ActivityDeleteAccountBinding>(), DeleteAccountView {

  /**
   * The presenter is built at field initialization with this activity as its view, so it exists
   * before onCreate runs. releasable hands out this same instance.
   */
  private var presenter: DeleteAccountPresenter = DeleteAccountPresenterImpl(this)

  override fun onCreate(): Boolean {

    val settingsTitle = Defaults.instance.settings().defaultSetting().value()
    this.showScreen(this).setIcon().setTitle(settingsTitle.resolveString(this))

    // The delete button is only enabled while the agreement box is checked
    binding.checkbox.setOnCheckChangedListener { state ->
      binding.button.isEnabled = state == Checkbox.CheckboxState.On
    }
    // The click goes through releasable, which returns the presenter field, so the button and the
    // base class share one presenter.
    binding.button.setOnClickListener { getReleasable().deleteAccount() }

    return true
  }

  override fun getReleasable(): DeleteAccountPresenter = this.presenter

  override fun onSuccess() {
    LogoutActivityLauncher(this)
      .addFlag(IntentBuilder.newTaskClearFlags)
      .setAnimation(Animation.None)
      .start()
  }
}
