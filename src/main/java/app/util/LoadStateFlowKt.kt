/*
 * Follows whether a flow of load states is still loading, for indicators that combine several.
 */
package app.util

import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<LoadState<*>>.isLoading(): Flow<Boolean> = map { it is LoadingState }
