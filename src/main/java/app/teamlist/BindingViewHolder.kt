/*
 * Sealed holder base that passes a view binding's root to BaseViewHolder2.
 */
package app.teamlist

import androidx.viewbinding.ViewBinding
import app.recycler.BaseViewHolder2

sealed class BindingViewHolder<T : ViewBinding>(binding: T) : BaseViewHolder2<T>(binding.root)
