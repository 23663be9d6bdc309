/*
 * PushNotificationTest3 is itself a TextRes for its own id and nests a TimeoutText entry.
 */
package app.ui.text

import app.res.ResourceIds

class PushNotificationTest3(val pushNotificationTest: TimeoutText = app.ui.text.TimeoutText())
    : TextRes(ResourceIds.pushNotificationTest3) {
}
