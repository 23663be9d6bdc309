/*
 * Holds one UiText for the no-authorization message, from ResourceIds.noAuthorization.
 */
package app.ui.text

import app.res.ResourceIds

class NoAuthorizationText(
    val no_authorization: UiText = UiText(ResourceIds.noAuthorization)
)
