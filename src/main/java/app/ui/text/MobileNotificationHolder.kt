/*
 * Wraps a private DescriptionTitleHolder for the mobile notification texts.
 */
package app.ui.text

class MobileNotificationHolder(
    private val mobileNotification: DescriptionTitleHolder = DescriptionTitleHolder()
)
