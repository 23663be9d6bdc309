/*
 * Callback through which the presenter pushes a loaded importance definition into the screen's two
 * options.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance

import app.message3.ImportantMessageDefinition
import base.BaseView2

interface ManagerNotificationDefineImportanceView : BaseView2 {
  fun setImportantMessageDefinition(importantMessageDefinition: ImportantMessageDefinition)
}
