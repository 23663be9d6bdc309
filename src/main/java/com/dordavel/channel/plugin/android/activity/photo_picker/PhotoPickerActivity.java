/*
 * A screen that lets the user choose up to the adapter's limit of media files from a three-column
 * grid and return them. onCreate builds the navigation, then the adapter and a presenter that uses
 * the adapter as both its view and its model, then asks for storage permission. If permission is
 * granted, the presenter loads items, and this activity switches between the grid and an empty
 * layout. If it is denied, the empty layout and a toast are shown. Every selection change turns
 * the DONE button on or off. DONE returns the selected items as a parcelable list and closes.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerContract;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.channel.plugin.android.extension.ViewExtensionsKt;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

import java.util.ArrayList;

public class PhotoPickerActivity extends BaseActivity implements PhotoPickerContract.View {
    private RxPermissions rxPermissions;
    private PhotoPickerContract.Presenter presenter;
    private ChRecyclerView recyclerView;
    private ChLinearLayout emptyLayout;

    @Override
    @Initializer
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_photo_picker);
        // DONE starts disabled, because nothing is selected yet.
        initNavigation()
                .activateBackpress()
                .addButton(GlobalNavigation.Button.DONE, GlobalNavigation.ButtonState.DISABLED)
                .setTitleKey("ch.photo.all_images");

        rxPermissions = new RxPermissions(this);
        recyclerView = findViewById(R.id.ch_recyclerViewPhotoPicker);

        PhotoPickerAdapter adapter = new PhotoPickerAdapter(this);
        // The presenter's constructor registers itself as the adapter's click listener. This
        // happens before the adapter is attached, so every holder created later gets that
        // listener.
        presenter = new PhotoPickerPresenter(this, this, adapter, adapter);
        bindPresenter(presenter);

        emptyLayout = findViewById(R.id.ch_layoutPhotoPickerEmpty);

        // Three columns, which matches the adapter's width / 3 cell size and the holder's top-row
        // check of position < 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // Removing the item animator means notifyItemChanged on a selection toggle redraws the
        // cell without the default change animation.
        recyclerView.setItemAnimator(null);

        // The grid is filled only after permission is granted. A denial never calls the presenter
        // and leaves the screen in its empty state.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(isGranted -> {
            if (isGranted) {
                fetchPhotoItems();
            } else {
                setEmptyLayoutVisibility(true);
                showDeniedToast();
            }
        });

        ViewExtensionsKt.applyWindowSystemBarPadding(recyclerView, false, true);
        return true;
    }

    private void fetchPhotoItems() {
        fetchPhotoItemsPermissionAccepted();
    }

    private void fetchPhotoItemsPermissionAccepted() {
        // The presenter is assigned earlier in onCreate, so this check only guards calls made
        // without it.
        if(presenter != null) {
            presenter.fetchPhotoItems();
        }
    }

    private void returnPhotoItems(ArrayList<FileItem> paths) {
        Intent intent = new Intent();
        // Puts a new list holding the current selection under "PHOTO_INTENT_KEY", together with
        // result code 12, for the calling screen.
        intent.putParcelableArrayListExtra("PHOTO_INTENT_KEY", new ArrayList<>(paths));
        setResult(12, intent);
        finish();
    }

    private void setEmptyLayoutVisibility(boolean isEmpty) {
        // Exactly one of the empty layout and the grid is visible at a time.
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }

    private void showDeniedToast() {
        String text = ResUtils.getString(this, "ch.permission.denied");
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onButtonClick(GlobalNavigation.Button button) {
        super.onButtonClick(button);

        switch (button) {
            case DONE:
                // Sends back whatever the adapter currently holds as selected.
                returnPhotoItems(presenter.getSelectedItems());
                break;
        }
    }

    @Override
    public void onSelectChange(int count) {
        // Any count above zero shows DONE, and zero disables it again.
        getNavigation().setButtonState(
                GlobalNavigation.Button.DONE,
                count > 0 ? GlobalNavigation.ButtonState.VISIBLE : GlobalNavigation.ButtonState.DISABLED
        );
    }

    @Override
    public void loadPhotoItems(ArrayList<FileItem> photoItems) {
        // Only switches visibility here. The presenter passes the items to the adapter on its own.
        setEmptyLayoutVisibility(photoItems.isEmpty());
    }

    @Override
    public void showLimitPopup() {
        // Shown when the adapter refuses a selection because the limit is reached.
        String text = ResUtils.getString(this, "ch.photo.limit_alert");
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
