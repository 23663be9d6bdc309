/*
 * The application's base: a plain Application that also tells whether this build is the
 * production one, that is the "product" flavor of the build variant.
 */
package app.base

import android.app.Application
import buildvariant.DefaultBuildVariant

open class BaseApplication : Application() {

    fun isProductionBuild(): Boolean = DefaultBuildVariant().getFlavor() == "product"
}
