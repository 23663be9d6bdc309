/*
 * Compares versions and returns the newer entity; on a tie, the second argument wins.
 */
package com.dordavel.channel.desk.android.model.entity

interface VersionEntity {
    val version: Long
}

fun <T : VersionEntity> takeLatest(item1: T, item2: T): T {
    return if (item1.version <= item2.version) item2
    else item1
}
