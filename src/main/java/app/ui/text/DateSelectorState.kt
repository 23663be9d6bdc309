/*
 * Groups the date selector, empty view and sub-tab models, and exposes only the sub-tab.
 */
package app.ui.text

internal class DateSelectorState(
    private val dateSelector: DeselectedState = DeselectedState(),
    private val emptyView: TitleDescriptionState = TitleDescriptionState(),
    private val subTab: ContactSources = ContactSources()
) {

    /**
     * Returns the stored sub-tab instance itself.
     */
    fun getSubTab(): ContactSources {
        return subTab
    }
}
