/*
 * The styleable arrays and attribute indices under the names that the code reads them by. Each
 * field is the id that aapt gives the resource in R, from src/main/res.
 */
package app.res;

import com.dordavel.channel.desk.android.R;

/**
 * Holds, for each custom view's attribute set, the int[] that R.styleable gives it and the index
 * of each attribute within that array. The arrays are what obtainStyledAttributes takes, and the
 * indices are what the TypedArray getters take. Fields are sorted by name, so the members of one
 * set are not always next to each other. Several fields also drop the R prefix, so the R name on
 * the right side is the way to tell which array an index belongs to.
 */
public final class SummaryPanel {
    /**
     * This field is the same array object that R.styleable.BorderLayout holds, not a copy, so
     * writing into it changes what every reader of R sees. The fields below with the BorderLayout_
     * prefix are positions in this array.
     */
    public static final int[] BorderLayout = R.styleable.BorderLayout;
    public static final int BorderLayout_backColor = R.styleable.BorderLayout_backColor;
    public static final int BorderLayout_borderColor = R.styleable.BorderLayout_borderColor;
    /**
     * margin and radius sit beside per-side variants such as marginBottom and radiusTopRight. Each
     * is its own attribute with its own index, so reading one from the TypedArray does not read
     * the others.
     */
    public static final int BorderLayout_margin = R.styleable.BorderLayout_margin;
    public static final int BorderLayout_marginBottom = R.styleable.BorderLayout_marginBottom;
    public static final int BorderLayout_marginLeft = R.styleable.BorderLayout_marginLeft;
    public static final int BorderLayout_marginRight = R.styleable.BorderLayout_marginRight;
    public static final int BorderLayout_marginTop = R.styleable.BorderLayout_marginTop;
    public static final int BorderLayout_radius = R.styleable.BorderLayout_radius;
    public static final int BorderLayout_radiusBottomLeft = R.styleable.BorderLayout_radiusBottomLeft;
    public static final int BorderLayout_radiusBottomRight = R.styleable.BorderLayout_radiusBottomRight;
    public static final int BorderLayout_radiusTopLeft = R.styleable.BorderLayout_radiusTopLeft;
    public static final int BorderLayout_radiusTopRight = R.styleable.BorderLayout_radiusTopRight;
    /**
     * The ChEditText_ indices are positions in this array only. ChEditText_hint and
     * DescriptionActionItem_hint share an attribute name, but each must be used with its own
     * array, because an index is only meaningful inside the array it was generated for.
     */
    public static final int[] ChEditText = R.styleable.ChEditText;
    public static final int ChEditText_ellipsize = R.styleable.ChEditText_ellipsize;
    public static final int ChEditText_hint = R.styleable.ChEditText_hint;
    public static final int ChEditText_hintTextColor = R.styleable.ChEditText_hintTextColor;
    public static final int ChEditText_imeOptions = R.styleable.ChEditText_imeOptions;
    public static final int ChEditText_inputType = R.styleable.ChEditText_inputType;
    public static final int ChEditText_lineSpacing = R.styleable.ChEditText_lineSpacing;
    public static final int ChEditText_maxLines = R.styleable.ChEditText_maxLines;
    public static final int ChEditText_showClearButton = R.styleable.ChEditText_showClearButton;
    public static final int ChEditText_singleLine = R.styleable.ChEditText_singleLine;
    public static final int ChEditText_text = R.styleable.ChEditText_text;
    public static final int ChEditText_textColor = R.styleable.ChEditText_textColor;
    public static final int ChEditText_textSize = R.styleable.ChEditText_textSize;
    public static final int ChEditText_underlineWidth = R.styleable.ChEditText_underlineWidth;
    /**
     * DescriptionActionItem and IconActionItem both define description, iconColor, iconId,
     * showNavigator, title and titleColor. When reading them, use a TypedArray obtained from the
     * matching array, not the other one.
     */
    public static final int[] DescriptionActionItem = R.styleable.DescriptionActionItem;
    public static final int DescriptionActionItem_description = R.styleable.DescriptionActionItem_description;
    public static final int DescriptionActionItem_hint = R.styleable.DescriptionActionItem_hint;
    public static final int DescriptionActionItem_iconColor = R.styleable.DescriptionActionItem_iconColor;
    public static final int DescriptionActionItem_iconId = R.styleable.DescriptionActionItem_iconId;
    public static final int DescriptionActionItem_showNavigator = R.styleable.DescriptionActionItem_showNavigator;
    public static final int DescriptionActionItem_title = R.styleable.DescriptionActionItem_title;
    public static final int DescriptionActionItem_titleColor = R.styleable.DescriptionActionItem_titleColor;
    public static final int[] IconActionItem = R.styleable.IconActionItem;
    public static final int IconActionItem_applyIconColor = R.styleable.IconActionItem_applyIconColor;
    public static final int IconActionItem_description = R.styleable.IconActionItem_description;
    public static final int IconActionItem_descriptionColor = R.styleable.IconActionItem_descriptionColor;
    public static final int IconActionItem_iconColor = R.styleable.IconActionItem_iconColor;
    public static final int IconActionItem_iconId = R.styleable.IconActionItem_iconId;
    public static final int IconActionItem_showNavigator = R.styleable.IconActionItem_showNavigator;
    public static final int IconActionItem_size = R.styleable.IconActionItem_size;
    public static final int IconActionItem_title = R.styleable.IconActionItem_title;
    public static final int IconActionItem_titleColor = R.styleable.IconActionItem_titleColor;
    /**
     * This set has a single attribute, and MaxHeightScrollView_maxHeight is its only index.
     */
    public static final int[] MaxHeightScrollView = R.styleable.MaxHeightScrollView;
    public static final int MaxHeightScrollView_maxHeight = R.styleable.MaxHeightScrollView_maxHeight;
    /**
     * Despite its place in the name order, backColorAttr indexes the SmoothCornerLayout array,
     * which this class exposes under the plain name styleable. The same holds for every field
     * whose right side reads SmoothCornerLayout_.
     */
    public static final int backColorAttr = R.styleable.SmoothCornerLayout_backColorAttr;
    /**
     * The banner indices, bannerClosable through bannerType, go with this array, and their names
     * drop the banner_ prefix that R uses.
     */
    public static final int[] banner = R.styleable.banner;
    public static final int bannerClosable = R.styleable.banner_bannerClosable;
    public static final int bannerDescription = R.styleable.banner_bannerDescription;
    public static final int bannerIcon = R.styleable.banner_bannerIcon;
    public static final int bannerIconColor = R.styleable.banner_bannerIconColor;
    public static final int bannerTitle = R.styleable.banner_bannerTitle;
    public static final int bannerType = R.styleable.banner_bannerType;
    public static final int borderColorAttr = R.styleable.SmoothCornerLayout_borderColorAttr;
    public static final int borderRadiusAttr = R.styleable.SmoothCornerLayout_borderRadiusAttr;
    public static final int bottomLeftRoundedAttr = R.styleable.SmoothCornerLayout_bottomLeftRoundedAttr;
    public static final int bottomRightRoundedAttr = R.styleable.SmoothCornerLayout_bottomRightRoundedAttr;
    /**
     * The button indices also drop the button_ prefix, and buttonColor through buttonType all
     * index this array.
     */
    public static final int[] button = R.styleable.button;
    public static final int buttonColor = R.styleable.button_buttonColor;
    public static final int buttonEnabled = R.styleable.button_buttonEnabled;
    public static final int buttonLeftIcon = R.styleable.button_buttonLeftIcon;
    public static final int buttonRightIcon = R.styleable.button_buttonRightIcon;
    public static final int buttonSize = R.styleable.button_buttonSize;
    public static final int buttonText = R.styleable.button_buttonText;
    public static final int buttonType = R.styleable.button_buttonType;
    /**
     * This is another SmoothCornerLayout index, placed among the b and d names by sorting; read it
     * with the styleable array.
     */
    public static final int defaultPaddingAttr = R.styleable.SmoothCornerLayout_defaultPaddingAttr;
    /**
     * maxWidthLinearLayoutMaxWidth is the index into this array.
     */
    public static final int[] maxWidthLinearLayout = R.styleable.maxWidthLinearLayout;
    public static final int maxWidthLinearLayoutMaxWidth = R.styleable.maxWidthLinearLayout_maxWidthLinearLayoutMaxWidth;
    public static final int paddingBottomAttr = R.styleable.SmoothCornerLayout_paddingBottomAttr;
    public static final int paddingLeftAttr = R.styleable.SmoothCornerLayout_paddingLeftAttr;
    public static final int paddingRightAttr = R.styleable.SmoothCornerLayout_paddingRightAttr;
    public static final int paddingTopAttr = R.styleable.SmoothCornerLayout_paddingTopAttr;
    /**
     * The field named styleable is the SmoothCornerLayout attribute array. Pass it to
     * obtainStyledAttributes before reading backColorAttr, borderColorAttr, borderRadiusAttr, the
     * padding fields or the rounded-corner fields, which are all positions in it.
     */
    public static final int[] styleable = R.styleable.SmoothCornerLayout;
    /**
     * tagContainerLimited, on the next line, is the only index given for this array.
     */
    public static final int[] tagContainer = R.styleable.tagContainer;
    public static final int tagContainerLimited = R.styleable.tagContainer_tagContainerLimited;
    public static final int topLeftRoundedAttr = R.styleable.SmoothCornerLayout_topLeftRoundedAttr;
    public static final int topRightRoundedAttr = R.styleable.SmoothCornerLayout_topRightRoundedAttr;
}
