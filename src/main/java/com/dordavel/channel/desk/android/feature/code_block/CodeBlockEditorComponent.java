/*
 * Declares the one inject method that CodeBlockEditorBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.code_block;

public interface CodeBlockEditorComponent {
  void inject(CodeBlockEditorActivity activity);
}
