/*
 * The photo album screen: the pager of photos, the header with the sender and the time, the
 * download and learn-more buttons and the strip of thumbnails.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.PhotoViewPager;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Binds layout ch_plugin_activity_photo_album: ten required descendants plus the root, each
 * resolved in bind and held in a final field for the life of this object.
 */
public final class ChPluginActivityPhotoAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view it was given, cast to ChFrameLayout.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final PhotoViewPager chViewPagerPhotoAlbum;

  @NonNull
  public final ChLinearLayout chLayoutPhotoAlbumHeader;

  @NonNull
  public final AvatarLayout chAvatarPhotoAlbum;

  @NonNull
  public final ChTextView chTextPhotoAlbumName;

  @NonNull
  public final ChTextView chTextPhotoAlbumTime;

  /**
   * findChildViewById hands back its result through an unchecked generic cast, so a view of
   * another type under this ID throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final ChTextView chButtonPhotoAlbumClose;

  @NonNull
  public final ChLinearLayout chLayoutPhotoAlbumThumbnailContainer;

  @NonNull
  public final ChTextView chButtonPhotoAlbumDownload;

  @NonNull
  public final ChTextView chButtonPhotoAlbumLearnMore;

  @NonNull
  public final RecyclerView chRecyclerPhotoAlbumThumbnails;

  private ChPluginActivityPhotoAlbumBinding(@NonNull ChFrameLayout rootView,
      @NonNull PhotoViewPager chViewPagerPhotoAlbum, @NonNull ChLinearLayout chLayoutPhotoAlbumHeader,
      @NonNull AvatarLayout chAvatarPhotoAlbum, @NonNull ChTextView chTextPhotoAlbumName,
      @NonNull ChTextView chTextPhotoAlbumTime, @NonNull ChTextView chButtonPhotoAlbumClose,
      @NonNull ChLinearLayout chLayoutPhotoAlbumThumbnailContainer,
      @NonNull ChTextView chButtonPhotoAlbumDownload, @NonNull ChTextView chButtonPhotoAlbumLearnMore,
      @NonNull RecyclerView chRecyclerPhotoAlbumThumbnails) {
    this.rootView = rootView;
    this.chViewPagerPhotoAlbum = chViewPagerPhotoAlbum;
    this.chLayoutPhotoAlbumHeader = chLayoutPhotoAlbumHeader;
    this.chAvatarPhotoAlbum = chAvatarPhotoAlbum;
    this.chTextPhotoAlbumName = chTextPhotoAlbumName;
    this.chTextPhotoAlbumTime = chTextPhotoAlbumTime;
    this.chButtonPhotoAlbumClose = chButtonPhotoAlbumClose;
    this.chLayoutPhotoAlbumThumbnailContainer = chLayoutPhotoAlbumThumbnailContainer;
    this.chButtonPhotoAlbumDownload = chButtonPhotoAlbumDownload;
    this.chButtonPhotoAlbumLearnMore = chButtonPhotoAlbumLearnMore;
    this.chRecyclerPhotoAlbumThumbnails = chRecyclerPhotoAlbumThumbnails;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching: the root's layout_
    // attributes get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and calls addView itself afterwards, so attaching is a
    // separate step from inflation; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup breaks out, id names the view that was missing and
    // not the last one found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view; for example, if
      // ch_textPhotoAlbumTime is absent, the first four are found, the break skips the remaining
      // five and the message reports ch_textPhotoAlbumTime.
      id = R.id.ch_viewPagerPhotoAlbum;
      // findChildViewById searches the root's descendants only, so an ID on the root itself never
      // satisfies a lookup.
      PhotoViewPager chViewPagerPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (chViewPagerPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.ch_layoutPhotoAlbumHeader;
      ChLinearLayout chLayoutPhotoAlbumHeader = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutPhotoAlbumHeader == null) {
        break missingId;
      }

      id = R.id.ch_avatarPhotoAlbum;
      AvatarLayout chAvatarPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.ch_textPhotoAlbumName;
      ChTextView chTextPhotoAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (chTextPhotoAlbumName == null) {
        break missingId;
      }

      id = R.id.ch_textPhotoAlbumTime;
      ChTextView chTextPhotoAlbumTime = ViewBindings.findChildViewById(rootView, id);
      if (chTextPhotoAlbumTime == null) {
        break missingId;
      }

      id = R.id.ch_buttonPhotoAlbumClose;
      ChTextView chButtonPhotoAlbumClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonPhotoAlbumClose == null) {
        break missingId;
      }

      id = R.id.ch_layoutPhotoAlbumThumbnailContainer;
      ChLinearLayout chLayoutPhotoAlbumThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutPhotoAlbumThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.ch_buttonPhotoAlbumDownload;
      ChTextView chButtonPhotoAlbumDownload = ViewBindings.findChildViewById(rootView, id);
      if (chButtonPhotoAlbumDownload == null) {
        break missingId;
      }

      id = R.id.ch_buttonPhotoAlbumLearnMore;
      ChTextView chButtonPhotoAlbumLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (chButtonPhotoAlbumLearnMore == null) {
        break missingId;
      }

      id = R.id.ch_recyclerPhotoAlbumThumbnails;
      RecyclerView chRecyclerPhotoAlbumThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerPhotoAlbumThumbnails == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast needs the layout's outermost
      // view to be a ChFrameLayout.
      return new ChPluginActivityPhotoAlbumBinding((ChFrameLayout) rootView, chViewPagerPhotoAlbum,
          chLayoutPhotoAlbumHeader, chAvatarPhotoAlbum, chTextPhotoAlbumName, chTextPhotoAlbumTime,
          chButtonPhotoAlbumClose, chLayoutPhotoAlbumThumbnailContainer, chButtonPhotoAlbumDownload,
          chButtonPhotoAlbumLearnMore, chRecyclerPhotoAlbumThumbnails);
    }
    // getResourceName turns the int ID into a full package:type/entry name, so the exception
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for a layout without a required view; nothing is constructed,
    // so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
