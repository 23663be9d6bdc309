package app.segment.list

import android.view.View
import app.recycler.BaseViewHolder2
import com.dordavel.channel.desk.android.databinding.HolderSegmentBinding

/**
 * Sealed base for the two segment row holders, both built on HolderSegmentBinding.
 */
sealed class SegmentViewHolder(itemView: View) : BaseViewHolder2<HolderSegmentBinding>(itemView)
