/*
 * Contract for types that provide a NavigationEventDispatcher.
 */
package navigation

interface NavigationEventDispatcherOwner {
    val navigationEventDispatcher: NavigationEventDispatcher
}
