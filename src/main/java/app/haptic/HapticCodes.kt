/*
 * Wraps haptic feedback kinds as a typed Int, so callers pass named codes rather than raw platform
 * integers. Each companion property is a getter that reads PlatformHapticTypes on every access
 * instead of storing a copy at initialisation. Implementations such as ViewHapticPerformer compare
 * against these properties to pick the constant to play.
 */
package app.haptic

/**
 * Being a value class, two codes are equal exactly when their wrapped Int values are equal, and
 * that is what perform relies on.
 */
@JvmInline
value class HapticCodes(val value: Int) {
    companion object {
        val confirm: HapticCodes get() = PlatformHapticTypes.confirm
        val contextClick: HapticCodes get() = PlatformHapticTypes.contextClick
        val gestureEnd: HapticCodes get() = PlatformHapticTypes.gestureEnd
        val gestureThresholdActivate: HapticCodes get() = PlatformHapticTypes.gestureThresholdActivate
        val keyboardTap: HapticCodes get() = PlatformHapticTypes.keyboardTap
        val longPress: HapticCodes get() = PlatformHapticTypes.longPress
        val reject: HapticCodes get() = PlatformHapticTypes.reject
        val segmentFrequentTick: HapticCodes get() = PlatformHapticTypes.segmentFrequentTick
        val segmentTick: HapticCodes get() = PlatformHapticTypes.segmentTick
        val textHandleMove: HapticCodes get() = PlatformHapticTypes.textHandleMove
        val toggleOff: HapticCodes get() = PlatformHapticTypes.toggleOff
        val toggleOn: HapticCodes get() = PlatformHapticTypes.toggleOn
        val virtualKey: HapticCodes get() = PlatformHapticTypes.virtualKey
    }
}
