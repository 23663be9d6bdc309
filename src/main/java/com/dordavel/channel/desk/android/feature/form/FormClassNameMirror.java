/*
 * Holds the same string as FormClassNameHolder, but in a separate field.
 */
package com.dordavel.channel.desk.android.feature.form;

public final class FormClassNameMirror {
   public static String className = "com.dordavel.channel.desk.android.feature.form.z3";
}
