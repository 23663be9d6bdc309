/*
 * Validates a package by sending its id and version to the desk API, with the signing key and
 * classes hash wrapped together as one hash in the request body.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.request_body.ValidatePackageRequestBody
import com.dordavel.channel.desk.android.model.response.PackageResponse

class PackageRemoteDataSourceImpl(
  private val channelService: DeskApi,
) : PackageDataSource {

  override suspend fun getPackage(
    packageId: String,
    version: String,
    signingKey: String,
    classesHash: String
  ): PackageResponse {
    return channelService.validatePackage(
      packageId,
      version,
      ValidatePackageRequestBody(
        ValidatePackageRequestBody.Hash(signingKey, classesHash),
      ),
    )
  }
}
