/*
 * Adds the lowercased hosts of two fixed URLs to the trusted CDN hosts, dropping any URL that fails to
 * parse.
 */
package app.di2

import app.network3.TrustedCdnHosts
import java.net.URL

val allowedHosts: Set<String> = TrustedCdnHosts.hosts + setOfNotNull(
  kotlin.runCatching {
    URL("https://micro-fe.vendor.example/").host.lowercase()
  }.getOrNull(),
  kotlin.runCatching {
    URL("https://account-ws.vendor.example/desk/account").host.lowercase()
  }.getOrNull(),
)
