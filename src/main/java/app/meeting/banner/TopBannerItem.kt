/*
 * What the meet top banner shows: the current meeting with its running time, or a ring the manager
 * dismissed without answering.
 */
package app.meeting.banner

internal sealed interface TopBannerItem
