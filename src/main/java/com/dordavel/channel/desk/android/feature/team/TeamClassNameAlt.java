/*
 * Holds the same class name string as TeamClassName, in its own reassignable static field.
 */
package com.dordavel.channel.desk.android.feature.team;

public final class TeamClassNameAlt {
    public static String className = "com.dordavel.channel.desk.android.feature.team.j";
}
