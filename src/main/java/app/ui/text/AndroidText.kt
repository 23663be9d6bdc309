package app.ui.text

import app.res.ResourceIds

// Is itself a text resource and also carries the Android-specific variant.
class AndroidText(
    val android: TextRes = TextRes(ResourceIds.androidTextAndroid)
) : TextRes(ResourceIds.androidText)
