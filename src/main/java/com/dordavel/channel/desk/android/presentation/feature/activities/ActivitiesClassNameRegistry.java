/*
 * Holds the same class name string as ActivitiesClassNameHolder, in a separate mutable field.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities;

public final class ActivitiesClassNameRegistry {
    public static String targetActivityClassName = "com.dordavel.channel.desk.android.presentation.feature.activities.t";
}
