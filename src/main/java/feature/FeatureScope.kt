/*
 * Gives a feature access to its write context, event sending, other features and the tracker. The
 * context is available either through a callback or as a returned pair.
 */
package feature

import app.store.DataStoreCache
import featurecontext.WriteContext
import featurecore.ContextUpdate

interface FeatureScope {

    fun withWriteContext(
        withFeatureContexts: Set<String> = emptySet(),
        callback: (WriteContext, ((ContextUpdate) -> Unit) -> Unit) -> Unit
    )

    fun observeContext(
        withFeatureContexts: Set<String>
    ): Pair<WriteContext, ((ContextUpdate) -> Unit) -> Unit>

    fun send(event: Any)

    fun <T: Feature2> getFeature(): T

    fun getTracker(): DataStoreCache
}
