/*
 * Collects wrapper factories while the configure block runs and applies them only when build is
 * called.
 */
package io.channel.desk.android.domain.serialization.core

/**
 * JSON 구성을 빌드하는 구현체입니다.
 * 각 구성 메서드를 호출하면 해당 Decorator가 저장되고, build 시 저장된 순서대로 래핑됩니다.
 */
internal class ChannelJsonConfigurationImpl : ChannelJsonConfiguration {
    private val decorators = mutableListOf<(JsonWrapper) -> JsonWrapper>()

    fun build(baseJson: JsonWrapper): JsonWrapper {
        // The fold is left to right, so the first registered decorator wraps baseJson directly and
        // the last one ends up outermost. With no decorators, baseJson itself is returned.
        return decorators.fold(baseJson) { json, decorator -> decorator(json) }
    }

    /**
     * Calling withFallback twice adds two nested JsonWithFallback layers.
     */
    override fun withFallback(isDebug: Boolean, onDecodeFailure: (Throwable) -> Unit) {
        decorators.add { json ->
            JsonWithFallback(
                json = json,
                isDebug = isDebug,
                onDecodeRawStringFailure = onDecodeFailure,
            )
        }
    }
}
