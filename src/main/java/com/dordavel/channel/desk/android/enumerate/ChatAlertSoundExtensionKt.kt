/*
 * Maps each chat alert sound choice to the raw audio resource it plays and to the translation key
 * of its label in the sound settings list. Both are exhaustive whens, so adding a ChatAlertSound
 * entry fails compilation until both maps cover it.
 */
package com.dordavel.channel.desk.android.enumerate

import app.res.BrabeRoSettingsScreen
import io.channel.desk.android.domain.enumerate.ChatAlertSound

val ChatAlertSound.chatAlertSoundRawResId: Int?
    get() = when (this) {
        // None is the only entry without audio, which is why the return type is nullable.
        ChatAlertSound.None -> null
        ChatAlertSound.Drop -> BrabeRoSettingsScreen.drop
        ChatAlertSound.Woody -> BrabeRoSettingsScreen.woody
        ChatAlertSound.Bounce -> BrabeRoSettingsScreen.bounce
        ChatAlertSound.Crystal -> BrabeRoSettingsScreen.crystal
        ChatAlertSound.Xylo -> BrabeRoSettingsScreen.xylo
        ChatAlertSound.QuickKnock -> BrabeRoSettingsScreen.quickKnock
        ChatAlertSound.Candy -> BrabeRoSettingsScreen.candy
        ChatAlertSound.Shine -> BrabeRoSettingsScreen.shine
    }

val ChatAlertSound.chatAlertTranslateKey: String
    get() = when (this) {
        ChatAlertSound.None -> "chat_alert_sound_settings.none"
        ChatAlertSound.Drop -> "chat_alert_sound_settings.drop"
        ChatAlertSound.Woody -> "chat_alert_sound_settings.woody"
        ChatAlertSound.Bounce -> "chat_alert_sound_settings.bounce"
        ChatAlertSound.Crystal -> "chat_alert_sound_settings.crystal"
        ChatAlertSound.Xylo -> "chat_alert_sound_settings.xylo"
        // Keys are snake_case, so QuickKnock becomes quick_knock rather than quickknock.
        ChatAlertSound.QuickKnock -> "chat_alert_sound_settings.quick_knock"
        ChatAlertSound.Candy -> "chat_alert_sound_settings.candy"
        ChatAlertSound.Shine -> "chat_alert_sound_settings.shine"
    }
