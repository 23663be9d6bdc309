/*
 * Lets the user change their password through three text fields and a Done action. Every edit
 * sends all three texts to the injected presenter. The presenter answers through
 * showValidationResults and setDoneEnabled, which update the rule grid and the Done state. Done
 * sends the texts keyed by field name to changePassword, and failures come back through
 * handleError onto the matching section group. Success shows a toast and then logs out, and an
 * Unauthorized channel event logs out directly.
 */
package com.dordavel.channel.desk.android.feature.password_setting

import android.view.View
import app.extensions.ifNonNull
import app.password.PasswordRule
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.custom.password_viewer.PasswordViewer
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivitySettingPasswordBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import com.dordavel.channel.desk.android.model.error.Error
import app.resources.ResourceIds
import javax.inject.Inject

class PasswordSettingActivity : PasswordSettingBaseActivity<ActivitySettingPasswordBinding>(), PasswordSettingView {

  override fun logScreenName(): String {
    return "CH_PAGE_CHANGE_PASSWORD"
  }

  @Inject
  lateinit var presenter: PasswordSettingPresenterApi

  override fun getReleasable(): PasswordSettingPresenterApi = presenter

  /**
   * The keys are the names used both in error.field and in the changePassword request. textField3
   * holds the current password, textField1 the new one and textField2 the confirmation. The map is
   * lazy so that binding is read only once it exists.
   */
  private val fields: Map<String, Pair<TextField, SectionGroup>> by lazy {
    mapOf(
      "password" to Pair(binding.textField3, binding.sectionGroup3),
      "newPassword" to Pair(binding.textField1, binding.sectionGroup1),
      "newPasswordConfirmation" to Pair(binding.textField2, binding.sectionGroup2)
    )
  }

  override fun onCreate(): Boolean {
    showScreen(this).setIcon().setTitle(Defaults.changePassword.title.resolveString(this))
            .addActionWithText(ActionType.Done, State.Disabled, Defaults.buttons.done.resolveString(this))

    /* Every field revalidates all three passwords on change */
    val onTextChange: (String) -> Unit = {
      presenter.validatePasswords(binding.textField3.text, binding.textField1.text, binding.textField2.text)
    }

    // Each of the three fields gets the same listener and its own PasswordViewer.
    fields.values.map { it.first }.forEach { field ->
      field.onTextChangeListener = onTextChange

      PasswordViewer(this).attachTextField(field)
    }

    // The rule grid is visible only while the new-password field has focus.
    binding.textField1.onFocusChangeListener = { _: TextField, hasFocus: Boolean ->
      when (hasFocus) {
        true -> binding.passwordRuleGrid.visibility = View.VISIBLE
        false -> binding.passwordRuleGrid.visibility = View.GONE
      }
    }

    binding.textField3.requestFocus()
    return true
  }

  override fun handleError(error: Error, requestFocus: Boolean): Boolean {
    // A null or unknown error.field finds no entry, so this returns false and the error is left to
    // the caller. Any matching key returns true, with focus moved first when requestFocus is set.
    return fields[error.field]?.let { (field, sectionGroup) ->
      if (requestFocus) {
        field.requestFocus()
      }
      if (error.field == "newPassword") {
        /* Errors on the new password are not shown below its field */
        true
      } else {
        sectionGroup.visibility = View.VISIBLE
        sectionGroup.error = error.message
        true
      }
    }.ifNonNull(true, false)
  }

  override fun showPasswordChangedAndLogout() {
    Toast.show(this, Defaults.changePassword.success.message.resolveString(this), Toast.ResourceIcon(ResourceIds.toastIcon))
    logout()
  }

  override fun showValidationResults(results: Map<PasswordRule, Boolean>) {
    binding.passwordRuleGrid.setValidationResults(results)
  }

  override fun setDoneEnabled(enabled: Boolean) {
    // Done is shown as Visible when enabled, and as Disabled otherwise, never Hidden.
    getNavigation().updateState(ActionType.Done, if (enabled) State.Visible else State.Disabled)
  }

  override fun clearErrors() {
    // Only the error text is cleared; section groups made visible by handleError stay visible.
    fields.values.map { it.second }.forEach {
      it.error = null
    }
  }

  override fun onAction(actionType: ActionType) {
    super.onAction(actionType)
    when (actionType) {
      ActionType.Done -> {
        // The current text of each field is sent under its key: password, newPassword and
        // newPasswordConfirmation.
        presenter.changePassword(fields.mapValues { it.value.first.text })
      }
      else -> {
      }
    }
  }

  override fun handleChannelEvent(channelEvent: ChannelEvent, data: Any?) {
    when (channelEvent) {
      ChannelEvent.Unauthorized -> {
        logout()
      }
      else -> {
      }
    }

  }

  private fun logout() {
      // Logout opens with no animation, both after a successful change and on Unauthorized.
      LogoutActivityLauncher(this)
        .setAnimation(Animation.None)
        .start()
  }
}
