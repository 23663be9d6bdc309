/*
 * Holds a fully qualified class name string in a public, mutable static field.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities;

public final class ActivitiesClassNameHolder {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.activities.t";
}
