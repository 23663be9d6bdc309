/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

/**
 * Colour resource ids, resolved to colour values through a Context. Several fields repeat ids held
 * elsewhere. mentionBackground, mentionText, myMentionBackground, myMentionText and
 * teamMentionBackground read the same R.color fields as AppColors, and highlightBackground reads
 * the same one as ColorIds. Each such pair is equal and follows one resource.
 */
public final class ColorResources {
    public static final int backgroundActive = R.color.backgroundActive;
    public static final int backgroundInactive = R.color.backgroundInactive;
    public static final int codeBackground = R.color.codeBackground;
    public static final int codeBorder = R.color.codeBorder;
    public static final int highlightBackground = R.color.highlightBackground;
    public static final int iconActive = R.color.iconActive;
    public static final int iconInactive = R.color.iconInactive;
    public static final int itemText = R.color.itemText;
    public static final int mentionBackground = R.color.mentionBackground;
    public static final int mentionText = R.color.mentionText;
    public static final int myMentionBackground = R.color.myMentionBackground;
    public static final int myMentionText = R.color.myMentionText;
    /**
     * This is the same id as ResIds.secondary, as both read R.color.secondary.
     */
    public static final int secondary = R.color.secondary;
    /**
     * The tag colours run from tagCobalt to tagYellow, one id per colour name, with tagNormal
     * placed among them in name order.
     */
    public static final int tagCobalt = R.color.tagCobalt;
    public static final int tagGreen = R.color.tagGreen;
    public static final int tagNavy = R.color.tagNavy;
    public static final int tagNormal = R.color.tagNormal;
    public static final int tagOlive = R.color.tagOlive;
    public static final int tagOrange = R.color.tagOrange;
    public static final int tagPink = R.color.tagPink;
    public static final int tagPurple = R.color.tagPurple;
    public static final int tagRed = R.color.tagRed;
    public static final int tagYellow = R.color.tagYellow;
    public static final int teamMentionBackground = R.color.teamMentionBackground;
}
