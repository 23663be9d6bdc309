/*
 * Card-style button whose geometry comes from a Size and a Type. Size sets the paddings, icon
 * size, text size and icon gap, and together with Type it sets the corner radius. init reads size,
 * type, colors, a translatable text key, icons and the enabled flag from XML attributes, then
 * resolveTheme applies every field to the inflated child views. Every setter stores its value and
 * reruns resolveTheme, so the whole look is rebuilt from the fields each time. While the button is
 * attached, a language binder reruns resolveTheme so that the text is fetched again.
 */
package com.dordavel.channel.plugin.android.component.bezier;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.text.TextSpec;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChImageView;

public class BezierButton extends ChCardView {

    private ChConstraintLayout layoutBezierButton;
    private ChImageView imageLeftBezierButton;
    private ChImageView imageRightBezierButton;
    private ChTextView textBezierButton;
    /**
     * Null means icon-only: resolveTheme then hides the label and pads all four sides equally.
     */
    private TextSpec textSpec;

    /**
     * Drawable resource ids, where 0 means no icon; that hides the image on that side and removes
     * the label margin there.
     */
    private int leftIcon = 0;
    private int rightIcon = 0;

    private Size size = Size.M;
    private Type type = Type.PRIMARY;

    /**
     * Defaults that stay in place unless an XML attribute or a setter replaces them.
     */
    private ColorSpec backColor = ColorSpec.TRANSPARENT;
    private ColorSpec contentColor = new ColorSpec.Semantic(R.color.ch_txt_black_darker);

    /**
     * Set only while attached; it holds the language binding that refreshes the text.
     */
    private Binder languageBinder;

    public BezierButton(Context context) {
        super(context);
        init(context, null);
    }

    private ColorSpec getBackColor() {
        return backColor;
    }

    private ColorSpec getContentColor() {
        return contentColor;
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.ch_component_bezier_button, this, true);

        layoutBezierButton = view.findViewById(R.id.ch_layoutBezierButton);
        textBezierButton = view.findViewById(R.id.ch_textBezierButton);
        imageLeftBezierButton = view.findViewById(R.id.ch_imageLeftBezierButton);
        imageRightBezierButton = view.findViewById(R.id.ch_imageRightBezierButton);

        // Both elevation values are zero, so the card is drawn flat with no shadow.
        setCardElevation(Utils.dpToPx(context, 0));
        setMaxCardElevation(Utils.dpToPx(context, 0));

        // attrs is null from the one-argument constructor; each get call below then falls back to
        // the default value passed to it.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BezierButton, 0, 0);
        try {
            // fromId maps unknown ids to M for size and PRIMARY for type, so an unexpected XML
            // value does not throw.
            size = Size.fromId(a.getInt(R.styleable.BezierButton_ch_btn_size, size.toInt()));
            type = Type.fromId(a.getInt(R.styleable.BezierButton_ch_btn_type, type.toInt()));
            // Colors are read only when an attribute set exists; otherwise the defaults above
            // remain.
            if (attrs != null) {
                backColor = getThemedColor(this, attrs, R.styleable.BezierButton, R.styleable.BezierButton_ch_btn_backColor, backColor);
                contentColor = getThemedColor(this, attrs, R.styleable.BezierButton, R.styleable.BezierButton_ch_btn_contentColor, contentColor);
            }
            // A text key becomes a Translate spec, which resolveTheme turns into a string through
            // getText on every pass.
            String i18n = a.getString(R.styleable.BezierButton_ch_btn_textKey);
            if (i18n != null) {
                textSpec = new TextSpec.Translate(i18n);
            }

            leftIcon = a.getResourceId(R.styleable.BezierButton_ch_btn_leftIcon, 0);
            rightIcon = a.getResourceId(R.styleable.BezierButton_ch_btn_rightIcon, 0);

            // This goes through the overridden setEnabled, so a button disabled in XML also starts
            // at 0.4 alpha.
            setEnabled(a.getBoolean(R.styleable.BezierButton_ch_btn_enabled, true));
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            a.recycle();
        }

