/*
 * Declares the method that BlockedUserListBaseActivity.inject() calls, with the activity itself as
 * the argument.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list;

public interface BlockedUserListInjector {

    void injectBlockedUserListActivity(BlockedUserListActivity blockedUserListActivity);
}
