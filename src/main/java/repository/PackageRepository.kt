/*
 * Fetches a package response for a package id and version, sending a signing key and classes hash
 * with it.
 */
package repository

import com.dordavel.channel.desk.android.model.response.PackageResponse

interface PackageRepository {

    suspend fun fetchPackage(
        packageId: String,
        version: String,
        signingKey: String,
        classesHash: String,
    ): PackageResponse
}
