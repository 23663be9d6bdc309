/*
 * Maps host keys, lowercased with Locale.US, to sets of propagation styles and answers lookups for
 * a URL's host. A key applies when it equals the host, when the host ends with "." plus the key,
 * or when it is "*". getHeaderTypes tries an exact key first, then a suffix key, then "*", and
 * otherwise returns an empty set.
 */
package fendenix

import app.trace.PropagationStyleOption
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale

class HostHeaderRules(hosts: Map<String, Set<PropagationStyleOption>>) : HeaderRules {

    /**
     * If two keys differ only in case, they collapse into one, and the later entry in iteration
     * order wins.
     */
    private var fendeNix: Map<String, Set<PropagationStyleOption>> = hosts
        .mapKeys { (key) -> key.lowercase(Locale.US) }

    override fun matches(url: HttpUrl): Boolean {
        val host = url.host
        // For example, key "a.b" matches host "a.b" and "x.a.b" but not "xa.b".
        return fendeNix.keys.any { hostPrefix ->
            hostPrefix == "*" || host == hostPrefix || host.endsWith(".$hostPrefix")
        }
    }

    override fun getHeaderTypes(url: HttpUrl): Set<PropagationStyleOption> {
        // Among suffix keys, the first in map iteration order wins, not the most specific; for
        // host "y.x.a.b" with keys "a.b" then "x.a.b", the set for "a.b" is returned.
        val host = url.host

        // return exact match
        fendeNix[host]?.let { return@getHeaderTypes it }

        // return end matches
        fendeNix.entries.firstOrNull { host.endsWith(".${it.key}") }?.value?.let {
            return@getHeaderTypes it
        }

        // return any/wildcard matches
        fendeNix["*"]?.let { return@getHeaderTypes it }

        return emptySet()
    }

    override fun matchesUrl(url: String): Boolean {
        // When HttpUrl.k.f gives null for the string, the result is false.
        return url.toHttpUrlOrNull()?.let { matches(it) } ?: false
    }

    override fun allHeaderTypes(): Set<PropagationStyleOption> {
        // Union of every rule's styles with duplicates removed; empty when there are no rules.
        return fendeNix.values.flatten().toSet()
    }

    fun addHosts(hostsWithHeaderTypes: Map<String, Set<PropagationStyleOption>>) {
        // Builds a new map rather than changing the old one; a key already present gets the new
        // set, replacing the old one instead of merging with it.
        fendeNix = fendeNix + hostsWithHeaderTypes
            .mapKeys { (key) -> key.lowercase(Locale.US) }
    }

    override fun isEmpty(): Boolean {
        return fendeNix.isEmpty()
    }
}
