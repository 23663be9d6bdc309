/*
 * The date header the event list puts before the first event of each day.
 */
package events

data class EventDateItem(val title: String?)
