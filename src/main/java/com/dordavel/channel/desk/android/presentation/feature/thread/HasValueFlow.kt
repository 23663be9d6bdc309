/*
 * Converts a flow of optional strings into a flow of Booleans that is true whenever the current
 * value is non-null, via NonNullCheckCollector.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasValueFlow constructor(private val upstream: Flow<String?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonNullCheckCollector(collector))
    }
}
