/*
 * Maps package responses to upgrade-needed booleans, handing each emission to
 * UpgradeNeededCollector on every fresh collection of the source.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.response.PackageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpgradeNeededFlow(
    private val source: Flow<PackageResponse>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UpgradeNeededCollector(collector))
    }
}
