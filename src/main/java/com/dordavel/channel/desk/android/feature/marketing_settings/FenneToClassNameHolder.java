/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings;

public final class FenneToClassNameHolder {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.marketing_settings.l";
}
