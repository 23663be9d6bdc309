/*
 * Extension helpers that mark the two unauthorized error types as permission errors. They also
 * turn such an error into a translated label for what is missing, or null when the error names
 * nothing.
 */
@file:JvmName("ChannelErrorKt")

package com.dordavel.channel.desk.android.model.error

import android.content.Context

import app.extensions.translate

import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey

import io.channel.desk.android.domain.model.Permission

public inline val ChannelError.isPermissionError: Boolean
    get() = this is UnauthorizedPermissionError || this is UnauthorizedRolePermissionError

public fun ChannelError.requiredPermission(context: Context): String? =
    when (this) {
        is UnauthorizedPermissionError -> {
            // If no specific permission is required, the result is null, so callers must handle a
            // missing label.
            if (requiresPermission) {
                Permission.Action.getPermissionActionTranslationKey(permissionAction).translate(context)
            } else {
                null
            }
        }
        is UnauthorizedRolePermissionError -> {
            // Only an owner requirement gets a label. Other role errors give null.
            if (requiredOwner) {
                "role.owner".translate(context)
            } else {
                null
            }
        }

        else -> null
    }
