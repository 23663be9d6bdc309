/*
 * Makes the protected cancelBack callable from outside the callback through a public method.
 */
package navigation

class CancellableNavigationCallback : NavigationEventCallback() {
    fun cancel() {
        cancelBack()
    }
}
