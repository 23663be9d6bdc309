/*
 * Declares the view and presenter roles of the picker screen. The view accepts fetched photo
 * items, a new selected count and a request to show the limit popup. The presenter starts the
 * fetch and returns the current selection.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker.contract;

import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;

import java.util.ArrayList;

public interface PhotoPickerContract {

  interface View extends BaseView {
    void loadPhotoItems(ArrayList<FileItem> photoItems);
    void onSelectChange(int selectedAmount);
    void showLimitPopup();
  }

  interface Presenter extends BaseAdapterPresenter {
    void fetchPhotoItems();
    ArrayList<FileItem> getSelectedItems();
  }
}
