/*
 * Declares the inject method that FormOptionEditActivityBase calls on a component cast to this
 * type.
 */
package com.dordavel.channel.desk.android.feature.form;

public interface FormOptionEditActivityComponent {
   void inject(FormOptionEditActivity activity);
}
