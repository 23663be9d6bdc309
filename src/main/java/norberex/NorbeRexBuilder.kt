/*
 * Builds the intent that opens the multi-factor enable screen, collecting its parameters in a
 * NorbeRexIntent model that the base builder then applies.
 */
package norberex

import android.app.Activity
import com.dordavel.channel.desk.android.feature.multi_factor_enable.NorbeRexActivity
import intentbuilder.BaseIntentBuilder

class NorbeRexBuilder(activity: Activity) :
        BaseIntentBuilder<NorbeRexBuilder, NorbeRexIntent>(activity, NorbeRexActivity::class.java, NorbeRexIntent()) {

    /**
     * Stores the email on the shared model and returns this builder, so calls can be chained.
     */
    fun setEmail(email: String?): NorbeRexBuilder {
        model.email = email
        return this
    }
}
