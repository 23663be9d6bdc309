/*
 * Keeps viewer data in one shared map keyed by random UUID strings, handed out by storeChatData.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer

import app.chat.media.ImageViewerData
import java.util.UUID

/**
 * 단일 인스턴스 컴포넌트
 * - ImageViewer에 전달 되는 데이터를 일시적으로 보관하기 위한 컴포넌트.
 */

class ChatDataCache {
    companion object {
        private val instanceLazy = lazy { ChatDataCache() }
        fun getInstance() = instanceLazy.value
    }

    private val entries: MutableMap<String, ImageViewerData> = LinkedHashMap()

    /**
     * Removes as it reads, so a second take with the same id returns null.
     */
    fun takeChatData(id: String): ImageViewerData? {
        return entries.remove(id)
    }

    fun storeChatData(data: ImageViewerData): String {
        val id = UUID.randomUUID().toString()
        entries[id] = data
        return id
    }
}
