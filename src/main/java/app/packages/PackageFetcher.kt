/*
 * Fetches a package response by passing every argument unchanged to the repository's fetchPackage,
 * adding no logic of its own.
 */
package app.packages

import com.dordavel.channel.desk.android.model.response.PackageResponse
import repository.PackageRepository

class PackageFetcher(private val packageRepository: PackageRepository) {
    suspend fun fetchPackage(
        packageId: String,
        version: String,
        signingKey: String,
        classesHash: String,
    ): PackageResponse {
        return packageRepository.fetchPackage(packageId, version, signingKey, classesHash)
    }
}
