/*
 * Emits each PackageResponse's latestPackageVersion downstream, so the paired flow yields one
 * version per response, in source order.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.response.PackageResponse
import com.dordavel.channel.desk.android.model.response.PackageVersion
import kotlinx.coroutines.flow.FlowCollector

internal class PackageVersionMappingCollector(
    private val collector: FlowCollector<PackageVersion>,
) : FlowCollector<PackageResponse> {
    override suspend fun emit(value: PackageResponse) {
        collector.emit(value.latestPackageVersion)
    }
}
