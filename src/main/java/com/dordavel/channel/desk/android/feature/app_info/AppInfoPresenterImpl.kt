/*
 * Fetches the latest version synchronously on init and passes it, possibly null, straight to the
 * view with no subscription.
 */
package com.dordavel.channel.desk.android.feature.app_info

import appversion.GetLatestVersionUseCase
import javax.inject.Inject

class AppInfoPresenterImpl @Inject constructor (
    private val view: AppInfoView,
    private val getLatestVersionUseCase: GetLatestVersionUseCase
) : AppInfoPresenter {

    override fun init() {
        view.showLatestVersion(getLatestVersionUseCase.getLatestVersion())
    }
}
