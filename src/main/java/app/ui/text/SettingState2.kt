/*
 * Groups nested footer and search text holders, each built with its own defaults.
 */
package app.ui.text

class SettingState2(
    val footer: DescriptionItem = DescriptionItem(),
    val search: PlatformSectionsModel = PlatformSectionsModel(),
)
