/*
 * Returns the translated label for the permission dialog's settings button, taken from
 * Defaults.instance's defaultPn2 group key.
 */
package app.devicecontact

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object PermissionSubtitleProvider {

    @Composable
    fun permissionSubtitle(): String {
        return Defaults.instance
            .defaultPn2
            .group
            .key
            .translate()
    }
}
