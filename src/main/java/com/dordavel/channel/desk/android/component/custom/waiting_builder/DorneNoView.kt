/*
 * Builds a clickable tile for a website-builder entry. The constructor checks the concrete entity
 * type. A DorneNo shows its image in the icon view and opens its guide URL on click. A
 * DorneNoImpl shows the text label and opens a fixed quickstart page. The image request
 * started here is cleared when the view detaches.
 */
package com.dordavel.channel.desk.android.component.custom.waiting_builder

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.app.Activity
import android.content.Context
import android.view.View

import app.extensions.GlideProvider
import app.util2.IntentBuilder
import app.website.DorneNoImpl

import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentCustomDorneNoViewBinding
import com.dordavel.channel.desk.android.model.api.DorneNo
import com.dordavel.channel.desk.android.model.entity.DorneNoEntity

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DorneNoView : BaseComponent<ComponentCustomDorneNoViewBinding> {
  private val dorneNo: DorneNoEntity

  constructor(context: Context, dorneNo: DorneNoEntity) : super(context) {
    this.dorneNo = dorneNo
    // Only these two subtypes are handled; any other DorneNoEntity gets no visibility
    // change and no click listener.
    when (dorneNo) {
      is DorneNo -> {
        binding.label.visibility = View.GONE
        binding.icon.visibility = View.VISIBLE

        GlideProvider.getGlide(context)
          ?.load(dorneNo.imageUrl)
          ?.fitCenter()
          ?.transition(DrawableTransitionOptions.withCrossFade())
          ?.diskCacheStrategy(DiskCacheStrategy.DATA)
          ?.into(binding.icon)

        setOnClickListener {
          openGuide(context, this, dorneNo)
        }
      }
      is DorneNoImpl -> {
        binding.label.visibility = View.VISIBLE
        binding.icon.visibility = View.GONE

        setOnClickListener {
          openQuickstart(context, this)
        }
      }
    }

  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    (dorneNo as? DorneNo)?.let {
      GlideProvider.getGlide(context)
        ?.load(it.imageUrl)
        ?.fitCenter()
        ?.transition(DrawableTransitionOptions.withCrossFade())
        ?.diskCacheStrategy(DiskCacheStrategy.DATA)
        ?.into(binding.icon)
    }
  }

  override fun onDetachedFromWindow() {
    // Clearing the request here keeps a pending image load from writing into the icon after the
    // view has left the window.
    GlideProvider.getGlide(context)?.clear(binding.icon)
    super.onDetachedFromWindow()
  }

  companion object {
    private fun openGuide(context: Context, view: View, dorneNo: DorneNo) {
      // A context that is not an Activity, such as an application context, turns the click into a
      // no-op.
      val activity = context as? Activity ?: return
      IntentBuilder.openUrl(activity, dorneNo.guideUrl)
    }

    private fun openQuickstart(context: Context, view: View) {
      val activity = context as? Activity ?: return
      IntentBuilder.openUrl(activity, "https://developers.example/docs/web-quickstart")
    }
  }
}
