/*
 * One row of a user's event list: the event, titled by its display name, with its properties as
 * key-value rows. isExpanded (the row shows its properties) and isFocused (the row the list was
 * opened for) live here, so a recycled holder reads them back on the next bind.
 */
package events

import com.dordavel.channel.desk.android.model.api.Event

class EventItem(val event: Event) {
    var isExpanded: Boolean = false

    var isFocused: Boolean = false

    val title: String?
        get() = event.displayName

    val properties: List<EventProperty>
        get() = event.property?.map?.map { (key, value) -> EventProperty(key, value) }.orEmpty()
}
