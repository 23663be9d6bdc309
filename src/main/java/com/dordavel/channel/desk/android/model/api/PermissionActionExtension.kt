/*
 * Maps each Permission.Action to a translation key, or looks one up from an action's serialized
 * name. The member version is an exhaustive when, so adding an enum constant stops compilation
 * until it gets a key. The companion version searches the entries by serial name and then reuses
 * the member version.
 */
package com.dordavel.channel.desk.android.model.api

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.model.Permission

fun Permission.Action.getPermissionActionTranslationKey(): String {
    return when (this) {
        Permission.Action.TeamChatRead -> "permission.team_chat_read.all.title"
        Permission.Action.UserChatRead -> "permission.user_chat_read.all.title"
        Permission.Action.UserChatDelete -> "permission.user_chat_delete.none.title.v2"
        Permission.Action.UserContactUpdate -> "permission.user_contact_update.none.title"
        Permission.Action.UserContactDelete -> "permission.user_contact_delete.none.title"
        Permission.Action.UserContactRead -> "permission.user_contact_read.none.title"
        Permission.Action.MarketingUpdate -> "permission.marketing_update.none.title"
        Permission.Action.OperationUpdate -> "permission.operation_update.none.title"
        Permission.Action.WorkflowUpdate -> "permission.workflow_update.none.title"
        Permission.Action.GeneralSettings -> "permission.general_settings.none.title"
        Permission.Action.BillingSettings -> "permission.billing_settings.none.title"
        Permission.Action.ChatSettings -> "permission.chat_settings.none.title"
        Permission.Action.SecurityAndDevelopmentSettings -> "permission.security_and_development_settings.none.title"
        Permission.Action.DataDownload -> "permission.data_download.none.title"
        Permission.Action.OperatorSettings -> "permission.operator_seat_update.none.title"
    }
}

/**
 * Scans entries in declaration order and uses the first one whose serial name equals action, where
 * an entry without a serial name compares as "_Unknown". When nothing matches, it returns an empty
 * string instead of null.
 */
fun Permission.Action.Companion.getPermissionActionTranslationKey(action: String): String {
    return Permission.Action.entries
        .firstOrNull { (it.serialNameOrNull() ?: "_Unknown") == action }
        ?.getPermissionActionTranslationKey()
        ?: ""
}
