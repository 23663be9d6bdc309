/*
 * Where a message the user sent stands: waiting to go out, being sent, or failed.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum SendingState {
    WAITING,
    SENDING,
    FAIL
}
