/*
 * The styleable arrays and attribute indices under the names that the code reads them by. Each
 * field is the id that aapt gives the resource in R, from src/main/res.
 */
package app.res;

import com.dordavel.channel.desk.android.R;

public final class Styleable {
    public static final int[] Switch = R.styleable.Switch;
    public static final int Switch_checked = R.styleable.Switch_checked;
    public static final int Switch_enabled = R.styleable.Switch_enabled;
    public static final int Switch_label = R.styleable.Switch_label;
    public static final int[] descriptionOptionItemView = R.styleable.descriptionOptionItemView;
    public static final int descriptionOptionItemViewDescription = R.styleable.descriptionOptionItemView_descriptionOptionItemViewDescription;
    public static final int descriptionOptionItemViewTitle = R.styleable.descriptionOptionItemView_descriptionOptionItemViewTitle;
    public static final int[] iconOptionItemView = R.styleable.iconOptionItemView;
    public static final int iconOptionItemViewIcon = R.styleable.iconOptionItemView_iconOptionItemViewIcon;
    public static final int iconOptionItemViewIconColor = R.styleable.iconOptionItemView_iconOptionItemViewIconColor;
    public static final int iconOptionItemViewText = R.styleable.iconOptionItemView_iconOptionItemViewText;
}
