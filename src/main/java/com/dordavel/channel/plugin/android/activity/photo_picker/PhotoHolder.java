/*
 * One square cell of the photo picker grid. The constructor sizes the cell and sets up the
 * checkbox for display only. setValue fills the cell with a file's selection state, optional
 * duration badge and thumbnail. A tap on the cell layout calls the OnPhotoClickListener with the
 * bound file. The presenter then decides whether the selection changes.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoPickerBinding;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.etc.MarginBox;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;
import com.dordavel.channel.plugin.android.util.FormatUtils;
import com.dordavel.channel.plugin.android.viewbinding.JavaBaseViewHolder;

import io.channel.plugin.android.model.color.ColorSpec;

@SuppressWarnings({"FieldCanBeLocal"})
class PhotoHolder extends JavaBaseViewHolder<ChPluginItemPhotoPickerBinding> implements View.OnClickListener {
    private int itemMargin;
    private FileItem fileItem;
    private OnPhotoClickListener listener;

    // The listener is fixed here at creation, so the adapter must have its listener before it
    // creates holders.
    PhotoHolder(ChPluginItemPhotoPickerBinding binding, int dimension, int itemMargin, OnPhotoClickListener listener) {
        super(binding);
        this.itemMargin = itemMargin;
        this.listener = listener;

        binding.chLayoutPhotoPicker.setOnClickListener(this);
        // setOnClickListener makes the checkbox clickable, and the setClickable(false) call after
        // it undoes that. The checkbox therefore does not take touches, which reach the cell
        // layout instead.
        binding.chCheckboxPhotoPicker.setOnClickListener(this);
        binding.chCheckboxPhotoPicker.setVisibility(View.VISIBLE);
        binding.chCheckboxPhotoPicker.setClickable(false);
        binding.chCheckboxPhotoPicker.setCheckedColor(ColorSpec.BLACK);
        binding.chCheckboxPhotoPicker.setTickColor(ColorSpec.WHITE);
        // Forces the cell to dimension × dimension pixels, the size the adapter computed.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        layoutParams.width = dimension;
        layoutParams.height = dimension;
        this.itemView.setLayoutParams(layoutParams);
    }

    private void checkboxClicked() {
        // Ignores taps before setValue has bound a file, or when no listener was given.
        if (this.fileItem == null || listener == null) return;
        listener.onPhotoClick(this.fileItem);
    }

    private MarginBox getMargin(int position) {
        // Positions 0–2 are the top row of the three-column grid and get an extra top inset. For
        // itemMargin 4 the top row gets (4, 8, 4, 8) and later rows get (4, 0, 4, 8).
        if (position < 3) {
            return new MarginBox(itemMargin, itemMargin * 2, itemMargin, itemMargin * 2);
        } else {
            return new MarginBox(itemMargin, 0, itemMargin, itemMargin * 2);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cell layout id starts a selection. Clicks reported by any other view are
        // ignored.
        if (v.getId() == R.id.ch_layoutPhotoPicker) {
            checkboxClicked();
        }
    }

    // isExists only sets the checkbox state. Selection itself is held by the adapter, not by the
    // holder.
    void setValue(FileItem fileItem, int position, boolean isExists) {
        this.fileItem = fileItem;

        MarginBox margin = getMargin(position);
        binding.chLayoutPhotoPicker.setPadding(margin.getLeft(), margin.getTop(), margin.getRight(), margin.getBottom());
        binding.chCheckboxPhotoPicker.setChecked(isExists);

        String duration = FormatUtils.formatDuration(fileItem.getDuration());
        // A null duration hides the badge, so a recycled cell never keeps an earlier item's
        // duration.
        if (duration != null) {
            binding.chTextPhotoPickerItemDuration.setVisibility(View.VISIBLE);
            binding.chTextPhotoPickerItemDuration.setText(duration);
        } else {
            binding.chTextPhotoPickerItemDuration.setVisibility(View.GONE);
        }

        // The same placeholder is shown while loading and when the load fails.
        GlideManager
                .with(itemView.getContext())
                .load(fileItem.getUri())
                .cacheResult()
                .placeholder(R.drawable.ch_plugin_image_placeholder)
                .error(R.drawable.ch_plugin_image_placeholder)
                .into(binding.chImagePhotoPicker);
    }
}
