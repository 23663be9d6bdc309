/*
 * Row holder for a device contact in search results. bind stores the contact and fills the photo,
 * name and the combined email and number line. The click listener, set once in init, reads the
 * stored contact, so a reused holder always reports the contact it last bound.
 */
package devicecontact

import android.view.View
import com.bumptech.glide.Glide
import com.dordavel.channel.desk.android.databinding.HolderSearchDeviceContactBinding
import contacts.model.DeviceContact
import app.recycler.BaseViewHolder2
import app.resources.ResourceIdsB

class DeviceContactViewHolder(
    binding: HolderSearchDeviceContactBinding,
    onClickDeviceContactItem: ((deviceContact: DeviceContact) -> Unit)?
    ) : BaseViewHolder2<HolderSearchDeviceContactBinding>(binding.root) {
        /**
         * Stays null until the first bind, so a click before any bind does nothing.
         */
        private var item: DeviceContact? = null

        init {
            binding.root.setOnClickListener {
                item?.let { deviceContact ->
                    onClickDeviceContactItem?.invoke(deviceContact)
                }
            }
        }

        fun bind(deviceContact: DeviceContact) {
            item = deviceContact

            if (deviceContact.photoUri != null) {
                // With a photo, Glide loads it into the icon view and the avatar's icon is
                // cleared, so both are not shown at once.
                Glide.with(binding.root)
                    .load(deviceContact.photoUri)
                    .into(binding.icon)
                binding.avatar.clear()
            } else {
                Glide.with(binding.root).clear(binding.icon)
                binding.avatar.setDefaultIcon(ResourceIdsB.defaultAvatar, true)
            }

            binding.secondaryText.text = deviceContact.displayName

            val names = listOfNotNull(deviceContact.email, deviceContact.number)
            val namesText = names.joinToString(", ")

            // When the contact has neither email nor number, the line is hidden, leaving only the
            // display name.
            if (namesText.isNotEmpty()) {
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.text = namesText
            } else {
                binding.primaryText.visibility = View.GONE
            }
        }
    }
