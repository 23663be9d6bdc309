/*
 * Contract through which BaseObroDexVoiceMailActivity hands a ObroDexVoiceMailActivity its
 * dependencies.
 */
package com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail;

public interface ObroDexVoiceMailActivityInjector {
    void injectObroDexVoiceMailActivity(ObroDexVoiceMailActivity activity);
}
