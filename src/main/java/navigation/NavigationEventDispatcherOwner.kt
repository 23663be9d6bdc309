/*
 * Contract for types that provide a NavigationEventDispatcher.
 */
package navigation

import androidx.navigationevent.NavigationEventDispatcher

interface NavigationEventDispatcherOwner {
    val navigationEventDispatcher: NavigationEventDispatcher
}
