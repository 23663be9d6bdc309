/*
 * Holds the same class name string as FenneToClassNameHolder; keep both in step.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings;

public final class FenneToClassNameReference {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.marketing_settings.l";
}
