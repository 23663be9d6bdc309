/*
 * Supplies the DeskApi service client to callers that need one.
 */
package app.network5

interface DocumentApiProvider {
    fun getServiceClient(): DeskApi
}
