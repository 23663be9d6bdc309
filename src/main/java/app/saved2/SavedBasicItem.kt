/*
 * Saved entry that carries only the uuid and indexedAt from SavedItem.
 */
package app.saved2

class SavedBasicItem(uuid: String, indexedAt: Long) : SavedItem(uuid, indexedAt)
