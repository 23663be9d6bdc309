/*
 * Translation editor switch; isEnabled returns true without consulting anything.
 */
package com.dordavel.channel.desk.android.feature.translation_editor;

public final class TranslationEditorFlags {
    public static boolean isEnabled() {
        return true;
    }
}
