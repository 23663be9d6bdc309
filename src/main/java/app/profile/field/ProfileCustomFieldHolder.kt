/*
 * Shows one custom profile field as a list row. The factory inflates the row layout without
 * attaching it to parent, and bind copies the field key into the title and the value's text into
 * the description.
 */
package app.profile.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderProfileManagerCustomFieldBinding

class ProfileCustomFieldHolder(itemView: View) : BaseViewHolder2<HolderProfileManagerCustomFieldBinding>(itemView) {
  companion object Factory {
    fun create(parent: ViewGroup): ProfileCustomFieldHolder {
      val view = LayoutInflater.from(parent.context)
          .inflate(LayoutIds.holder_profile_manager_custom_field, parent, false)
      return ProfileCustomFieldHolder(view)
    }
  }

  fun bind(key: String, value: Any?) {
    binding.actionItem.run {
      title = key
      // A null value leaves the description null, not the text "null".
      description = value?.toString()
    }
  }
}
