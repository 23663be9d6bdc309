/*
 * Holds the contact notification settings description as its single default text.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class DescriptionText14(
    val description: TextRes = TextRes(R.string.settings_notification_contact_description)
)
