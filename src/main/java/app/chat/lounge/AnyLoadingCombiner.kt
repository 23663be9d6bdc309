/*
 * Reduces one snapshot of combined values to a single loading flag and emits it.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true if any of the latest values is a LoadingState or true, otherwise false
 */
class AnyLoadingCombiner {
    suspend fun combine(collector: FlowCollector<Boolean>, arr: Array<Any?>) {
        var hasLoading = false
        for (item in arr) {
            // Only the Boolean true counts, so false, null and other values are skipped and an
            // empty array emits false.
            if (item is LoadingState || item == true) {
                hasLoading = true
                // The first match settles the result, so the rest of the array is not checked.
                break
            }
        }
        collector.emit(hasLoading)
    }
}
