/*
 * Renders the paid-plan screen inside the Bezier theme with the primary background and
 * edge-to-edge off, and finishes the activity when that screen's close action fires.
 */
package com.dordavel.channel.desk.android.feature.meet_need_paid_plan

import app.ui.theme.BezierTheme
import app.activity.base.bezierThemeContent

class MeetNeedPaidPlanActivity : MeetNeedPaidPlanActivityBase() {
  override fun onCreate(): Boolean {
    bezierThemeContent(
      edgeToEdge = false,
      contentColor = { BezierTheme.colors.backgroundPrimary }
    ) {
      MeetNeedPaidPlanScreen {
        finish()
      }
    }
    return true
  }
}
