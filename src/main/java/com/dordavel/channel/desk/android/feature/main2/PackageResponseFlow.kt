/*
 * Each collect call starts a new upstream collection and wraps the collector in
 * NeedToUpgradeFilterCollector, so only responses that need an upgrade reach it.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.response.PackageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PackageResponseFlow(
    private val upstream: Flow<PackageResponse>,
) : Flow<PackageResponse> {
    override suspend fun collect(collector: FlowCollector<PackageResponse>) {
        upstream.collect(NeedToUpgradeFilterCollector(collector))
    }
}
