/*
 * Is itself a TextRes for the androidSetting id while also carrying a nested android TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class AndroidSetting(val android: TextRes = TextRes(ResourceIds.androidSettingAndroid)) :
    TextRes(ResourceIds.androidSetting)
