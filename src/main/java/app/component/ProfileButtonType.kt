/*
 * The buttons of a contact's profile row: the icon drawn in the round button and the key of the
 * caption under it. Meet starts a call, Mail writes an e-mail and AddLead adds the contact as a
 * lead user.
 */
package app.component

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.Call
import app.icons.PersonAdd
import app.icons.getEmailIcon
import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys
import app.ui.theme.ThemeDefaults

enum class ProfileButtonType(val textKey: TranslationKey) {
    Meet(TranslationKeys.common.call),
    Mail(TranslationKeys.common.email),
    AddLead(TranslationKeys.dial.addLeadUser);

    val icon: ImageVector
        get() = when (this) {
            Meet -> ThemeDefaults.Call.imageVector
            Mail -> ThemeDefaults.getEmailIcon().imageVector
            AddLead -> ThemeDefaults.PersonAdd.imageVector
        }
}
