/*
 * A function object that calls setBioAuthenticate on the view model each time it is invoked.
 */
package com.dordavel.channel.desk.android.feature.app_lock

internal class DismissAction(private val viewModel: AppLockSettingViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.setBioAuthenticate()
  }
}
