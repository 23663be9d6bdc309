/*
 * Configures a launch of MultipleMediaPickerActivity. Each setter writes one field of the
 * MediaPickerOptions given to the base builder and returns the builder, so calls can be chained
 * before the base builder uses the options.
 */
package mediapicker

import android.app.Activity
import com.dordavel.channel.desk.android.feature.media_picker.MultipleMediaPickerActivity
import intentbuilder.BaseIntentBuilder

class MultipleMediaPickerBuilder(activity: Activity) : BaseIntentBuilder<MultipleMediaPickerBuilder, MediaPickerOptions>(
    activity,
    MultipleMediaPickerActivity::class.java,
    MediaPickerOptions()
) {

    fun setImageOnly(isImageOnly: Boolean): MultipleMediaPickerBuilder {
        model.imageOnly = isImageOnly
        return this
    }

    /**
     * The count stays null until set. No range check is made here.
     */
    fun setCount(count: Int): MultipleMediaPickerBuilder {
        model.count = count
        return this
    }

    /**
     * The list reference is stored as given and replaces any earlier selection.
     */
    fun setSelectedMediaIds(selectedMediaIds: List<Long>): MultipleMediaPickerBuilder {
        model.selectedMediaIds = selectedMediaIds
        return this
    }
}
