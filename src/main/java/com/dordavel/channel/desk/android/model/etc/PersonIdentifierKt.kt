/*
 * Converts a PersonEntity into a PersonIdentifier, returning null when either personType or
 * personId is null.
 */
@file:JvmName("PersonIdentifierKt")

package com.dordavel.channel.desk.android.model.etc

import io.channel.desk.android.domain.entity.PersonEntity

fun PersonEntity.toIdentifier(): PersonIdentifier? {
    return personType
        ?.let { type -> personId?.let { id -> PersonIdentifier(type, id) } }
}
