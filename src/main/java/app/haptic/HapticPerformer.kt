/*
 * Declares a single operation for triggering haptic feedback by code.
 */
package app.haptic

interface HapticPerformer {
    fun perform(hapticFeedbackType: HapticCodes)
}
