/*
 * Builds the download URL for a remote attachment. Files owned by a manager entity and private
 * files get channel-scoped media paths, and every other file is resolved against the bucket base
 * URL that DeepLinkUtils derives.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.RemoteAttachment
import app.util2.DeepLinkUtils

val RemoteAttachment.cloudFrontBucket: String
    get() {
        return DeepLinkUtils.getCdnUrlForBucket(bucket)
    }

val RemoteAttachment.remoteAttachmentUrl: String
    get() {
        val entityType = originPayload?.get("entityType")
        val entityId = originPayload?.get("entityId")
        // The manager check runs before the private-file rules, so a manager-owned file never
        // reaches the shared or chat branches.
        if (entityType == "manager" && entityId != null)
            return "https://media.desk.example/cht/v1/desk/channels/${channelId}/managers/${entityId}/file?key=${key}"

        if (isPrivateFile) {
            if (sharedDomain != null)
                return "https://media.desk.example/cht/v1/desk/channels/${channelId}/shared/${sharedDomain!!.toKebabCase()}/file/thumb?style=${width}x${height}&key=${key}"

            return "https://media.desk.example/cht/v1/desk/channels/${channelId}/${chatType?.toUrl()}/${chatId}/messages/file?key=${key}"
        }

        return "${cloudFrontBucket}/${key}"
    }

/**
 * Inserts a hyphen between each lowercase-uppercase pair and then lowercases everything, so
 * "userChat" becomes "user-chat".
 */
private fun String.toKebabCase(): String {
    return Regex("([a-z])([A-Z])").replace(this) {
        it.groupValues[1] + "-" + it.groupValues[2].lowercase()
    }.lowercase()
}
