/*
 * Two kinds of message content: a custom payload whose payload, preview text and preview files may
 * each be null, or a plain customer message held as a CharSequence.
 */
package app.composer

import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.serialization.json.JsonElement

sealed interface MessageContent {
    /**
     * 커스텀 페이로드
     * - customPayload: 페이로드 객체
     * - previewContent: 미리보기 텍스트
     * - previewFiles: 첨부파일 미리보기
     */
    data class CustomPayload(
        val customPayload: JsonElement?,
        val previewContent: String?,
        val previewFiles: List<RemoteAttachment>?
    ) : MessageContent

    /**
     * 일반 텍스트 메시지
     */
    data class CustomerMessage(
        val message: CharSequence
    ) : MessageContent
}
