/*
 * Private builders and install texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class BuilderInstall(
    private val builders: TextRes = TextRes(ResourceIds.builderInstallBuilders),
    private val install: TextRes = TextRes(ResourceIds.builderInstallInstall)
)
