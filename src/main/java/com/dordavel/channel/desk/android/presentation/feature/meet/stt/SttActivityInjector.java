/*
 * Takes a SttAndParticipantsActivity to inject; SttActivityBase.inject() calls it at most once.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt;

public interface SttActivityInjector {
    void inject(SttAndParticipantsActivity activity);
}
