/*
 * Holds one fully qualified class name string in a public, reassignable static field.
 */
package com.dordavel.channel.desk.android.feature.team;

public final class TeamClassName {
    public static String className = "com.dordavel.channel.desk.android.feature.team.j";
}
