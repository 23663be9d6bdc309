/*
 * Shows a file's name, a size-and-extension title, and an image loaded through Glide into the
 * view's image slot. With no uri, the image path comes from the deep-link base URL plus an icon
 * path chosen by the file's extension. bind overwrites every field, so it can be called again to
 * rebind the view.
 */
package com.dordavel.channel.desk.android.custom.view.file_info

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import app.extensions.GlideProvider
import app.extensions.orDefault
import app.util2.DeepLinkUtils
import app.util2.EmojiRegistry
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewFileInfoBinding
import app.res.Drawables
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.apache.commons.io.FilenameUtils as FileNameUtils
import java.util.Locale

class FileInfoView @JvmOverloads constructor(context: Context, attr : AttributeSet? = null, defStyleAttr : Int = 0)
    : BaseComponent<ViewFileInfoBinding>(context, attr, defStyleAttr) {

    //
    // Layout
    //

    fun bind(name: String?, size: Long?, uri: Uri? = null) {
        // Create resource
        val resource = uri.orDefault("${DeepLinkUtils.getDefaultCdnUrl()}${EmojiRegistry.getIconPath(FileNameUtils.getExtension(name))}")

        // Load into image
        GlideProvider.getGlide(context)
                ?.load(resource)
                ?.centerCrop()
                ?.transition(DrawableTransitionOptions.withCrossFade())
                ?.error(Drawables.img_error)
                ?.into(binding.image)

        // Set detail text
        binding.detailText.text = name

        // Create info text
        val sizeText = FormatUtils2.formatFileSize(size)
        // Lowercased under Locale.ROOT so the text does not change with the device locale. A null
        // or empty extension adds nothing and leaves the size text alone; an extension of "PDF"
        // appends " • pdf".
        val extensionText = FileNameUtils.getExtension(name)?.lowercase(Locale.ROOT)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
            " • $it"
        } ?: ""

        // Set size
        binding.titleText.text = "$sizeText$extensionText"
    }
}
