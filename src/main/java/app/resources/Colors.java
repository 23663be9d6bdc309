/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

/**
 * Colour resource ids; each must go through a Context to become a colour value. The buttonText
 * fields give one id per colour name plus buttonTextUnknown, and the tutorial fields give one per
 * tutorial name. A caller choosing among them by a key needs its own mapping from that key to the
 * field.
 */
public final class Colors {
    /**
     * DEFAULT_DROP_DOWN keeps the upper-case R name, but it is an ordinary colour id like the
     * others.
     */
    public static final int DEFAULT_DROP_DOWN = R.color.DEFAULT_DROP_DOWN;
    public static final int buttonTextBlack = R.color.buttonTextBlack;
    public static final int buttonTextCobalt = R.color.buttonTextCobalt;
    public static final int buttonTextGreen = R.color.buttonTextGreen;
    public static final int buttonTextOrange = R.color.buttonTextOrange;
    public static final int buttonTextPink = R.color.buttonTextPink;
    public static final int buttonTextPurple = R.color.buttonTextPurple;
    public static final int buttonTextRed = R.color.buttonTextRed;
    public static final int buttonTextUnknown = R.color.buttonTextUnknown;
    public static final int defaultGroupIconTint = R.color.defaultGroupIconTint;
    public static final int navigationAction = R.color.navigationAction;
    public static final int placeholderTint = R.color.placeholderTint;
    public static final int sectionCardBackground = R.color.sectionCardBackground;
    public static final int sectionSolidBackground = R.color.sectionSolidBackground;
    public static final int tagOverflowCount = R.color.tagOverflowCount;
    public static final int tutorialCall = R.color.tutorialCall;
    public static final int tutorialContact = R.color.tutorialContact;
    public static final int tutorialSpace = R.color.tutorialSpace;
    public static final int tutorialTeamChat = R.color.tutorialTeamChat;
}
