/*
 * Sealed base holder typed by its view binding; all subclasses must be in this package and module.
 */
package app.searchcommand.popup

import android.view.View
import androidx.viewbinding.ViewBinding
import app.recycler.BaseViewHolder2

sealed class SearchCommandPopupViewHolder<T : ViewBinding>(view: View) : BaseViewHolder2<T>(view)
