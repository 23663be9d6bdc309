/*
 * Base of the assign-to-team picker's row holders; each subclass names its binding, which the
 * base holder builds from the row view.
 */
package teamholder

import android.view.View
import androidx.viewbinding.ViewBinding
import app.recycler.BaseViewHolder2

abstract class AssignToTeamViewHolder<T : ViewBinding>(view: View) : BaseViewHolder2<T>(view)
