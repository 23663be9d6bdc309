package com.dordavel.channel.desk.android.feature.translation_editor;

/**
 * Stores a fully qualified class name in a public static field that remains reassignable.
 */
public final class TranslationEditorClassName {
    public static String className =
            "com.dordavel.channel.desk.android.feature.translation_editor.a0";
}
