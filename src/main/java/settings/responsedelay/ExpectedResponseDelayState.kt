/*
 * Sealed state hierarchy whose only case is the IdleState2 object.
 */
package settings.responsedelay

sealed class ExpectedResponseDelayState {
    object IdleState2 : ExpectedResponseDelayState()
}
