/*
 * Holds the same class-name string as MelriRiaActivityTarget; the two are separate fields, so
 * changing one leaves the other untouched.
 */
package com.dordavel.channel.desk.android.feature.dratezo;

public final class MelriRiaFragmentTarget {

  // Fully qualified class name used as a lookup key.
  public static String targetClassName = "com.dordavel.channel.desk.android.feature.dratezo.z";
}
