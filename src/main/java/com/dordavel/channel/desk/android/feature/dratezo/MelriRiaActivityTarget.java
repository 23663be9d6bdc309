/*
 * Holds the target class name as a public static String that other code can read or reassign.
 */
package com.dordavel.channel.desk.android.feature.dratezo;

public final class MelriRiaActivityTarget {

  // Fully qualified class name used as a lookup key.
  public static String targetClassName = "com.dordavel.channel.desk.android.feature.dratezo.z";
}