        resolveTheme();
    }

    private void resolveTheme() {
        ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) textBezierButton.getLayoutParams();
        // Label margins apply only on the sides that show an icon. For example, Size L with only a
        // left icon gives a 5dp start margin and a 0 end margin.
        textParams.setMarginStart((int) (leftIcon != 0 ? Utils.dpToPx(getContext(), size.contentMargin) : 0));
        textParams.setMarginEnd((int) (rightIcon != 0 ? Utils.dpToPx(getContext(), size.contentMargin) : 0));

        // Radius depends on both size and type. For example, M is 12dp normally but 20dp when
        // FLOATING.
        setRadius(Utils.dpToPx(getContext(), size.getRadius(type)));

        int base = (int) Utils.dpToPx(getContext(), size.basePadding);
        int h = (int) Utils.dpToPx(getContext(), size.horizontalPadding);

        // Without text, every side gets basePadding (M: 8dp). With text, the left and right sides
        // use horizontalPadding instead, so XL gets 12dp sides and 15dp top and bottom.
        if (textSpec == null) {
            layoutBezierButton.setPadding(base, base, base, base);
            Views.setVisibility(textBezierButton, false);
        } else {
            layoutBezierButton.setPadding(h, base, h, base);
            Views.setVisibility(textBezierButton, true);
            // Text is fetched from the spec on every pass, which is how a language change reaches
            // a Translate spec.
            textBezierButton.setText(textSpec.getText(getContext()));
        }
        textBezierButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.textSize);
        textBezierButton.setTextColor(getContentColor());

        // Both icon views are made square at imageSize dp per side, for example 20dp for S.
        ViewGroup.LayoutParams leftParams = imageLeftBezierButton.getLayoutParams();
        leftParams.width = (int) Utils.dpToPx(getContext(), size.imageSize);
        leftParams.height = (int) Utils.dpToPx(getContext(), size.imageSize);

        ViewGroup.LayoutParams rightParams = imageRightBezierButton.getLayoutParams();
        rightParams.width = (int) Utils.dpToPx(getContext(), size.imageSize);
        rightParams.height = (int) Utils.dpToPx(getContext(), size.imageSize);

        setCardBackgroundColor(backColor);

        if (leftIcon != 0) {
            Views.setVisibility(imageLeftBezierButton, true);
            imageLeftBezierButton.setImageDrawable(ContextCompat.getDrawable(getContext(), leftIcon));
        } else {
            Views.setVisibility(imageLeftBezierButton, false);
        }

        if (rightIcon != 0) {
            Views.setVisibility(imageRightBezierButton, true);
            imageRightBezierButton.setImageDrawable(ContextCompat.getDrawable(getContext(), rightIcon));
        } else {
            Views.setVisibility(imageRightBezierButton, false);
        }

        // Icons are tinted with the content color, the same color as the text, so one setting
        // drives both.
        imageLeftBezierButton.setTint(getContentColor());
        imageRightBezierButton.setTint(getContentColor());
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public Size getSize() {
        return size;
    }

    public Type getType() {
        return type;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Any binder left over from an earlier attach is dropped first, so two language bindings
        // never run at the same time.
        if (languageBinder != null) {
            languageBinder.unbind();
            languageBinder = null;
        }
        // Skipped in edit mode, so the layout preview makes no SettingsSelector call.
        if (!isInEditMode()) {
            languageBinder = SettingsSelector.bindLanguage( language -> resolveTheme() );
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unbinding here stops language changes from calling resolveTheme while the button is
        // detached.
        if (languageBinder != null) {
            languageBinder.unbind();
            languageBinder = null;
        }
    }

    public void setBackColor(ColorSpec backColor) {
        this.backColor = backColor;
        resolveTheme();
    }

    public void setContentColor(ColorSpec contentColor) {
        this.contentColor = contentColor;
        resolveTheme();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled button stays visible but fades to 40% opacity.
        setAlpha(enabled ? 1 : 0.4f);
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
        resolveTheme();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The listener is wrapped, so clicks are ignored while the button is disabled and the
        // listener receives this button rather than the view that was clicked. Passing null still
        // installs the wrapper, so the view stays clickable.
        super.setOnClickListener(view -> {
            if (isEnabled() && listener != null) {
                listener.onClick(BezierButton.this);
            }
        });
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
        resolveTheme();
    }

    public void setSize(Size size) {
        this.size = size;
        resolveTheme();
    }

    @Deprecated
    public void setText(String text) {
        // Wraps the raw string as a Plain spec and rebuilds the button the same way setTextSpec
        // does.
        setTextSpec(new TextSpec.Plain(text));
    }

    public void setTextSpec(TextSpec textSpec) {
        this.textSpec = textSpec;
        resolveTheme();
    }

    public void setType(Type type) {
        this.type = type;
        resolveTheme();
    }

    public BezierButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BezierButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Ids are the integers that init reads from the ch_btn_type attribute.
     */
    public enum Type {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2),
        FLOATING(3);

        private final int id;

        Type(int id) {
            this.id = id;
        }

        public int toInt() {
            return id;
        }

        /**
         * Linear scan over the constants; any id with no match falls back to PRIMARY.
         */
        public static Type fromId(int id) {
            for (Type type : Type.values()) {
                if (type.toInt() == id) {
                    return type;
                }
            }
            return Type.PRIMARY;
        }
    }

    /**
     * The values after the id are in constructor order. For example, S gives 5dp vertical padding,
     * 6dp side padding with text, 20dp icons, 14dp text and a 4dp icon gap.
     */
    public enum Size {
        XS(0, 4, 6, 16, 13, 4),
        S(1, 5, 6, 20, 14, 4),
        M(2, 8, 8, 24, 15, 4),
        L(3, 10, 10, 24, 16, 5),
        XL(4, 15, 12, 24, 16, 6);

        private final int id;
        private final int basePadding;
        private final int horizontalPadding;
        private final int imageSize;
        private final int textSize;
        private final int contentMargin;

        Size(int id, int basePadding, int horizontalPadding, int imageSize, int textSize, int contentMargin) {
            this.id = id;
            this.basePadding = basePadding;
            this.horizontalPadding = horizontalPadding;
            this.imageSize = imageSize;
            this.textSize = textSize;
            this.contentMargin = contentMargin;
        }

        /**
         * FLOATING uses its own larger radius table; in the regular table, L shares M's 12dp.
         */
        public int getRadius(Type type) {
            if (type == Type.FLOATING)  {
                switch (this) {
                    case XS:
                        return 12;
                    case S:
                        return 15;
                    case L:
                        return 22;
                    case XL:
                        return 27;
                    case M:
                    default:
                        return 20;
                }
            } else {
                switch (this) {
                    case XS:
                        return 6;
                    case S:
                        return 8;
                    case XL:
                        return 16;
                    case L:
                    case M:
                    default:
                        return 12;
                }
            }
        }

        public int toInt() {
            return id;
        }

        /**
         * Unknown ids fall back to M, which is also the button's default size.
         */
        public static Size fromId(int id) {
            for (Size size : Size.values()) {
                if (size.toInt() == id) {
                    return size;
                }
            }
            return M;
        }
    }
}
