/*
 * Is a text resource itself and also nests separate allow and disallow texts, each with a default
 * id.
 */
package app.ui.text

import app.res.ResourceIds

class PermissionText(
    val allow: TextRes = TextRes(ResourceIds.permissionTextAllow),
    val disallow: TextRes = TextRes(
        ResourceIds.permissionTextDisallow
    )
) : TextRes(
    ResourceIds.permissionText
)
