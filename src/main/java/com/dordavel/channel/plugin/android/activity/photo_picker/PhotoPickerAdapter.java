/*
 * Grid adapter for the photo picker that also keeps the selection state. The presenter uses it as
 * a view, to set the click listener and handle clicks, and as a model, for the item list and the
 * selection. Selected items are kept in click order in a separate list and matched to grid items
 * by getId. Each toggle refreshes only the matching grid row. At most 10 items can be selected.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerAdapterContract;
import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoPickerBinding;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.util.draw.Display;

import java.util.ArrayList;

class PhotoPickerAdapter
        extends RecyclerView.Adapter<PhotoHolder>
        implements PhotoPickerAdapterContract.View, PhotoPickerAdapterContract.Model {
    private Context context;
    private ArrayList<FileItem> fileItems;
    private ArrayList<FileItem> selectedPaths;
    private OnPhotoClickListener listener;
    private int itemSize;
    private int itemMargin;

    PhotoPickerAdapter(Context context) {
        this.context = context;
        this.fileItems = new ArrayList<>();
        this.selectedPaths = new ArrayList<>();

        // Cells are squares one third of the display width, for example 360 px on a 1080 px wide
        // display. Integer division drops any remainder.
        int itemWidth = Display.getWidth(this.context) / 3;
        this.itemSize = itemWidth;
        this.itemMargin = (int) Utils.dpToPx(this.context, 2.0F);
    }

    /**
     * A linear search of the selection by getId. It returns -1 when the item is not selected.
     */
    private int getSelectedIndex(FileItem item) {
        for (int i = 0; i < selectedPaths.size(); i++) {
            FileItem fileItem = selectedPaths.get(i);
            if (fileItem.getId() == item.getId()) {
                return i;
            }
        }

        return -1;
    }

    private boolean isExists(FileItem item) {
        return getSelectedIndex(item) >= 0;
    }

    private void updatePhotoItem(FileItem item) {
        // Refreshes only the first grid row with the same id. If no row matches, nothing is
        // redrawn.
        for(int i = 0; i < fileItems.size(); i++) {
            FileItem fileItem = fileItems.get(i);
            if (fileItem.getId() == item.getId()) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return fileItems.size();
    }

    @Override
    public ArrayList<FileItem> getSelectedItems() {
        // Returns the live selection list, so later toggles change what the caller holds.
        return selectedPaths;
    }

    @Override
    public boolean onPhotoItemClick(FileItem item) {
        Uri fileUri = item.getUri();
        int selectedIndex = getSelectedIndex(item);

        if (fileUri != null) {
            if (selectedIndex >= 0) {
                selectedPaths.remove(selectedIndex);
                updatePhotoItem(item);
            } else if (selectedPaths.size() >= 10) {
                return false;
            } else {
                selectedPaths.add(item);
                updatePhotoItem(item);
            }
        }

        return true;
    }

    @Override
    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPhotoItems(ArrayList<FileItem> items) {
        // Keeps the given list itself rather than a copy. The selection is left untouched, so
        // matching ids stay checked after a reload.
        this.fileItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        FileItem item = fileItems.get(position);
        holder.setValue(item, position, isExists(item));
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChPluginItemPhotoPickerBinding binding = ChPluginItemPhotoPickerBinding.inflate(inflater, parent, false);
        // Holders take the listener at creation, so setOnPhotoClickListener must be called before
        // the first one is created.
        return new PhotoHolder(binding, itemSize, itemMargin, listener);
    }
}
