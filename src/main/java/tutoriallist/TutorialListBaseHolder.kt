/*
 * Sealed base for tutorial list holders, so subclasses stay in this package and module.
 */
package tutoriallist

import android.view.View
import androidx.viewbinding.ViewBinding
import app.recycler.BaseViewHolder2

sealed class TutorialListBaseHolder<V: ViewBinding>(view: View): BaseViewHolder2<V>(view)
