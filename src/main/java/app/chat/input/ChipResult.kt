/*
 * Outcome of a chip action. Match cases with is, because only Dismissed is a singleton.
 */
package app.chat.input

sealed interface ChipResult {
    open class Idle: ChipResult
    open class Loading : ChipResult
    open class Error(val message: String?) : ChipResult
    object Dismissed : ChipResult
}
