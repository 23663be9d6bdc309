/*
 * Holds a fully qualified class name in a public static string.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag;

public final class ObteDexClassNames {

    public static String componentClassName = "com.dordavel.channel.desk.android.feature.apply_user_tag.i";
}
