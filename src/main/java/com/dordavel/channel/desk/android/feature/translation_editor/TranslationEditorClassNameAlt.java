package com.dordavel.channel.desk.android.feature.translation_editor;

/**
 * Holds an identical class name string to TranslationEditorClassName, kept separately.
 */
public final class TranslationEditorClassNameAlt {
    public static String className =
            "com.dordavel.channel.desk.android.feature.translation_editor.a0";
}
