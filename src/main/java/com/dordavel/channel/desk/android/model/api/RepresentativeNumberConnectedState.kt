/*
 * Lists the connection states of a representative number, each decoded from a lowercase serial
 * name.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RepresentativeNumberConnectedState {

    /**
     * 대표번호 신청 완료, 상태 확인 가능
     */
    @SerialName("available")
    Available,

    /**
     * 연결 완료
     */
    @SerialName("connected")
    Connected,

    /**
     * 연결 해제
     */
    @SerialName("disconnected")
    Disconnected,

    /**
     * 심사 거절
     */
    @SerialName("refused")
    Refused,

    /**
     * 심사 중
     */
    @SerialName("reviewing")
    Reviewing,

    /**
     * Has no serial name, so it is decoded only when the input carries the literal text
     * "_Unknown".
     */
    _Unknown
}
