/*
 * Common contract for attachment entities: a name, a FileType, an optional size and a state.
 * Whether it can be previewed is derived from its type alone.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.enumerate.AttachmentState

interface Attachment : Entity {
    val name: String?
    val type: FileType
    val size: Long?
    val state: AttachmentState

    /**
     * 첨부파일이 미리보기 가능한 여부
     *
     * Image 또는 Video 타입의 첨부파일인 경우 미리보기가 가능합니다.
     */
    val isPreviewable: Boolean
        get() = type == FileType.Image || type == FileType.Video
}
