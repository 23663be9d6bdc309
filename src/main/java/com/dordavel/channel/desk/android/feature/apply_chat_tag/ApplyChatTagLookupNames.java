/*
 * Holds the same class name string as ApplyChatTagClassNames, in a separate public, non-final
 * static field.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag;

public final class ApplyChatTagLookupNames {

	public static String componentClassName = "com.dordavel.channel.desk.android.feature.apply_chat_tag.k";

}
