/*
 * Keys under which a binder controller holds at most one binder at a time, so that a new fetch or
 * binding of the same kind replaces the running one.
 */
package com.dordavel.channel.plugin.android.bind;

public enum BindAction {
    BIND_BOT,
    BIND_USER,
    FETCH_LANGUAGES,
    FETCH_LOUNGE,
    GET_LOUNGE_MEDIA,
    READ_CHATS
}
