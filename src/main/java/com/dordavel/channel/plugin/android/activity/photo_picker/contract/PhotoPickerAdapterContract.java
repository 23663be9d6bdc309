/*
 * Declares the two sides of the photo picker's adapter. The view side receives photo item clicks
 * and holds a photo click listener. The model side takes the list of file items and reports which
 * of them are selected.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker.contract;

import com.dordavel.channel.plugin.android.activity.photo_picker.OnPhotoClickListener;
import com.dordavel.channel.plugin.android.contract.BaseAdapterModelContract;
import com.dordavel.channel.plugin.android.contract.BaseAdapterViewContract;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;

import java.util.ArrayList;

public interface PhotoPickerAdapterContract {

  interface View extends BaseAdapterViewContract {

    boolean onPhotoItemClick(FileItem imageItem);

    void setOnPhotoClickListener(OnPhotoClickListener photoClickListener);
  }

  interface Model extends BaseAdapterModelContract {
    void setPhotoItems(ArrayList<FileItem> imageItems);

    ArrayList<FileItem> getSelectedItems();
  }

}
