/*
 * The styleable arrays and attribute indices under the names that the code reads them by. Each
 * field is the id that aapt gives the resource in R, from src/main/res.
 */
package res;

import com.dordavel.channel.desk.android.R;

public final class StyleableAttrs {
    public static final int[] ProfileTopView = R.styleable.ProfileTopView;
    public static final int ProfileTopView_type = R.styleable.ProfileTopView_type;
    public static final int[] SearchInputView = R.styleable.SearchInputView;
    public static final int SearchInputView_autofocus = R.styleable.SearchInputView_autofocus;
    public static final int SearchInputView_hint = R.styleable.SearchInputView_hint;
    public static final int[] SimpleEmptyView = R.styleable.SimpleEmptyView;
    public static final int SimpleEmptyView_icon = R.styleable.SimpleEmptyView_icon;
    public static final int SimpleEmptyView_text = R.styleable.SimpleEmptyView_text;
}
