/*
 * Whether a message is shown translated.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum TranslationState {
    UNKNOWN,
    TRANSLATED
}
