/*
 * Feature switch for user tags. isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag;

public final class ObteDexFlags {

    public static boolean isEnabled() { return true; }

}
