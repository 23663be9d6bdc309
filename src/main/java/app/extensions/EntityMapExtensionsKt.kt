/*
 * Fill or replace a map keyed by entity id; a null list adds nothing, and on duplicate ids the
 * later entity wins.
 */
package app.extensions

import io.channel.desk.android.domain.entity.Entity

fun <T : Entity> MutableMap<String, T>.putEntitiesById(list: List<T>?) {
    list ?: return

    val map = list.associateBy { it.id }
    putAll(map)
}

fun <T : Entity> MutableMap<String, T>.replaceEntitiesById(list: List<T>?) {
    clear()
    putEntitiesById(list)
}

fun <E, F> MutableMap<E, F>.replaceAllEntries(map: Map<E, F>?) {
    clear()
    map?.let { putAll(map) }
}
