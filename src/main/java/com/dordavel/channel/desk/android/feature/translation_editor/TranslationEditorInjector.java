package com.dordavel.channel.desk.android.feature.translation_editor;

/**
 * Lets TranslationEditorBase.inject supply a TranslationEditorActivity with its dependencies.
 */
public interface TranslationEditorInjector {
    void injectActivity(TranslationEditorActivity activity);
}
