/*
 * The state of the plug-in's socket connection as the socket store holds it.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum SocketStatus {
    DISCONNECTED,
    READY,
    ERROR
}
