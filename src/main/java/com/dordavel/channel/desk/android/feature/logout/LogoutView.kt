/*
 * View callback invoked after logout to reset the app into sign-in.
 */
package com.dordavel.channel.desk.android.feature.logout

import base.BaseView2

interface LogoutView : BaseView2 {

    fun finishAndRestart()

}
