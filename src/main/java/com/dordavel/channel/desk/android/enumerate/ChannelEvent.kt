/*
 * Named channel and session events carrying no data.
 */
package com.dordavel.channel.desk.android.enumerate

enum class ChannelEvent {
    SocketDisconnected,
    Ready,
    Unauthorized,
    AppStarted,
    AppStopped,
    RequireMfa,
    RequireSaml,
    RoleChanged,
    SessionJwtExpired,
}
