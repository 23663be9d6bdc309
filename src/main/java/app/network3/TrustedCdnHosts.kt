/*
 * Holds a fixed, read-only set of three CDN host names.
 */
package app.network3

object TrustedCdnHosts {
    /**
     * Known CDN hosts.
     */
    val hosts: Set<String> = setOf(
        "cf.app.example",
        "cdn.app.example",
        "ui-cdn.app.example",
    )
}
