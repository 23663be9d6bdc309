/*
 * Acts as a TextRes itself while also carrying a nested text field.
 */
package app.ui.text

import app.res.ResourceIds

data class PushNotificationTest(
    val pushNotificationTest: TextRes = TextRes(ResourceIds.jo),
) : TextRes(ResourceIds.io)
