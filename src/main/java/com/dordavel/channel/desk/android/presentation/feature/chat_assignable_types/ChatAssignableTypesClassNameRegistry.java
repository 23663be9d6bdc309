/*
 * Holds the same class name string as ChatAssignableTypesClassNameHolder, in a separate mutable
 * field.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types;

public final class ChatAssignableTypesClassNameRegistry {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.q";
}
