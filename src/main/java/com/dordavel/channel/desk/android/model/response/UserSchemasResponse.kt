/*
 * Turns user schema data from a response into an ordered list of attributes to show for one user.
 * Watches decide which keys appear and in what order, and the primitive and profile lists supply
 * each key's schema. Keys starting with profile are looked up among profiles and all others among
 * primitives; a watch whose schema is not found is dropped.
 */
package com.dordavel.channel.desk.android.model.response

import app.desk.attribute.UserAttribute
import app.extensions.orDefault
import com.dordavel.channel.desk.android.model.api.PrimitiveSchema
import com.dordavel.channel.desk.android.model.api.ProfileUserSchema
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserSchemaWatch
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so fields missing from the body still deserialize.
 */
@Serializable
data class UserSchemasResponse(
    val primitives: List<PrimitiveSchema> = emptyList(),
    val profiles: List<ProfileUserSchema> = emptyList(),
    val reservedWatches: List<String> = emptyList(),
    val watches: List<UserSchemaWatch> = emptyList(),
) {

    fun getSortedAvailableUserSchemas(user: User): List<UserAttribute> {
        // Keeps watches that are not in reservedWatches and have profileWatch set, sorted by
        // ascending rank; equal ranks keep their input order.
        val filteredUserSchemas = watches
            .filter { !reservedWatches.contains(it.key) && it.profileWatch }
            .sortedBy { it.rank }

        // If keys repeat, associateBy keeps the last schema for each key.
        val radioUserSchemaMap = primitives.associateBy { it.key }
        val profileUserSchemaMap = profiles.associateBy { it.key }

        return filteredUserSchemas.mapNotNull { userSchemaWatch ->
            if (userSchemaWatch.key.startsWith("profile")) {
                // Every "profile." substring is removed, so the watch key "profile.email" looks up
                // "email".
                val userSchema = profileUserSchemaMap[userSchemaWatch.key.replace("profile.", "")]
                userSchema?.let {
                    UserAttribute.ProfileAttribute(
                        it,
                        user.profile.orDefault(AnyMap.Empty),
                        userSchemaWatch.id,
                        userSchemaWatch.masking
                    )
                }
            } else {
                val userSchema = radioUserSchemaMap[userSchemaWatch.key]
                val attribute = userSchema?.let {
                    UserAttribute.PrimitiveAttribute(
                        userSchema,
                        user,
                        userSchemaWatch.id,
                        userSchemaWatch.masking
                    )
                }
                attribute
            }
        }
    }
}
