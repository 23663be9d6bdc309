/*
 * The entry point through which the search command selector dialogs get their view model from the
 * activity they are shown in; the activity's component implements it.
 */
package search.selector

interface SearchCommandSelectorEntryPoint {
    fun provideViewModel(): SearchCommandSelectorViewModel
}
