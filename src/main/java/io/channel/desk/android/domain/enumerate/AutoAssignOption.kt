package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * 채팅 요청 담당자 자동 배정 기능 관련 옵션을 정의합니다.
 */
@Serializable
enum class AutoAssignOption {

    /**
     * 사용 안 함.
     */
    @SerialName("disabled")
    Disabled,

    /**
     *담당 중인 채팅이 가장 적은 고객센터 직원에게 배정합니다.
     */
    @SerialName("capacity")
    Capacity,

    /**
     * 최근 담당 이력 있는 고객센터 직원 중 채팅이 가장 적은 사람에게 배정합니다.
     */
    @SerialName("formerAssigneesFirst")
    FormerAssigneesFirst,

    /**
     * 마지막으로 배정된 지 가장 오래된 고객센터 직원 순으로 1명씩 배정합니다.
     */
    @SerialName("lastAssignedAt")
    LastAssignedAt,
}
