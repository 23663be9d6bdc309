/*
 * Keeps three private resources for the banner, header and sound-vibration text, each built from a
 * fixed id by default.
 */
package app.ui.text

import app.res.ResourceIds

data class BannerSoundStrings(
    private val banner: TextRes = TextRes(ResourceIds.bannerSoundBanner),
    private val header: TextRes = TextRes(ResourceIds.bannerSoundHeader),
    private val soundVibration: TextRes = TextRes(ResourceIds.bannerSoundSoundVibration)
)
