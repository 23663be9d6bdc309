/*
 * Whether a message is shown translated, or its translation is still being fetched.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum TranslationState {
    UNKNOWN,
    PROGRESS,
    TRANSLATED
}
