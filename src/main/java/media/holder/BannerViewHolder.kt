/*
 * Binds the media picker banner row. bind stores the banner and picks its description text by
 * type, and a click on the banner view reports that stored type through onBannerClick.
 */
package media.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.databinding.ItemMediaPickerBannerBinding
import media.ListItem

class BannerViewHolder(
    private val itemView: View,
    private val onBannerClick: (ListItem.Banner2.BannerType) -> Unit,
) : BaseViewHolder2<ItemMediaPickerBannerBinding>(itemView) {

    companion object Factory {

        fun create(
            parent: ViewGroup,
            onBannerClick: (ListItem.Banner2.BannerType) -> Unit,
        ): BannerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(LayoutIds.item_media_picker_banner, parent, false)
            return BannerViewHolder(itemView, onBannerClick)
        }
    }

    init {
        // The listener sits on the banner view, not the root. It reads selectedItem at click time,
        // so it reports the most recently bound type, and it ignores clicks before any bind.
        binding.banner.setOnClickListener(::dispatchBannerClick)
    }

    private var selectedItem: ListItem.Banner2? = null

    private fun dispatchBannerClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val item = selectedItem
        if (item != null) {
            onBannerClick(item.type)
        }
    }

    fun bind(banner: ListItem.Banner2) {
        selectedItem = banner
        // The when is used as a value with no else branch, so every BannerType needs its own
        // branch here. Both branches resolve their text against the item view's context.
        val description = when (banner.type) {
            ListItem.Banner2.BannerType.NoAccessibleContent -> resolveString(Defaults.instance.mediaPicker().noAccessibleContentBanner().description(), itemView.context)
            ListItem.Banner2.BannerType.PartialAccess -> resolveString(Defaults.instance.mediaPicker().partialAccessBanner().description(), itemView.context)
        }
        binding.banner.description = description
    }
}
