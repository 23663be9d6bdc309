package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * 버튼에서 사용될 색상을 정의합니다.
 */
@Serializable
enum class ButtonColor {
    /**
     * SDK 정의되지 않는 색상 값.
     */
    Unknown,

    /**
     * 짙은 파랑.
     */
    @SerialName("cobalt")
    Cobalt,

    /**
     * 녹색.
     */
    @SerialName("green")
    Green,

    /**
     * 주황색.
     */
    @SerialName("orange")
    Orange,

    /**
     * 빨간색.
     */
    @SerialName("red")
    Red,

    /**
     * 핑크색.
     */
    @SerialName("pink")
    Pink,

    /**
     * 보라색.
     */
    @SerialName("purple")
    Purple,

    /**
     * 검은색.
     */
    @SerialName("black")
    Black,
}
