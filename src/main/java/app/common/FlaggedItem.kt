/*
 * Requires each BaseEvent implementer to supply an isActive flag.
 */
package app.common

import app.event.BaseEvent

interface FlaggedItem : BaseEvent {
    val isActive: Boolean
}
