/*
 * The styleable arrays and attribute indices under the names that the code reads them by. Each
 * field is the id that aapt gives the resource in R, from src/main/res.
 */
package res;

import com.dordavel.channel.desk.android.R;

public final class Styleables {
    public static final int[] CollapsableFrameLayout = R.styleable.CollapsableFrameLayout;
    public static final int CollapsableFrameLayout_collapsedHeight = R.styleable.CollapsableFrameLayout_collapsedHeight;
    public static final int[] ProfileButtonView = R.styleable.ProfileButtonView;
    public static final int ProfileButtonView_icon = R.styleable.ProfileButtonView_icon;
    public static final int ProfileButtonView_text = R.styleable.ProfileButtonView_text;
}
