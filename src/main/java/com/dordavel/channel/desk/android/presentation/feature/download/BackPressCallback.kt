/*
 * An always-enabled callback that consumes back presses and does nothing with them.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback : OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {
    // no-op
  }
}
