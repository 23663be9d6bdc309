/*
 * Converts each package response to a plain Boolean upgrade flag.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.response.PackageResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UpgradeNeededCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PackageResponse> {
    override suspend fun emit(value: PackageResponse) {
        // A null needToUpgrade counts as false, so only an explicit true asks for an upgrade.
        collector.emit(value.needToUpgrade == true)
    }
}
