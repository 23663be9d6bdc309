/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag;

public final class ApplyChatTagClassNames {

	public static String componentClassName = "com.dordavel.channel.desk.android.feature.apply_chat_tag.k";

}
