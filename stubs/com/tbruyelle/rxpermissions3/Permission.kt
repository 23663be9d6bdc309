/*
 * Stand-in for RxPermissions' Permission (the library is served from JitPack, not here): one
 * requested permission, whether it was granted, and whether the app should show a rationale.
 */
package com.tbruyelle.rxpermissions3

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean,
)
