/*
 * Declares the configuration receiver whose calls queue wrappers that are applied when
 * JsonWrapper.configure builds its result.
 */
package io.channel.desk.android.domain.serialization.core

/**
 * JSON 디코딩 실패 시 폴백을 사용하도록 구성합니다.
 *
 * @param isDebug 디버그 환경 여부
 * @param onDecodeFailure 디코딩 실패 시 호출되는 콜백
 */
interface ChannelJsonConfiguration {
    fun withFallback(
        isDebug: Boolean = false,
        onDecodeFailure: (Throwable) -> Unit
    )
}
