/*
 * Holds two optional thread ids, one from a bundle and one from creation.
 */
package channel.thread

data class ThreadIdPair(val bundleThreadId: String?, val createdThreadId: String?) {
    override fun toString(): String {
        return "HasThreadStatePrototype(bundleThreadId=$bundleThreadId, createdThreadId=$createdThreadId)"
    }
}
