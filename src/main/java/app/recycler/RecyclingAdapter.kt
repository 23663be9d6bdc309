/*
 * An adapter base that calls each holder's recycle whenever RecyclerView reports that holder's
 * view as recycled.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class RecyclingAdapter<VH : app.recycler.BaseViewHolder2<out ViewBinding>> : RecyclerView.Adapter<VH>() {

    override fun onViewRecycled(holder: VH) {
        holder.recycle()
    }
}
