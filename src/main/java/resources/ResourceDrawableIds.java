/*
 * The drawable ids under the names that the code reads them by. Each field is the id that aapt
 * gives the resource in R, from src/main/res.
 */
package resources;

import com.dordavel.channel.desk.android.R;

public final class ResourceDrawableIds {
    public static final int successIcon = R.drawable.success_icon;
}
