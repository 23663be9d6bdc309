/*
 * Launches the CynoNixNavigator for a channel and manager, passing the translated text of
 * the given key.
 */
package app.util2

import android.app.Activity
import app.extensions.translate
import app.permission.none.CynoNixNavigator

fun Activity.showRequiredAction(channelId: String, managerId: String, requiredActionKey: String) {
    CynoNixNavigator
        .createLauncher(this, channelId, managerId)
        .startWithPermission(translate(requiredActionKey, this))
}
