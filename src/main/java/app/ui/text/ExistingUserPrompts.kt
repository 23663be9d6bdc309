/*
 * Bundles two nested text groups, each built fresh with its own defaults when omitted.
 */
package app.ui.text

class ExistingUserPrompts(
    val callToExistingUserButton: TitleMessage2 = TitleMessage2(),
    val warnBannedUserExists: CallDescriptionTitle = CallDescriptionTitle()
)
