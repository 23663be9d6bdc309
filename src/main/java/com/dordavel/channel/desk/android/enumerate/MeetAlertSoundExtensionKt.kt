/*
 * Maps each MeetAlertSound to its raw audio resource id for playback and to the translation key of
 * its name in the alert sound settings.
 */
package com.dordavel.channel.desk.android.enumerate

import app.res.RawSounds
import io.channel.desk.android.domain.enumerate.MeetAlertSound

/**
 * Both mappings are exhaustive with no else branch, so a new sound must be added to each before
 * the code compiles.
 */
val MeetAlertSound.meetAlertSoundRawResId: Int
  get() {
    return when(this) {
      MeetAlertSound.Cute -> RawSounds.rawCute
      MeetAlertSound.Basic -> RawSounds.rawBasic
      MeetAlertSound.Marimba -> RawSounds.rawMarimba
      MeetAlertSound.Gentle -> RawSounds.rawGentle
    }
  }

val MeetAlertSound.meetAlertTranslateKey: String
  get() {
    return when (this) {
      MeetAlertSound.Cute -> "meet_alert_sound_settings_cute"
      MeetAlertSound.Basic -> "meet_alert_sound_settings_basic"
      MeetAlertSound.Marimba -> "meet_alert_sound_settings_marimba"
      MeetAlertSound.Gentle -> "meet_alert_sound_settings_gentle"
    }
  }
