/*
 * Picks a thumbnail URI for an attachment. Remote attachments, and message files that wrap a
 * remoteAttachment, get a sized thumbnail URL built from their metadata. Local attachments reuse
 * their local URI only when previewable, and anything else yields null. getRemotePreviewUrl tries
 * its routes in a fixed order: manager uploads first, then private files, then public bucket
 * files, and returns the first that applies.
 */
package com.dordavel.channel.desk.android.model.entity

import android.net.Uri

import com.dordavel.channel.desk.android.model.api.localAttachmentUri

import app.util2.DeepLinkUtils as Utils

import app.chat.messages.AttachmentFile
import app.chat.messages.ImageFile
import app.chat.messages.VideoFile

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment

fun Attachment.getPreviewUri(
    width: Int,
    height: Int
): Uri? {
    return when (this) {
        is RemoteAttachment -> getRemotePreviewUri(this, width, height)
        is LocalAttachment -> getLocalPreviewUri(this)
        is AttachmentFile -> getRemotePreviewUri(this.file, width, height)
        is ImageFile -> getRemotePreviewUri(this.file, width, height)
        is VideoFile -> getRemotePreviewUri(this.file, width, height)
        else -> null
    }
}

private fun getRemotePreviewUrl(
    remoteAttachment: RemoteAttachment,
    width: Int,
    height: Int
): String? {
    // Only images and videos have thumbnails; every other file gets no preview.
    if (!remoteAttachment.isImage && !remoteAttachment.isVideo) return null

    // Size segment, so width 320 and height 240 give "320x240".
    val dimension = "${width}x$height"
    val originPayload = remoteAttachment.originPayload

    // File uploaded by a manager
    if (originPayload?.get("entityType") == "manager") {
        val entityId = originPayload["entityId"]
        // A manager upload without entityId falls through to the private-file or bucket routes.
        if (entityId != null) {
            return "https://media.channel.io/cht/v1/desk/channels/${remoteAttachment.channelId}/managers/${entityId}/file/thumb?style=${dimension}&key=${remoteAttachment.key}"
        }
    }

    // Private file
    if (remoteAttachment.isPrivateFile) {
        // Tries sharedDomain, then previewKey, then key; a private file with none of them returns
        // null and never reaches the bucket route.
        remoteAttachment.sharedDomain?.let { sharedDomain ->
            return "https://media.channel.io/cht/v1/desk/channels/${remoteAttachment.channelId}/shared/${sharedDomain.toKebabCase()}/file/thumb?style=${dimension}&key=${remoteAttachment.key}"
        }
        remoteAttachment.previewKey?.let { key ->
            return "https://media.channel.io/cht/v1/desk/channels/${remoteAttachment.channelId}/${remoteAttachment.chatType?.toUrl()}/${remoteAttachment.chatId}/messages/thumb?style=${dimension}&key=${remoteAttachment.previewKey}"
        }
        remoteAttachment.key?.let { key ->
            return "https://media.channel.io/cht/v1/desk/channels/${remoteAttachment.channelId}/${remoteAttachment.chatType?.toUrl()}/${remoteAttachment.chatId}/messages/thumb?style=${dimension}&key=${remoteAttachment.key}"
        }
        return null
    }

    val url = Utils.getCdnUrlForBucket(remoteAttachment.bucket)
    // When both are set, previewKey takes priority over key.
    remoteAttachment.previewKey?.let { key ->
        return "$url/thumb/$dimension/$key"
    }
    remoteAttachment.key?.let { key ->
        return "$url/thumb/$dimension/$key"
    }

    return null
}

private fun getRemotePreviewUri(
    remoteAttachment: RemoteAttachment,
    width: Int,
    height: Int
): Uri? {
    getRemotePreviewUrl(remoteAttachment, width, height)?.let {
        return Uri.parse(it)
    }
    return null
}

private fun getLocalPreviewUri(localAttachment: LocalAttachment): Uri? {
    return if (localAttachment.previewable) {
        localAttachment.localAttachmentUri
    } else null
}

/**
 * Inserts a hyphen wherever a lowercase letter is followed by an uppercase one, then lowercases
 * everything. For example, "userChat" becomes "user-chat", but consecutive capitals are not split,
 * so "URLText" becomes "urltext".
 */
private fun String.toKebabCase(): String {
    val regex = Regex("([a-z])([A-Z])")
    return regex
        .replace(this) { matchResult -> matchResult.groupValues[1] + "-" + matchResult.groupValues[2].lowercase() }
        .lowercase()
}
