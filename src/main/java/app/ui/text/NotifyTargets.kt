/*
 * Groups the desktop, mobile and phone notification label sets, each built by its default
 * constructor.
 */
package app.ui.text

public class NotifyTargets(
    val notifyToDesktop: NotifyDesktopItems = NotifyDesktopItems(),
    val notifyToMobile: NotifyMobileItems = NotifyMobileItems(),
    val notifyToPhone: NotifyPhoneItems = NotifyPhoneItems(),
)
