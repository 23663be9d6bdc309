/*
 * Shows app information: the installed version compared with the latest known one, a support entry
 * and three links to web pages. The presenter's init calls showLatestVersion synchronously, so the
 * version text is filled during onCreate. The remaining rows only start navigation when tapped.
 */
package com.dordavel.channel.desk.android.feature.app_info

import com.dordavel.channel.desk.android.databinding.ActivityAppInfoBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import app.extensions.ifTrue
import app.extensions.withAnimation
import app.ui.text.TranslationKeys as StringKeys
import app.ui.text.resolveString
import app.web.WebPageBuilder
import support.SupportLauncher
import app.util2.AccountChecks
import app.util2.PackageInfoProvider
import javax.inject.Inject

class AppInfoActivity: HiltAppInfoActivity<ActivityAppInfoBinding>(), AppInfoView {

    @Inject
    lateinit var presenter: AppInfoPresenter

    override fun getReleasable(): AppInfoPresenter = presenter

    override fun showLatestVersion(latestVersion: String?) {
        // versionName is null when no package info is available, and it is passed to the version
        // check as is.
        val versionName = PackageInfoProvider.getPackageInfo2()?.versionName
        // ifTrue shows the localized latest-version label when AccountChecks reports it as the latest,
        // otherwise the installed version.
        binding.firstItem.description =
            ifTrue(!AccountChecks.needUpdateApp(versionName, latestVersion),
                trueValue = StringKeys.version().latest().label().resolveString(this),
                falseValue = versionName
            )
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(StringKeys.settings().appInfo().resolveString(this))

        presenter.init()

        binding.firstItem.setOnClickListener {
            SupportLauncher(this).launch()
        }
        binding.fourthItem.setOnClickListener {
            // Each link row opens the page in the in-app web view with the default animation.
            WebPageBuilder(this).setAnimation(Animation.Default).url("https://desk.example/terms?platform=mobile").show()
        }
        binding.thirdItem.setOnClickListener {
            WebPageBuilder(this).setAnimation(Animation.Default).url("https://desk.example/privacy?platform=mobile").show()
        }
        binding.secondItem.setOnClickListener {
            WebPageBuilder(this).setAnimation(Animation.Default).url("https://desk.example/oss?platform=android").show()
        }

        return true
    }
}
