/*
 * Pairs the latest package version with a nullable upgrade flag, both decoded by
 * kotlinx.serialization.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PackageResponse(
    val latestPackageVersion: PackageVersion,
    val needToUpgrade: Boolean?,
)
