/*
 * Gives every socket payload an identifying key plus an optional version and updatedAt (both null
 * unless overridden), and decides through isNewerThan whether this payload should replace the one
 * it is compared against.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction

/**
 * Socket 이벤트에서 파싱된 데이터가 공통적으로 지원해야 하는 기능들을 정의
 */
sealed interface SocketPayload : Payload {
    /**
     * 페이로드의 수정 시각
     */
    val updatedAt: Long?
        get() = null

    /**
     * 페이로드를 식별할 수 있는 키
     */
    val key: String

    /**
     * 페이로드의 버전을 나타낸다.
     */
    val version: Long?
        get() = null

    /**
     * 비교 대상 페이로드보다 이 페이로드가 최신인지 판단한다.
     * 삭제 액션을 우선 비교하고, 그 다음 version, updatedAt 순으로 비교한다.
     */
    fun isNewerThan(tombstonePayload: SocketPayload): Boolean {
        // The Delete rule applies only when both payloads carry an action: a Delete on the
        // compared payload always wins, so nothing replaces it; otherwise an incoming Delete wins.
        if (this is ActionPayload && tombstonePayload is ActionPayload) {
            if (tombstonePayload.socketMessageAction == MessageAction.Delete) {
                return false
            } else if (this.socketMessageAction == MessageAction.Delete) {
                return true
            }
        }

        val version = version
        val version2 = tombstonePayload.version
        // A null on either side skips this check, and a smaller or equal version does not return
        // false, so version 3 against 5 still falls through to the updatedAt comparison.
        if (version != null && version2 != null && version > version2) {
            return true
        }

        val updatedAt = this.updatedAt
        val tombstoneUpdatedAt = tombstonePayload.updatedAt
        if (updatedAt != null && tombstoneUpdatedAt != null && updatedAt > tombstoneUpdatedAt) {
            return true
        }

        return false
    }
}
