/*
 * Keeps a TooltipState3 privately as panelList, created through its no-argument constructor.
 */
package app.ui.text

class PanelListHolder(
    private val panelList: TooltipState3 =
        TooltipState3(),
)
