/*
 * Holder for the notice row; it only wraps its binding, with no click handling or bind step.
 */
package app.teamlist

import com.dordavel.channel.desk.android.databinding.HolderTeamNoticeBinding

class NoticeItemHolder(
  binding: HolderTeamNoticeBinding
) : BindingViewHolder<HolderTeamNoticeBinding>(binding) {
  companion object NoticeItemHolderFactory {
    fun create(binding: HolderTeamNoticeBinding): NoticeItemHolder {
      return NoticeItemHolder(binding)
    }
  }
}
