/*
 * Shows the threads screen as edge-to-edge themed content and finishes the activity when the
 * screen navigates back.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.activity.base.bezierThemeContent

class ThreadsActivity : ThreadsActivityBase() {
  override fun onCreate(): Boolean {
    bezierThemeContent(edgeToEdge = true) {
      ThreadsScreen(onNavigateBack = { finish() })
    }
    return true
  }
}
