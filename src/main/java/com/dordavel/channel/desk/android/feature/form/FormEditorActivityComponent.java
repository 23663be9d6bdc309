/*
 * Declares the inject method that FormEditorActivityBase calls on a component cast to this type.
 */
package com.dordavel.channel.desk.android.feature.form;

public interface FormEditorActivityComponent {
   void inject(FormEditorActivity activity);
}
