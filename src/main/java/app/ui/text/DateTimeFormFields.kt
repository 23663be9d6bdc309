/*
 * Pairs the nested date and datetime groups with three TextRes labels: the name label, the name
 * placeholder and the phone placeholder.
 */
package app.ui.text

import app.res.ResourceIds

data class DateTimeFormFields(
    val date: AutoWithdrawalModalText = AutoWithdrawalModalText(),
    val datetime: ChartToggleLabels = ChartToggleLabels(),
    val nameLabel: TextRes = TextRes(ResourceIds.dateTimeFormNameLabel),
    val namePlaceholder: TextRes = TextRes(ResourceIds.dateTimeFormNamePlaceholder),
    val phonePlaceholder: TextRes = TextRes(ResourceIds.dateTimeFormPhonePlaceholder),
)
