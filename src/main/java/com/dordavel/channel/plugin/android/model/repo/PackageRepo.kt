/*
 * The server's word on this plug-in version: whether it must be upgraded before it may boot.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.google.gson.annotations.SerializedName

class PackageRepo(
    @SerializedName("needToUpgrade")
    val isNeedToUpgrade: Boolean = false,
)
