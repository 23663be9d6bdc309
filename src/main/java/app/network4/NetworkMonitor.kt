package app.network4

/**
 * Interface to monitor network connectivity changes.
 */
interface NetworkMonitor {
    /**
     * Indicate if the device currently has an active internet connection.
     *
     * @return True if the device is online, false otherwise.
     */
    fun isOnline(): Boolean

    /**
     * Clean up any resources or subscriptions held by the monitor.
     * This should be called when the monitor is no longer needed.
     */
    fun shutdown()

    /**
     * Listener interface for receiving updates about the online status.
     */
    interface OnlineStatusListener {
        /**
         * Callback invoked with the device's current online status.
         *
         * @param isOnline True if the device is connected to the internet, false otherwise.
         */
        fun onStatusChanged(isOnline: Boolean)
    }
}
