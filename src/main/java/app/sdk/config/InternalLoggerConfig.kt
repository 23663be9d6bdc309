/*
 * Implements ConfigSource by always answering getConfig with null, so callers must handle a
 * missing configuration.
 */
package app.sdk.config

import com.datadog.android.api.InternalLogger

/**
 * Configuration source that holds an [InternalLogger] and provides no configuration.
 * 
 */
class InternalLoggerConfig(
    private val internalLogger: InternalLogger
) : ConfigSource {
    
    override fun getConfig(): Configuration? = null
    
    companion object
}
