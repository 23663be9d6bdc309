/*
 * Wraps a view model as a no-argument function that switches the camera when invoked.
 */
package com.dordavel.channel.desk.android.feature.meet

private class SwitchCameraReference(private val receiver: MeetViewModel) : () -> Unit {
    override fun invoke() = receiver.switchCamera()
}
