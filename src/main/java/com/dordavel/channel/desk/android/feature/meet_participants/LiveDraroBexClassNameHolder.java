/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public final class LiveDraroBexClassNameHolder {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet_participants.g0";
}
