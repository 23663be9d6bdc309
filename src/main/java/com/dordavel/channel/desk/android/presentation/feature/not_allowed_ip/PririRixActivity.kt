/*
 * Sets the activity's content, through bezierThemeContent, to the shared PririRixScreen lambda
 * from PririRixComposables, then returns true from onCreate.
 */
package com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip

import app.activity.base.bezierThemeContent

class PririRixActivity : PririRixActivityBase() {
    override fun onCreate(): Boolean {
        bezierThemeContent(content = PririRixComposables.getContentLambda())

        return true
    }
}
