/*
 * Combines MessageScope and ScopeComponent and exposes an IndexedMessageRepository through
 * getScope.
 */
package app.splash.port

import repository.IndexedMessageRepository
import messaging.MessageScope
import scope.ScopeComponent

interface SplashScope : MessageScope, ScopeComponent {
    fun getScope(): IndexedMessageRepository
}
