/*
 * Fluent builder for CropActivity launch arguments. Each setter stores its value in the shared
 * CropActivityArguments model and returns the builder for chaining.
 */
package crop

import android.app.Activity
import android.net.Uri
import com.dordavel.channel.desk.android.feature.support.CropActivity
import intentbuilder.BaseIntentBuilder

class CropLauncherBuilder : BaseIntentBuilder<CropLauncherBuilder, CropActivityArguments> {
    constructor(
        activity: Activity,
    ) : super(
        activity,
        CropActivity::class.java,
        CropActivityArguments(),
    )

    fun withRoundCropMode(roundCropMode: Boolean): CropLauncherBuilder {
        model.roundCropMode = roundCropMode
        return this
    }

    /**
     * A null uri is stored as given.
     */
    fun withUri(uri: Uri?): CropLauncherBuilder {
        model.uri = uri
        return this
    }
}
