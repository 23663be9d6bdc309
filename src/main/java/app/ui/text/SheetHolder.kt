/*
 * Wraps the sheet's more-setting selection texts behind a single property.
 */
package app.ui.text

class SheetHolder(
    val sheet: SelectMoreSettingTexts = SelectMoreSettingTexts()
)
