/*
 * Exposes a system permission as a feature toggle that is enabled exactly when the permission
 * source reports it available.
 */
package repository

import device.SystemPermissionSource

class SystemPermissionRepositoryImpl(
    private val systemPermissionSource: SystemPermissionSource
) : FeatureToggle {

    override fun isEnabled(): Boolean {
        return systemPermissionSource.isAvailable()
    }
}
