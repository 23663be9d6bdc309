/*
 * Keeps one private title TextRes, which defaults to panelTitleTitle.
 */
package app.ui.text

import app.res.ResourceIds

class PanelTitleModel(private val title: TextRes = TextRes(ResourceIds.panelTitleTitle))
