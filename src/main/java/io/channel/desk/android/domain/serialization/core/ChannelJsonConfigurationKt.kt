/*
 * Provides the configure entry point. It runs a DSL block against a fresh configuration and
 * returns the receiver wrapped by every decorator that block registered.
 */
@file:JvmName("ChannelJsonConfigurationKt")

package io.channel.desk.android.domain.serialization.core

/**
 * Kotlin DSL 스타일로 JsonWrapper를 구성합니다.
 *
 * 예시:
 * ```kotlin
 * defaultJson.configure {
 *     withFallback(
 *         isDebug = BuildConfig.DEBUG,
 *         onDecodeFailure = { error -> Timber.e(error, "JSON 파싱 실패") }
 *     )
 * }
 * ```
 */
fun JsonWrapper.configure(
    block: ChannelJsonConfiguration.() -> Unit
): JsonWrapper {
    // A new configuration per call keeps decorators from earlier configure calls out of this
    // result.
    val configuration = ChannelJsonConfigurationImpl()
    configuration.block()
    return configuration.build(this)
}
