/*
 * Holds the same class name string as DraroBexClassNameHolder; keep both in step.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public final class DraroBexClassNameReference {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet_participants.d";
}
