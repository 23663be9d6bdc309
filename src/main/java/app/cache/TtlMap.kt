/*
 * Keeps values with a fixed lifetime set at insertion, storing each with its expiry in clock
 * milliseconds. Expiry is checked lazily. get drops a single stale key, while size, isEmpty and
 * the collection views first sweep the whole store through purgeExpired. put also sweeps once the
 * clock has moved more than half the TTL past construction time. containsKey and containsValue go
 * through get and values, so they follow the same expiry rule.
 */
package app.cache

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.DurationUnit

private data class TTLItem<V>(
    private val value: V,
    private val expiresAt: Long,
) {
    fun getValue(): V = value
    fun getExpiresAt(): Long = expiresAt
}

/**
 * Time-based TTL cache.
 * - TTL is set at put(); newer puts overwrite previous values.
 * - get/containsKey/size/keys/values/entries/isEmpty drop entries whose expiry time lies before the current clock time.
 * - The clock is injectable.
 */
class TtlMap<K, V>(
    private val ttl: Duration,
    private val clock: () -> Long = { SystemClock.elapsedRealtime() },
) : MutableMap<K, V> {

    private val store = mutableMapOf<K, TTLItem<V>>()
    // Set once at construction and never reassigned, so it is the fixed reference point for the
    // sweep check in put.
    private val lastPurgeAt = now()

    private fun now(): Long = clock.invoke()

    private fun purgeExpired() {
        val current = now()
        val iterator = store.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // The comparison is strict, so an entry whose expiry equals the current time still
            // counts as live.
            if (entry.value.getExpiresAt() < current) {
                iterator.remove()
            }
        }
    }

    override fun get(key: K): V? {
        val item = store[key] ?: return null
        // Example: a 10 s TTL put at clock 1000 gives expiry 11000. get at 11000 returns the
        // value; at 11001 it removes the key and returns null.
        return if (item.getExpiresAt() < now()) {
            store.remove(key)
            null
        } else {
            item.getValue()
        }
    }

    override fun put(key: K, value: V): V? {
        val current = now()
        val ttlMillis = ttl.toLong(DurationUnit.MILLISECONDS)
        // With a 10 s TTL and construction at clock 0, every put after clock 5000 sweeps the store
        // first.
        if (current - lastPurgeAt > ttlMillis / 2) {
            purgeExpired()
        }
        val expires = current + ttlMillis
        val previous = store.put(key, TTLItem(value, expires))
        return previous?.takeIf { it.getExpiresAt() >= current }?.getValue()
    }

    override fun remove(key: K): V? = store.remove(key)?.getValue()

    override fun putAll(from: Map<out K, V>) {
        from.forEach { (k, v) -> put(k, v) }
    }

    override fun clear() = store.clear()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            purgeExpired()
            // The entries are fresh copies, so setValue on them changes neither the stored items
            // nor their expiry.
            return store.entries.map { MutableEntry(it.key, it.value.getValue()) }.toMutableSet()
        }

    override val keys: MutableSet<K>
        get() {
            purgeExpired()
            return store.keys
        }

    override val values: MutableCollection<V>
        get() {
            purgeExpired()
            return store.values.map { it.getValue() }.toMutableList()
        }

    override val size: Int
        get() {
            purgeExpired()
            return store.size
        }

    override fun isEmpty(): Boolean {
        purgeExpired()
        return store.isEmpty()
    }

    // A live key mapped to a null value also reports false, because get returns null for it.
    override fun containsKey(key: K): Boolean = get(key) != null

    override fun containsValue(value: V): Boolean = values.any { it == value }

    private data class MutableEntry <K , V > (
        override val key : K ,
        private var _value : V ,
    ) : MutableMap.MutableEntry<K , V > {
        override val value : V
            get() = _value

        /**
         * Returns the value held before the update, since also runs after value has been read.
         */
        override fun setValue ( newValue : V): V = value.also { this._value = newValue }

        override fun toString(): String = "MutableEntry(key=$key, value=$_value)"
    }
}
