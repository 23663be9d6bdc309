/*
 * Filters package responses, passing downstream only those whose needToUpgrade flag is exactly
 * true.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.response.PackageResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NeedToUpgradeFilterCollector(
    private val collector: FlowCollector<PackageResponse>,
) : FlowCollector<PackageResponse> {
    override suspend fun emit(value: PackageResponse) {
        // A flag that is null or false drops the response without emitting anything.
        if (value.needToUpgrade == true) {
            collector.emit(value)
        }
    }
}
