/*
 * The photo album that a tapped chat image opens: the images saved in PhotoAlbumStorage under the
 * intent's storage id, one zoomable page each, starting on the tapped image, with a strip of
 * thumbnails that follows the shown page and moves the pager when one is tapped. The header names
 * who sent the shown image and when. A tap on the photo hides or shows the header, the buttons and
 * the strip. Download saves the shown image; learn more, shown for a marketing image with a link,
 * opens the link.
 */
package io.channel.plugin.android.activity.photo_album

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityPhotoAlbumBinding
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.plugin.android.activity.photo_album.adapter.PhotoAlbumPagerAdapter
import io.channel.plugin.android.activity.photo_album.adapter.PhotoAlbumThumbnailAdapter
import io.channel.plugin.android.activity.photo_album.model.PhotoAlbumData
import io.channel.plugin.android.activity.photo_album.storage.PhotoAlbumStorage
import io.channel.plugin.android.base.view.BaseActivity

internal class PhotoAlbumActivity : BaseActivity<ChPluginActivityPhotoAlbumBinding>() {

    private lateinit var data: PhotoAlbumData

    private val thumbnailAdapter = PhotoAlbumThumbnailAdapter { file ->
        binding.chViewPagerPhotoAlbum.currentItem = data.getGlobalFileIndex(file)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        data = PhotoAlbumStorage.getData(intent.getIntExtra(Const.EXTRA_STORAGE_ID, 0)) ?: return false
        val attachmentId = intent.getStringExtra(Const.EXTRA_ATTACHMENT_ID)
        val position = data.allFiles.indexOfFirst { it.id == attachmentId }.coerceAtLeast(0)

        binding.chViewPagerPhotoAlbum.adapter = PhotoAlbumPagerAdapter(this, data.allFiles) { _, _, _ ->
            val shown = !binding.chLayoutPhotoAlbumHeader.isVisible
            binding.chLayoutPhotoAlbumHeader.isVisible = shown
            binding.chLayoutPhotoAlbumThumbnailContainer.isVisible = shown
        }
        binding.chViewPagerPhotoAlbum.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        binding.chRecyclerPhotoAlbumThumbnails.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.chRecyclerPhotoAlbumThumbnails.adapter = thumbnailAdapter
        thumbnailAdapter.setFiles(data.allFiles, position)

        binding.chButtonPhotoAlbumClose.setOnClickListener { finish() }
        binding.chButtonPhotoAlbumDownload.setOnClickListener {
            val file = data.allFiles.getOrNull(binding.chViewPagerPhotoAlbum.currentItem) ?: return@setOnClickListener
            IntentUtils.setNextActivity(this, DownloadActivity::class.java)
                .putExtra("url", file.url)
                .putExtra("filename", file.name)
                .putExtra("EXTRA_TYPE", "image")
                .setTransition(Transition.NONE)
                .startActivity()
        }
        binding.chButtonPhotoAlbumLearnMore.setOnClickListener {
            val item = data.getItemByFileIndex(binding.chViewPagerPhotoAlbum.currentItem)
            Executor.openExternalBrowser(this, item?.marketing?.imageLinkUrl)
        }

        binding.chViewPagerPhotoAlbum.currentItem = position
        showPage(position)
        return true
    }

    private fun showPage(position: Int) {
        thumbnailAdapter.setSelectedPosition(position)
        binding.chRecyclerPhotoAlbumThumbnails.scrollToPosition(position)

        val item = data.getItemByFileIndex(position) ?: return
        binding.chAvatarPhotoAlbum.set(item.profile)
        binding.chTextPhotoAlbumName.text = (item.profile as? NameDescI18nEntity)?.name.orEmpty()
        binding.chTextPhotoAlbumTime.text = TimeUtils.formatDatetime(item.createdAt)
        binding.chButtonPhotoAlbumLearnMore.isVisible = item.marketing?.imageLinkUrl != null
    }
}
