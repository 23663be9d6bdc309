/*
 * Groups the command help texts, each defaulting to a TextResource built from its own ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds

data class CommandHelpText(
    val descriptionCommandEmpty: TextResource = TextResource(ResourceIds.commandHelpDescriptionEmpty),
    val descriptionCommandThirdparty: TextResource = TextResource(ResourceIds.commandHelpDescriptionThirdparty),
    val header: TextResource = TextResource(ResourceIds.commandHelpHeader)
)
