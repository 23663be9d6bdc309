/*
 * Is itself the username error TextRes and adds a server-error description, and its generated
 * equals compares only description.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class ExtendedDescriptionText(
    val description: TextRes = TextRes(R.string.settings_profile_username_error_server)
) : TextRes(R.string.settings_profile_username_error)
