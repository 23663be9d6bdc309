/*
 * Front meet step: check the device permission the meet needs.
 */
package app.meet.request

data class FrontDevicePermissionCheck(override val requestEntry: MeetRequest2.MeetEntry) : MeetRequest2
