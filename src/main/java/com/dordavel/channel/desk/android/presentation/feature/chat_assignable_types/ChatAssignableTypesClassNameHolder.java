/*
 * Holds a fully qualified class name string for this package in a public, mutable static field.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types;

public final class ChatAssignableTypesClassNameHolder {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.q";
}
