/*
 * Groups the text shown for custom field settings: each value type (boolean, date, list, number,
 * string and so on) gets its own nested holder built with that holder's defaults, while the shared
 * label, placeholder, tooltip and warning strings are TextRes values keyed by ResourceIds
 * constants.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so a call with no arguments yields the full default set and a
 * named argument replaces only that one entry.
 */
class CustomFieldSettings(
    val boolean: DescriptionMessage2 = DescriptionMessage2(),
    val date: DescriptionText20 = DescriptionText20(),
    val date_time: DescriptionText22 = DescriptionText22(),
    val emoji_scale: NumberSizeLabel = NumberSizeLabel(),
    val label: TextRes = TextRes(ResourceIds.customFieldLabel),
    val list: DescriptionOnlyText2 = DescriptionOnlyText2(),
    val list_of_number: DescribedText = DescribedText(),
    val number: DescriptionResource = DescriptionResource(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val placeholder: TextRes = TextRes(ResourceIds.customFieldPlaceholder),
    val string: DescriptionText4 = DescriptionText4(),
    val tooltip: TextRes = TextRes(ResourceIds.customFieldTooltip),
    val warning: TextRes = TextRes(ResourceIds.customFieldWarning),
)
