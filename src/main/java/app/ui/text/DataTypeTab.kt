/*
 * Combines the nested dataType and tab groups with a title TextRes from dataTypeTabTitle.
 */
package app.ui.text

import app.res.ResourceIds

data class DataTypeTab(
    val dataType: DeletionAndArchiveDescription = DeletionAndArchiveDescription(),
    val tab: AlertTypeText = AlertTypeText(),
    val title: TextRes = TextRes(ResourceIds.dataTypeTabTitle)
)
