/*
 * Holds arrays of attribute ids next to int index constants that name positions within such
 * arrays. Nothing is computed, and every field is public, static and non-final.
 * After them come the styleables that callers name, read from R.
 */
package app.resources;

/**
 * Holder for styleable attribute id arrays and attribute index constants.
 */
public final class ResourceStyleableIds {

  public static int attrValueB = 0;
  public static int attrValueC = 1;
  public static int attrValueD = 2;
  public static int attrValueF = 18;
  public static int attrValueG = 19;
  public static int attrValueH = 20;
  public static int attrValueI = 21;
  public static int attrValueK = 0;
  public static int attrValueL = 1;
  public static int attrValueM = 2;
  public static int attrValueN = 3;
  public static int attrValueO = 4;
  public static int attrValueQ = 0;
  public static int attrValueR = 1;
  public static int attrValueT = 0;
  public static int attrValueU = 1;
  public static int attrValueV = 2;
  public static int attrValueW = 3;
  /**
   * Each array lists its ids in ascending order. An index constant is a position, so inserting or
   * reordering entries changes which id that index picks.
   */
  public static int[] attrIdsA = {2130968665, 2130968666, 2130968667};
  public static int[] attrIdsE = {2130968653, 2130968673, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968706, 2130968707, 2130968708, 2130968709, 2130969486, 2130969487, 2130969586, 2130969793, 2130969798, 2130969884, 2130969886, 2130970397, 2130970398};
  public static int[] attrIdsJ = {2130969029, 2130969030, 2130969031, 2130969032, 2130969033};
  public static int[] attrIdsP = {2130969921, 2130969923};
  public static int[] attrIdsS = {2130970212, 2130970213, 2130970214, 2130970215};

  // The fields below name their resources in R (src/main/res): callers read them by these
  // names, and aapt gives them their ids.
  public static int[] mondrianTag = com.dordavel.channel.desk.android.R.styleable.mondrianTag;
  public static int mondrianTagColor = com.dordavel.channel.desk.android.R.styleable.mondrianTag_mondrianTagColor;
  public static int mondrianTagRemovable = com.dordavel.channel.desk.android.R.styleable.mondrianTag_mondrianTagRemovable;
  public static int mondrianTagSize = com.dordavel.channel.desk.android.R.styleable.mondrianTag_mondrianTagSize;
  public static int mondrianTagText = com.dordavel.channel.desk.android.R.styleable.mondrianTag_mondrianTagText;
  public static int[] progressBar = com.dordavel.channel.desk.android.R.styleable.progressBar;
  public static int progressBarColor = com.dordavel.channel.desk.android.R.styleable.progressBar_progressBarColor;
  public static int progressBarSize = com.dordavel.channel.desk.android.R.styleable.progressBar_progressBarSize;
}
