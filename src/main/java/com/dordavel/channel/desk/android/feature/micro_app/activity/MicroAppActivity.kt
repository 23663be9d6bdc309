/*
 * Displays a micro app screen built from microAppRequest inside the bezier theme.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity

import app.webrequest.MicroAppRequest
import app.activity.base.bezierThemeContent

class MicroAppActivity : BaseMicroAppActivity() {

    lateinit var microAppId: String

    /**
     * Must be assigned before onCreate reads it.
     */
    lateinit var microAppRequest: MicroAppRequest

    override fun onCreate(): Boolean {
        bezierThemeContent {
            MicroAppScreen(microAppRequest)
        }
        return true
    }
}
