/*
 * How a boot ended, as BootCallback reports it.
 */
package com.dordavel.channel.plugin.android.open.enumerate;

public enum BootStatus {
    SUCCESS,
    NOT_INITIALIZED,
    NETWORK_TIMEOUT,
    NOT_AVAILABLE_VERSION,
    SERVICE_UNDER_CONSTRUCTION,
    REQUIRE_PAYMENT,
    ACCESS_DENIED,
    UNKNOWN_ERROR
}
