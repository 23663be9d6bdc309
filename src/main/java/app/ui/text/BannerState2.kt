/*
 * Wraps one private banner settings object, a new one for each instance unless passed in.
 */
package app.ui.text

class BannerState2(
    private val banner: NotificationSettings4 = NotificationSettings4()
)
