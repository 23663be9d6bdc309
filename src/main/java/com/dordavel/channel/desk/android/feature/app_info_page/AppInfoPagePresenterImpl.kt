/*
 * Reads the current theme mode once on init and hands it to the view; later theme changes are not
 * observed here.
 */
package com.dordavel.channel.desk.android.feature.app_info_page

import app.presenter.ScopedDisposablePresenter
import app.theme.GetThemeModeUseCase
import javax.inject.Inject

class AppInfoPagePresenterImpl @Inject constructor (
    private val view: AppInfoPageView,
    private val getThemeModeUseCase: GetThemeModeUseCase
) : ScopedDisposablePresenter(), AppInfoPagePresenter {

    override fun init() {
        view.applyThemeMode(getThemeModeUseCase.getThemeMode())
    }
}
