/*
 * Repeats the string in FormOptionClassNameHolder in an independent field.
 */
package com.dordavel.channel.desk.android.feature.form;

public final class FormOptionClassNameMirror {
   public static String className = "com.dordavel.channel.desk.android.feature.form.n5";
}
