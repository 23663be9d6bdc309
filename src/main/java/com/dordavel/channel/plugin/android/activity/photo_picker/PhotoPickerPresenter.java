/*
 * The presenter for the photo picker. It loads media through a PhotoRepository and passes the
 * result to both the activity and the adapter. It also receives cell taps from holders and
 * forwards them to the adapter's selection logic. After every load and every tap, it reports the
 * selection count so the activity can update DONE. The repository is created in init(), which must
 * run before fetchPhotoItems.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.content.Context;

import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerAdapterContract;
import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerContract;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoDataSource;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoRepository;
import com.dordavel.channel.plugin.android.util.Initializer;
import rx.Subscriber;

import java.util.ArrayList;

public class PhotoPickerPresenter
        extends AbstractAdapterPresenter<PhotoPickerContract.View, PhotoPickerAdapterContract.View, PhotoPickerAdapterContract.Model>
        implements PhotoPickerContract.Presenter, OnPhotoClickListener {
    private Context context;
    private PhotoRepository photoRepository;

    @Initializer
    PhotoPickerPresenter(
            Context context,
            PhotoPickerContract.View view,
            PhotoPickerAdapterContract.View adapterView,
            PhotoPickerAdapterContract.Model adapterModel
    ) {
        super(view, adapterView, adapterModel);
        // Holders call back into onPhotoClick from now on.
        adapterView.setOnPhotoClickListener(this);
        this.context = context;
    }

    @Override
    public void fetchPhotoItems() {
        // Needs photoRepository, which only init() sets.
        photoRepository.getPhotoItems(context, new Subscriber<ArrayList<FileItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed load is shown as an empty result, so the user sees the empty layout.
                view.loadPhotoItems(new ArrayList<>());
            }

            @Override
            public void onNext(ArrayList<FileItem> items) {
                // Visibility is switched first, then the adapter gets its data, then DONE is
                // updated from any selection that already existed.
                view.loadPhotoItems(items);
                adapterModel.setPhotoItems(items);
                view.onSelectChange(adapterModel.getSelectedItems().size());
            }
        }).bind(this);
    }

    @Override
    public ArrayList<FileItem> getSelectedItems() {
        return this.adapterModel.getSelectedItems();
    }

    @Override
    @Initializer
    public void init() {
        this.photoRepository = new PhotoRepository(new PhotoDataSource());
    }

    @Override
    public void onPhotoClick(FileItem item) {
        // A false result means the 10-item limit refused the tap.
        if (!adapterView.onPhotoItemClick(item)) {
            view.showLimitPopup();
        }

        // Runs after every tap, including refused ones, so DONE always matches the current count.
        view.onSelectChange(this.adapterModel.getSelectedItems().size());
    }
}
