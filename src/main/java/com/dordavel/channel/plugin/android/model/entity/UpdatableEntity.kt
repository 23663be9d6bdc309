/*
 * An entity that tells when it last changed, in epoch milliseconds, if it ever did.
 */
package com.dordavel.channel.plugin.android.model.entity

interface UpdatableEntity {
    val updatedAt: Long?
}
