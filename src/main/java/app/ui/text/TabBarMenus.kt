/*
 * Aggregates the action menu, bottom tab, tab and error label groups, each built by its default
 * constructor.
 */
package app.ui.text

class TabBarMenus(
    val actionMenu: ActionMenuItems = ActionMenuItems(),
    val bottomTab: BottomTabItems = BottomTabItems(),
    val error: ErrorMessages = ErrorMessages(),
    private val tab: TabItems = TabItems(),
)
