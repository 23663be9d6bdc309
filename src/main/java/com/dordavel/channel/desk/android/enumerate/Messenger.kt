/*
 * The built-in messengers a chat can reach a user through. Each has its drawable and the medium key
 * that the channel's primitive mediums are listed under (the two Meet entries have none);
 * fromPrimitiveKey maps such a key back to its entry. Display names are in MessengerKt.
 */
package com.dordavel.channel.desk.android.enumerate

import com.dordavel.channel.desk.android.R

enum class Messenger(val messengerType: String?, val imageId: Int) {
    Line("line", R.drawable.ic_messenger),
    NaverTalk("naverTalk", R.drawable.naver),
    Instagram("instagram", R.drawable.ic_instagram),
    PhoneNumber("phone", R.drawable.ic_mobile),
    Email("email", R.drawable.ic_email),
    Native("native", R.drawable.logo),
    MeetVoice(null, R.drawable.ic_meet_audio),
    MeetVideo(null, R.drawable.ic_videomeet),
    ;

    /** The translation key of the display name, which resolveString turns into text. */
    val nameKey: String
        get() = nameTranslateKey.toString()

    companion object {
        fun fromPrimitiveKey(key: String): Messenger? = entries.firstOrNull { it.messengerType == key }
    }
}
