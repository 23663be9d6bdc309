/*
 * Contract for a view that shows event items, optionally focusing one by id.
 */
package app.focus

import events.EventItem

interface EventListView {
    fun showEventItems(eventItems: List<EventItem>?, focusId: String?)
    fun reset()
}
