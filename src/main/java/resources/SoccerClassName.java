/*
 * The styleable arrays and attribute indices under the names that the code reads them by. Each
 * field is the id that aapt gives the resource in R, from src/main/res.
 */
package resources;

import com.dordavel.channel.desk.android.R;

public final class SoccerClassName {
    public static final int[] sectionGroupAttrs = R.styleable.SectionGroup;
    public static final int sectionGroupDescription = R.styleable.SectionGroup_sectionGroupDescription;
    public static final int sectionGroupIcon = R.styleable.SectionGroup_sectionGroupIcon;
    public static final int sectionGroupStyle = R.styleable.SectionGroup_sectionGroupStyle;
    public static final int sectionGroupTitle = R.styleable.SectionGroup_sectionGroupTitle;
    public static final int[] sectionLabelAttrs = R.styleable.SectionLabel;
    public static final int sectionLabelIcon = R.styleable.SectionLabel_sectionLabelIcon;
    public static final int sectionLabelLayoutAlignment = R.styleable.SectionLabelLayout_sectionLabelLayoutAlignment;
    public static final int[] sectionLabelLayoutAttrs = R.styleable.SectionLabelLayout;
    public static final int sectionLabelTitle = R.styleable.SectionLabel_sectionLabelTitle;
}
