/*
 * Feature switch for chat tags. isEnabled has no condition and always returns true.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag;

public final class ApplyChatTagFlags {

	public static boolean isEnabled() { return true; }

}
