/*
 * Declares a suspend fetch of a package identified by id, version, signing key and classes hash.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.PackageResponse

interface PackageDataSource {
    suspend fun getPackage(
        packageId: String,
        version: String,
        signingKey: String,
        classesHash: String,
    ): PackageResponse
}
