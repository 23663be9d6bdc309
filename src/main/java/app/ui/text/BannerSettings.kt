/*
 * Bundles seven private text groups, from banner and description to the two save actions and tags.
 * Each group is built with its own defaults unless one is passed in.
 */
package app.ui.text

/**
 * No property is public, so values enter only through constructor arguments and cannot be read
 * back from outside the class.
 */
class BannerSettings(
    private val banner: app.ui.text.SuggestionDisabledText = app.ui.text.SuggestionDisabledText(),
    private val description: app.ui.text.StateTextStrings = app.ui.text.StateTextStrings(),
    private val navigation: app.ui.text.PageTitle2 = app.ui.text.PageTitle2(),
    private val saveClose: app.ui.text.ButtonText3 = app.ui.text.ButtonText3(),
    private val saveSnooze: app.ui.text.ButtonText4 = app.ui.text.ButtonText4(),
    private val suggestionEnabled: app.ui.text.DeviceOption = app.ui.text.DeviceOption(),
    private val tags: app.ui.text.StateText = app.ui.text.StateText()
)
