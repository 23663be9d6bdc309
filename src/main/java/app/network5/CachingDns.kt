/*
 * Resolves hosts through the system resolver and remembers each successful answer, overwriting the
 * older one. When a later lookup fails with UnknownHostException, it falls back to the cached list
 * for that host; otherwise it rethrows.
 */
package app.network5

import app.extensions.orThrowWith
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Dns

class CachingDns : Dns {
    private val hostCache = ConcurrentHashMap<String, List<InetAddress>>()

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val addresses = InetAddress.getAllByName(hostname).toList()
            hostCache[hostname] = addresses
            addresses
        } catch (e: UnknownHostException) {
            if (hostCache.containsKey(hostname)) {
                hostCache[hostname].orThrowWith(e)
            } else {
                throw e
            }
        }
    }
}
