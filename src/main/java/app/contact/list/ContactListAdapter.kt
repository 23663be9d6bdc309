/*
 * Turns a list of contact rows into RecyclerView items. getItemViewType maps each row class to a
 * numeric code, onCreateViewHolder inflates the matching binding and holder with the click
 * callbacks, and onBindViewHolder hands the row's data to that holder. New lists arrive through
 * setItems and are diffed with ContactDiffCallback. The two code tables must stay in step, because
 * an unknown code throws and a mismatched holder is silently left unbound.
 */
package app.contact.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.manager.list.ManagerOnlineItem as ManagerOnline
import app.manager.list.ManagerOnlineViewHolder
import app.manager.list.OnManagerActionListener
import app.recycler.BaseViewHolder2 as BaseViewHolder
import app.recycler.ListRecyclingAdapter
import com.dordavel.channel.desk.android.databinding.HolderContactSearchBinding
import com.dordavel.channel.desk.android.databinding.HolderContactSegmentSelectBinding
import com.dordavel.channel.desk.android.databinding.HolderSearchDeviceContactBinding
import com.dordavel.channel.desk.android.databinding.HolderUserBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import contacts.model.DeviceContact
import desk.user.holder.UserViewHolder
import devicecontact.DeviceContactViewHolder
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User

/**
 * Each callback is optional. A null one is passed to its holder, which then ignores taps on that
 * row.
 */
class ContactListAdapter(
  private val onClickManager: ((Manager) -> Unit)? = null,
  private val onClickUser: ((User) -> Unit)? = null,
  private val onClickSearch: (() -> Unit)? = null,
  private val onClickDeviceContact: ((DeviceContact) -> Unit)? = null,
  private val onClickSegmentSelect: (() -> Unit)? = null,
) : ListRecyclingAdapter<ActionType, BaseViewHolder<out ViewBinding>>(ContactDiffCallback()),
  ContactListView {

  /**
   * Binding uses safe casts, so a holder of the wrong class gets no bind call rather than an
   * exception. Holder types with no branch here are never bound.
   */
  override fun onBindViewHolder(holder: BaseViewHolder<out ViewBinding>, position: Int) {
    val item = getItem(position)
    when (item) {
      is UserItem -> {
        (holder as? UserViewHolder)?.bind(
          item.isBlockUserInfo,
          item.user,
          item.maskingState
        )
      }
      is ManagerOnlineItem -> {
        (holder as? ManagerOnlineViewHolder)?.bind(item.managerOnlineItem)
      }
      is DeviceContactItem -> {
        (holder as? DeviceContactViewHolder)?.bind(item.deviceContact)
      }
      is SegmentSelectItem -> {
        (holder as? SegmentSelectViewHolder)?.bind(item)
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder<out ViewBinding> {
    // viewType is the code from getItemViewType. Any code outside 0 to 4 throws
    // IllegalArgumentException.
    return when (viewType) {
      0 -> UserViewHolder(
        HolderUserBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ), onClickUser
      )
      // Manager rows use the holder's factory with an inline listener. Selecting forwards only the
      // Manager out of the ManagerOnline wrapper.
      1 ->
        ManagerOnlineViewHolder.create(
          parent,
          object : OnManagerActionListener {
            override fun onManagerSelected(item: ManagerOnline) {
              onClickManager?.invoke(item.manager)
            }

            // Long presses on manager rows have no effect.
            override fun onManagerLongPressed(item: ManagerOnline) {}
          })
      2 -> DeviceContactViewHolder(
        HolderSearchDeviceContactBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        onClickDeviceContact
      )
      3 -> SearchViewHolder(
        HolderContactSearchBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        onClickSearch
      )
      4 -> SegmentSelectViewHolder(
        HolderContactSegmentSelectBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        onClickSegmentSelect
      )
      else -> throw IllegalArgumentException("not supported view type")
    }
  }

  /**
   * The when has no else, so the compiler needs these branches to cover every ActionType subtype.
   * A new row class needs a code here and a holder in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return when (item) {
      is UserItem -> 0
      is ManagerOnlineItem -> 1
      is DeviceContactItem -> 2
      is SegmentSelectItem -> 4
    }
  }

  override fun setItems(items: List<ActionType>, callback: (() -> Unit)?) {
    // The Kotlin callback is wrapped in a Runnable for submitList. With no callback, null is
    // passed.
    submitList(items, callback?.let { Runnable { it.invoke() } })
  }

  /**
   * Identity checks decide which old and new rows are the same entry. Content checks then decide
   * whether that entry needs rebinding.
   */
  private class ContactDiffCallback : DiffUtil.ItemCallback<ActionType>() {
    override fun areItemsTheSame(oldItem: ActionType, newItem: ActionType): Boolean {
      return when {
        // Any two segment-select rows count as the same entry, since they carry no id. Rows of
        // different classes are never the same.
        oldItem is SegmentSelectItem && newItem is SegmentSelectItem -> true
        oldItem is UserItem && newItem is UserItem -> oldItem.user.id == newItem.user.id
        oldItem is ManagerOnlineItem && newItem is ManagerOnlineItem -> oldItem.managerOnlineItem.manager.id == newItem.managerOnlineItem.manager.id
        oldItem is DeviceContactItem && newItem is DeviceContactItem -> oldItem.deviceContact.id == newItem.deviceContact.id
        else -> false
      }
    }

    /**
     * Only the listed fields are compared, so a change in any other field is not seen as a content
     * change.
     */
    override fun areContentsTheSame(oldItem: ActionType, newItem: ActionType): Boolean {
      return when {
        // Segment rows are equal when their counts match, including both segments being null.
        oldItem is SegmentSelectItem && newItem is SegmentSelectItem -> oldItem.segment?.count == newItem.segment?.count
        oldItem is UserItem && newItem is UserItem -> oldItem.user.id == newItem.user.id
            && (oldItem.user.avatarUrl == newItem.user.avatarUrl)
            && (oldItem.user.mobileNumber == newItem.user.mobileNumber)
            && (oldItem.user.email == newItem.user.email)
        // Online status is compared only by presence. A manager whose online value changes but
        // stays non-null compares equal, while going from null to non-null does not.
        oldItem is ManagerOnlineItem && newItem is ManagerOnlineItem -> oldItem.managerOnlineItem.manager.avatarUrl == newItem.managerOnlineItem.manager.avatarUrl
            && (oldItem.managerOnlineItem.manager.getName() == newItem.managerOnlineItem.manager.getName())
            && (oldItem.managerOnlineItem.manager.email == newItem.managerOnlineItem.manager.email)
            && (oldItem.managerOnlineItem.manager.statusEmoji == newItem.managerOnlineItem.manager.statusEmoji)
            && (oldItem.managerOnlineItem.manager.doNotDisturb == newItem.managerOnlineItem.manager.doNotDisturb)
            && ((oldItem.managerOnlineItem.online != null) == (newItem.managerOnlineItem.online != null))
        oldItem is DeviceContactItem && newItem is DeviceContactItem -> oldItem.deviceContact.displayName == newItem.deviceContact.displayName
            && (oldItem.deviceContact.number == newItem.deviceContact.number)
            && (oldItem.deviceContact.email == newItem.deviceContact.email)
            && (oldItem.deviceContact.photoUri == newItem.deviceContact.photoUri)
        else -> false
      }
    }

    override fun getChangePayload(oldItem: ActionType, newItem: ActionType): Any? {
      // Every changed item gets the same non-null payload, which carries no detail of what
      // differed.
      return true // always updated
    }
  }
}
