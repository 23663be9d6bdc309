/*
 * Caches the UserIdentityProvider that SdkCoreProvider returns for a name. It is fetched lazily
 * once that name reports as initialized, and cleared when a ManagedSdkInstance says it is
 * inactive. getInstance reads the cache without locking and falls back to captureInstance.
 * captureInstance locks on the reference and checks again, so the fetch and the callback run once
 * for each time the cache is filled.
 */
package sdk.instance

import core.ManagedSdkInstance
import identity.UserIdentityProvider
import java.util.concurrent.atomic.AtomicReference
import provider.SdkCoreProvider

/**
 * Holds an SDK instance that is looked up by name.
 *
 * The instance is retrieved once it has been initialized, and it is dropped again
 * as soon as it reports that it is no longer active.
 *
 * @property sdkInstanceName Name used to retrieve the SDK instance.
 * @property onSdkInstanceCaptured Callback function invoked after an SDK instance is
 * retrieved.
 */
class SdkInstanceHolder(
    private val sdkInstanceName: String?,
    private val onSdkInstanceCaptured: (UserIdentityProvider) -> Unit
) {
    private val instance = AtomicReference<UserIdentityProvider>(null)

    private fun captureInstance(): UserIdentityProvider? {
        return synchronized(instance) {
            var retrievedProvider = instance.get()
            if (retrievedProvider == null && SdkCoreProvider.isInitialized(sdkInstanceName)) {
                retrievedProvider = SdkCoreProvider.getInstance(sdkInstanceName)
                instance.set(retrievedProvider)
                onSdkInstanceCaptured(retrievedProvider)
            }
            retrievedProvider
        }
    }

    fun getInstance(): UserIdentityProvider? {
        return instance.get()?.let {
            // Providers that are not a ManagedSdkInstance are returned as they are; only managed
            // ones are checked for activity.
            val isActivated = (it as? ManagedSdkInstance)?.isActive() ?: return@let it
            if (!isActivated) {
                // compareAndSet clears the cache only if no other thread has already replaced it.
                // This call then returns null, and the next call fetches again.
                instance.compareAndSet(it, null)
                return null
            }
            it
        } ?: captureInstance()
    }
}
