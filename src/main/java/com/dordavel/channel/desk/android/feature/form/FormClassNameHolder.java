/*
 * Holds a class name from this package in a public static field that any code can reassign.
 */
package com.dordavel.channel.desk.android.feature.form;

public final class FormClassNameHolder {
   public static String className = "com.dordavel.channel.desk.android.feature.form.z3";
}
