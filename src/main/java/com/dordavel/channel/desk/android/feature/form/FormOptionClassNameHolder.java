/*
 * Stores a different class name from this package than FormClassNameHolder does.
 */
package com.dordavel.channel.desk.android.feature.form;

public final class FormOptionClassNameHolder {
   public static String className = "com.dordavel.channel.desk.android.feature.form.n5";
}
