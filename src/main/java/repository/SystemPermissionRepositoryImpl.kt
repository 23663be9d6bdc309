/*
 * Exposes a system permission as a feature toggle that is enabled exactly when the permission
 * source reports it available.
 */
package repository

import app.device.StateChecker

class SystemPermissionRepositoryImpl(
    private val systemPermissionSource: StateChecker
) : FeatureToggle {

    override val isEnabled: Boolean
        get() = systemPermissionSource.isAvailable()
}
