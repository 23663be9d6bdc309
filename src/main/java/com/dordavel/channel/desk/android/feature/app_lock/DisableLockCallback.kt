/*
 * Overrides c of f_2.a_2 so that, after the base call, biometric auth is turned off in the view
 * model and a translated toast confirms it. UiEventCollector passes this callback along with the
 * disable prompt.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import android.content.Context
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.ui.text.Defaults
import app.extensions.translate
import v.f_2

class DisableLockCallback(
  private val viewModel: AppLockSettingViewModel,
  private val context: Context
) : f_2.a_2() {
  override fun c(result: f_2.b_2) {
    super.c(result)
    viewModel.setBioAuthEnabled(false)
    Toast.show(context, Defaults.toasts.appLock.bioAuthDisabled.translate(context))
  }
}
