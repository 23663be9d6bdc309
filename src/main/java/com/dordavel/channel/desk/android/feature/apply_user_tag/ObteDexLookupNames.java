/*
 * Holds the same class name string as ObteDexClassNames, in its own field.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag;

public final class ObteDexLookupNames {

    public static String componentClassName = "com.dordavel.channel.desk.android.feature.apply_user_tag.i";
}
