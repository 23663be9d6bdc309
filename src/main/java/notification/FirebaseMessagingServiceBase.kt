/*
 * The Firebase messaging service the push service builds on. The push service's notification
 * repository and ring event logger are handed to it by the app's injection (its @Inject fields):
 * onCreate runs inject once, before the service's own onCreate, through a service component that
 * the application's component builds for this service on first use.
 */
package notification

import androidx.annotation.CallSuper
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class FirebaseMessagingServiceBase : FirebaseMessagingService(), GeneratedComponentManagerHolder {
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val componentManagerLock = Any()

    private var injected = false

    @CallSuper
    override fun onCreate() {
        if (!injected) {
            injected = true
            inject()
        }
        super.onCreate()
    }

    final override fun componentManager(): ServiceComponentManager =
        componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: ServiceComponentManager(this).also { componentManager = it }
        }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Hands this service to the service component's injector for its own class.
     */
    protected abstract fun inject()
}
