/*
 * The skeleton shows when it is forced or while the history load state is a LoadingState;
 * otherwise it is hidden.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState

internal fun combineSkeleton(
    forceSkeleton: Boolean,
    loadState: LoadState<out HistoryState>
): Boolean {
    return forceSkeleton || loadState is LoadingState
}
