/*
 * The plug-in-wide actions that Action broadcasts: presenters react to them, and requests tagged
 * with one are cancelled when it is invoked (SHUTDOWN ends them all) or, run by one, replace the
 * request still running under it.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum ActionType {
    SHUTDOWN,
    EXIT,
    CHAT_CLOSED,
    SOCKET_DISCONNECTED,
    TOUCH,
    FETCH_LAST_CHAT,
    FETCH_COUNTRIES
}
