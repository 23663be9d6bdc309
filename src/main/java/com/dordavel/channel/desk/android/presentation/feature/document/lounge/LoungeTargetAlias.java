/*
 * Holds the same class-name string as LoungeTargetName; it can also be reassigned.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge;

public final class LoungeTargetAlias {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.lounge.h0";
}
