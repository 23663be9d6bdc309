/*
 * Presenter contract for logout; LogoutActivity calls logout once when it is created.
 */
package com.dordavel.channel.desk.android.feature.logout

import base.Releasable

interface LogoutPresenter : Releasable {

    fun logout()

}
