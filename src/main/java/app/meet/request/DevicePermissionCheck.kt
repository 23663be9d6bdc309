/*
 * Team meet step: check the device permission the meet needs.
 */
package app.meet.request

data class DevicePermissionCheck(override val requestEntry: MeetRequest.RequestEntry) : MeetRequest
