/*
 * Holds a reassignable class-name string, the same one LoungeTargetAlias holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge;

public final class LoungeTargetName {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.lounge.h0";
}
