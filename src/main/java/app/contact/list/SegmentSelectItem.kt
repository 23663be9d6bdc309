/*
 * Row type for the single segment-select entry in the contact list.
 */
package app.contact.list

import app.count.Countable

class SegmentSelectItem : ActionType {
  val segment: Countable
    get() = throw NullPointerException()
}
