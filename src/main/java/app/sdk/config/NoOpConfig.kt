/*
 * Lets callers hold a ConfigSource that never supplies a Configuration.
 */
package app.sdk.config

/**
 * No-op configuration source that always returns null.
 */
class NoOpConfig : ConfigSource {
    
    override fun getConfig(): Configuration? = null
}
