/*
 * Maps a flow of package responses to their latest package versions; each collect call collects
 * the source again through a fresh PackageVersionMappingCollector.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.response.PackageResponse
import com.dordavel.channel.desk.android.model.response.PackageVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PackageVersionMappingFlow(
    private val source: Flow<PackageResponse>,
) : Flow<PackageVersion> {
    override suspend fun collect(collector: FlowCollector<PackageVersion>) {
        source.collect(PackageVersionMappingCollector(collector))
    }
}
