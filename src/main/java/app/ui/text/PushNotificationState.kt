/*
 * Wraps a single push notification text model, which is built with no arguments by default.
 */
package app.ui.text

class PushNotificationState(
    val pushNotification: TestState = TestState()
)
