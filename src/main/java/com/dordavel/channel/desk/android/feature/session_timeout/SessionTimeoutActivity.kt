/*
 * Hosts the session-timeout screen as its only content and keeps no state of its own.
 */
package com.dordavel.channel.desk.android.feature.session_timeout

import app.activity.base.bezierThemeContent as setComponent

class SessionTimeoutActivity : SessionTimeoutInjectingActivity() {

  override fun onCreate(): Boolean {
    setComponent(content = { SessionTimeoutScreen() })
    return true
  }
}
