/*
 * Title bar for the image picker whose icon and progress indicator follow loadState, and which
 * passes clicks on only while loadState is Idle.
 */
package com.dordavel.channel.desk.android.feature.common.media_picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewImagePickerTitleBinding
import com.dordavel.channel.desk.android.enumerate.LoadState

class ImagePickerTitleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseComponent<ViewImagePickerTitleBinding>(context, attrs, defStyleAttr) {

  /**
   * The setter applies visibility on every assignment. Error and Empty both hide icon and
   * progress, Loading shows only progress, and Idle shows only the icon.
   */
  var loadState: LoadState = LoadState.Empty
    set(value) {
      field = value
      when(value){
        LoadState.Error -> {
          binding.icon.visibility = View.GONE
          binding.progress.visibility = View.GONE
        }
        LoadState.Empty -> {
          binding.icon.visibility = View.GONE
          binding.progress.visibility = View.GONE
        }
        LoadState.Loading -> {
          binding.icon.visibility = View.GONE
          binding.progress.visibility = View.VISIBLE
        }
        LoadState.Idle -> {
          binding.icon.visibility = View.VISIBLE
          binding.progress.visibility = View.GONE
        }
      }
    }

  override fun setOnClickListener(l: OnClickListener?) {
    // loadState is checked at click time, not at registration, so clicks during Loading, Error or
    // Empty are swallowed. Passing null still installs this wrapper.
    super.setOnClickListener { v ->
      if(loadState == LoadState.Idle) l?.onClick(v)
    }
  }

  fun setTitle(title: String?) {
    binding.title.text = title
  }

}
