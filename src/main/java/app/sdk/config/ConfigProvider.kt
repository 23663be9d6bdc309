package app.sdk.config

/**
 * Interface for providing SDK configuration.
 * 
 */
interface ConfigProvider {
    
    /**
     * Returns the current configuration.
     * 
     * @return The configuration interface, or null if not available
     */
    fun getConfig(): Configuration?
}
