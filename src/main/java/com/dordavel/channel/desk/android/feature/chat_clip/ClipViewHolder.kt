/*
 * Binds one clip row: body text from the subclass, the writer's name, an ISO-formatted creation
 * time and an optional image. Subclasses decide the body text and image for their clip type. The
 * image area is shown only when there is a URI, and it is hidden again if Glide fails to load it.
 * The pending load is cleared when the holder is recycled. Taps on the row and on its button go to
 * the click listener.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import app.extensions.GlideProvider
import app.recycler.BaseViewHolder2
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dordavel.channel.desk.android.custom.view.BorderLayout
import com.dordavel.channel.desk.android.databinding.ItemChatClipInfoBinding
import com.dordavel.channel.desk.android.model.entity.ClipEntity

abstract class ClipViewHolder<T: ClipEntity>(
    itemView: View,
    private val clipClickListener: ClipClickListener<in T>
) : BaseViewHolder2<ItemChatClipInfoBinding>(itemView) {

    fun bind(item: T){

        binding.bodyView.text = bodyText(item)
        // A clip with no writer leaves this text null.
        binding.titleView.text = item.writer?.name
        binding.dateView.text = TimeUtils2.format(item.createdAt, DateFormatType.Iso)

        with(binding.borderLayout){
            val url = this@ClipViewHolder.imageUri(item)

            if(url == null) {
                // INVISIBLE rather than GONE keeps the image slot's space in the layout.
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                // getGlide may return null; in that case no load starts and the image area stays
                // visible.
                GlideProvider
                    .getGlide(this@ClipViewHolder.context)
                    ?.load(url)
                    ?.centerCrop()
                    ?.transition(DrawableTransitionOptions.withCrossFade())
                    ?.diskCacheStrategy(DiskCacheStrategy.DATA)
                    ?.listener(ClipImageListener(this))
                    ?.into(this@ClipViewHolder.binding.imageView)
            }
        }

        // Listeners are set again on every bind, so they always refer to the item currently shown.
        binding.root.setOnClickListener{
            clipClickListener.onClipInfoClick(item)
        }

        binding.button.setOnClickListener {
            clipClickListener.onClipMoreClick(item)
        }
    }

    /**
     * Clears the Glide request for the image view, so a reused holder does not receive a late
     * image from its previous clip.
     */
    override fun onRecycled() {
        GlideProvider
            .getGlide(this.context)
            ?.clear(binding.imageView)
    }

    abstract fun bodyText(item: T): String
    abstract fun imageUri(item: T): Uri?

    class ClipImageListener(private val layout: BorderLayout) : RequestListener<Drawable>{
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide carry on with its usual failure handling on the target.
            layout.visibility = View.INVISIBLE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Nothing extra to do on success; returning false leaves Glide to set the image.
            return false
        }
    }
}
