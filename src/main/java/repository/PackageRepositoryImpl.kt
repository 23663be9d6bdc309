/*
 * Fetches a package from the remote source, then records the response's latest package version
 * through the preference store's setSearchQuery.
 */
package repository

import app.channel.remote.PackageDataSource
import app.device2.PreferenceStore
import com.dordavel.channel.desk.android.model.response.PackageResponse

class PackageRepositoryImpl(
    private val remotePackageDataSource: PackageDataSource,
    private val localPreferenceDataSource: PreferenceStore
) : PackageRepository {

    override suspend fun fetchPackage(
        packageId: String,
        version: String,
        signingKey: String,
        classesHash: String
    ): PackageResponse {
        val response =
            remotePackageDataSource.getPackage(packageId, version, signingKey, classesHash)

        // This runs only after getPackage returns, so a failed fetch writes nothing.
        localPreferenceDataSource.setSearchQuery(response.latestPackageVersion.version)

        return response
    }
}
