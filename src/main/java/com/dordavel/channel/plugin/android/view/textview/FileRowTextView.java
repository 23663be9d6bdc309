/*
 * Shows one compact row summarising a file: a clip icon, the base name, the extension, the size in
 * parentheses and a count of further files. Icon size, text sizes and colours come from XML
 * attributes, read once in init. setFile then fills the texts from a File and a total count. The
 * one-argument constructor passes no attributes, so that row keeps whatever the inflated layout
 * defines. setFile can be called again and again, since it resets the visibility of the extension
 * and the count each time.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.FormatUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import org.apache.commons.io.FilenameUtils;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

public class FileRowTextView extends ChFrameLayout {

    /**
     * Bound once in init; setFile depends on them being found in the inflated layout.
     */
    private ChTextView textFileName;
    private ChTextView textFileExtension;
    private ChTextView textFileSize;
    private ChTextView textFileCount;

    public FileRowTextView(Context context) {
        super(context);
        init(context, null);
    }

    public FileRowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FileRowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        // Because the layout is attached to this view, the returned view is this layout, and the
        // lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_file_row_text, this, true);
        ChImageView imageFileClip = view.findViewById(R.id.ch_imageFileClip);
        textFileName = view.findViewById(R.id.ch_textFileName);
        textFileExtension = view.findViewById(R.id.ch_textFileExtension);
        textFileSize = view.findViewById(R.id.ch_textFileSize);
        textFileCount = view.findViewById(R.id.ch_textFileCount);

        // Without attributes, none of the sizing or colouring below runs, and the icon, text sizes
        // and colours stay as the layout sets them.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FileRowTextView, 0, 0);
            try {
                // Each dimension falls back to a dimen resource when the attribute is absent. The
                // values are already in pixels, so the text sizes below are set with
                // COMPLEX_UNIT_PX to avoid scaling them a second time.
                int iconSize = a.getDimensionPixelSize(R.styleable.FileRowTextView_ch_cfr_iconSize, getResources().getDimensionPixelSize(R.dimen.ch_file_row_text_image_default_size));
                int nameSize = a.getDimensionPixelSize(R.styleable.FileRowTextView_ch_cfr_fileNameTextSize, getResources().getDimensionPixelSize(R.dimen.ch_file_row_text_name_default_size));
                int sizeSize = a.getDimensionPixelSize(R.styleable.FileRowTextView_ch_cfr_fileSizeTextSize, getResources().getDimensionPixelSize(R.dimen.ch_file_row_text_size_default_size));
                int countSize = a.getDimensionPixelSize(R.styleable.FileRowTextView_ch_cfr_fileCountTextSize, getResources().getDimensionPixelSize(R.dimen.ch_file_row_text_count_default_size));

                // useOnlyName makes the icon and all texts darkest and hides the size text.
                // Otherwise the icon, name and extension are darker, and the size and count are
                // dark.
                boolean useOnlyName = a.getBoolean(R.styleable.FileRowTextView_ch_cfr_useOnlyName, false);
                ViewGroup.LayoutParams fileLayoutParams = imageFileClip.getLayoutParams();
                fileLayoutParams.width = iconSize;
                fileLayoutParams.height = iconSize;
                imageFileClip.setLayoutParams(fileLayoutParams);
                textFileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
                textFileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeSize);
                textFileCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize);

                ColorSpec.Semantic primaryTextColor = new ColorSpec.Semantic(useOnlyName ? R.color.ch_txt_black_darkest : R.color.ch_txt_black_darker);
                imageFileClip.setTint(primaryTextColor);
                textFileName.setTextColor(primaryTextColor);
                textFileExtension.setTextColor(primaryTextColor);

                ColorSpec.Semantic subTextColor = new ColorSpec.Semantic(useOnlyName ? R.color.ch_txt_black_darkest : R.color.ch_txt_black_dark);
                textFileSize.setTextColor(subTextColor);
                textFileCount.setTextColor(subTextColor);

                // Only the size is hidden; the count can still appear, because setFile controls
                // its visibility and never touches the size text's visibility.
                Views.setVisibility(textFileSize, ! useOnlyName);

            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    public void setFile(File file, int fileCount) {
        String fullName = file.getName();
        final String extension = FilenameUtils.getExtension(fullName);

        // A dot is always appended to the base name, even when the extension turns out to be empty
        // and its view is hidden.
        textFileName.setText(FilenameUtils.getBaseName(fullName) + ".");

        if (! TextUtils.isEmpty(extension)) {
            textFileExtension.setVisibility(View.VISIBLE);
            textFileExtension.setText(extension);
        } else {
            textFileExtension.setVisibility(View.GONE);
        }

        textFileSize.setText("(" + FormatUtils.formatFileSize(file.getSize()) + ")");

        // fileCount includes this file, so the badge counts the others: 3 files show "+2". A count
        // of 1 or less hides it.
        if (fileCount > 1) {
            textFileCount.setVisibility(View.VISIBLE);
            textFileCount.setText("+" + (fileCount - 1));
        } else {
            textFileCount.setVisibility(View.GONE);
        }
    }

}
