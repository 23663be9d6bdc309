/*
 * Builds a LiveKit ClientInfo describing this Android device from fixed strings and Build fields.
 */
package app.network

import android.os.Build
import livekit.LivekitModels.ClientInfo

fun buildClientInfo(): ClientInfo {
    val builder = ClientInfo.newBuilder()
    builder.setSdk(ClientInfo.SDK.ANDROID)
    builder.setVersion("2.20.2")
    builder.setOs("android")
    builder.setOsVersion(Build.VERSION.RELEASE.orEmpty())
    val manufacturer = Build.MANUFACTURER.orEmpty()
    val model = Build.MODEL.orEmpty()
    // Trimming removes the leftover edge space when the manufacturer or model is empty.
    builder.setDeviceModel("$manufacturer $model".trim())
    return builder.build()
}
