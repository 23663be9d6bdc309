/*
 * Adds the lowercased hosts of two fixed URLs to the default hosts, dropping any URL that fails to
 * parse.
 */
package app.di2

import app.network3.DefaultHosts
import java.net.URL

val allowedHosts: Set<String> = DefaultHosts.hosts() + setOfNotNull(
  kotlin.runCatching {
    URL("https://micro-fe.vendor.example/").host.lowercase()
  }.getOrNull(),
  kotlin.runCatching {
    URL("https://account-ws.vendor.example/desk/account").host.lowercase()
  }.getOrNull(),
)
