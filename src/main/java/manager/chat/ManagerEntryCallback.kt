/*
 * Receives updated lists of entries that have string keys and untyped values.
 */
package manager.chat

interface ManagerEntryCallback {
    fun onEntriesUpdated(entries: List<Map.Entry<String, Any?>>)
}
