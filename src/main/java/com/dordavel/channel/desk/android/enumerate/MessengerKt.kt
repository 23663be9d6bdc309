/*
 * Gives each Messenger entry the text resource for its display name.
 */
package com.dordavel.channel.desk.android.enumerate

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes

/**
 * Phone number, email and native chat reuse common labels, and the two Meet entries use the voice
 * and video call type labels instead of integration names.
 */
val Messenger.nameTranslateKey: TextRes
  get() {
    return when (this) {
      Messenger.Line -> Defaults.integration.channel.messenger.line.name
      Messenger.NaverTalk -> Defaults.integration.channel.messenger.naverTalk.name
      Messenger.Instagram -> Defaults.integration.channel.messenger.instagram.name
      Messenger.PhoneNumber -> Defaults.common.phoneNumber
      Messenger.Email -> Defaults.common.email
      Messenger.Native -> Defaults.common.nativeChat.name
      Messenger.MeetVoice -> Defaults.meet.callType.voice
      Messenger.MeetVideo -> Defaults.meet.callType.video
    }
  }
