/*
 * A TextRes for the label that also carries the push notification test text.
 */
package app.ui.text

import app.res.ResourceIds

class PushNotificationTest2(
    val pushNotificationTest: TextRes = TextRes(ResourceIds.pushNotificationTest),
) : TextRes(ResourceIds.pushNotificationTestLabel)
