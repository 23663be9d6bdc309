/*
 * Combines one plain description text resource with four nested groups; any field can be replaced
 * through a named constructor argument.
 */
package app.ui.text

import app.res.ResourceIds

class ChannelSetupStrings(
    val allowOperator: HelperTextTitle2 = HelperTextTitle2(),
    val description: TextRes = TextRes(ResourceIds.CHANNEL_SETUP_STRINGS_DESCRIPTION),
    val quickPublish: TitleSimple = TitleSimple(),
    val routing: TitleText26 = TitleText26(),
    val welcomeMessage: PlaceholderTitle = PlaceholderTitle()
)
