/*
 * Treats a config as phone-only when it is not private and includes the Phone feature.
 */
package draritia

import app.composer.MobiusConfig

internal fun isPhoneOnly(config: MobiusConfig): Boolean {
    return config.isPhoneOnlyChannel
}

private val MobiusConfig.isPhoneOnlyChannel: Boolean
    get() {
        return !isPrivate && features.contains(MobiusConfig.MobiusFeature.Phone)
    }
