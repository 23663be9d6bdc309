/*
 * Overrides c of f_2.a_2 so that, after the base call, biometric auth is turned on in the view
 * model and a translated toast confirms it. UiEventCollector passes this callback along with the
 * enable prompt.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import android.content.Context
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.ui.text.Defaults
import app.extensions.translate
import v.f_2

class EnableLockCallback(
  private val viewModel: AppLockSettingViewModel,
  private val context: Context
) : f_2.a_2() {
  override fun c(result: f_2.b_2) {
    super.c(result)
    viewModel.setBioAuthEnabled(true)
    Toast.show(context, Defaults.toasts.appLock.bioAuthEnabled.translate(context))
  }

}
