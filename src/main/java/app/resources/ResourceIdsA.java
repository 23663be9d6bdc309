/*
 * Holds a flat set of int resource ids as public static fields that other code reads by name; the
 * class has no methods, shared state changes or required call order. Because the fields are static
 * but not final, readers get the field's current value at run time instead of having it inlined as
 * a compile-time constant.
 * After the literals come fields that read, from R, the ids of the colours that callers name.
 */
package app.resources;

/**
 * Holder for resource id integers.
 */
public final class ResourceIdsA {

  /**
   * The idA to idU run rises in declaration order from 2131100133 to 2131100224, with gaps: idB is
   * 2131100134, but idC jumps to 2131100139.
   */
  public static int idA = 2131100133;
  public static int idB = 2131100134;
  public static int idC = 2131100139;
  public static int idD = 2131100142;
  public static int idE = 2131100143;
  public static int idF = 2131100144;
  public static int idG = 2131100206;
  public static int idH = 2131100207;
  public static int idI = 2131100208;
  public static int idJ = 2131100209;
  public static int idK = 2131100210;
  public static int idL = 2131100211;
  public static int idM = 2131100212;
  public static int idN = 2131100213;
  public static int idO = 2131100214;
  public static int idP = 2131100215;
  public static int idQ = 2131100216;
  public static int idR = 2131100217;
  public static int idS = 2131100222;
  public static int idT = 2131100223;
  public static int idU = 2131100224;
  /**
   * From idV the values move to a higher range, 2131100996 up to 2131101052 at idLowerP0, so a
   * name's letter does not show where its value falls.
   */
  public static int idV = 2131100996;
  public static int idW = 2131100999;
  public static int idX = 2131101000;
  public static int idY = 2131101005;
  public static int idZ = 2131101006;
  public static int idLowerA0 = 2131101007;
  public static int idLowerB0 = 2131101008;
  public static int idLowerC0 = 2131101033;
  public static int idLowerD0 = 2131101034;
  public static int idLowerE0 = 2131101035;
  public static int idLowerF0 = 2131101036;
  public static int idLowerG0 = 2131101037;
  public static int idLowerH0 = 2131101039;
  public static int idLowerI0 = 2131101040;
  public static int idLowerJ0 = 2131101041;
  public static int idLowerK0 = 2131101042;
  public static int idLowerL0 = 2131101043;
  public static int idLowerM0 = 2131101044;
  public static int idLowerN0 = 2131101049;
  public static int idLowerO0 = 2131101051;
  public static int idLowerP0 = 2131101052;
  /**
   * Although declared last, the idLowerA to idLowerZ run holds the smallest values here,
   * 2131099724 to 2131100120, so file order is not numeric order; code that sorts or tests ranges
   * must compare the values, not the names.
   */
  public static int idLowerA = 2131099724;
  public static int idLowerB = 2131100059;
  public static int idLowerC = 2131100072;
  public static int idLowerD = 2131100073;
  public static int idLowerE = 2131100074;
  public static int idLowerF = 2131100075;
  public static int idLowerG = 2131100078;
  public static int idLowerH = 2131100079;
  public static int idLowerI = 2131100080;
  public static int idLowerJ = 2131100082;
  public static int idLowerK = 2131100083;
  public static int idLowerL = 2131100084;
  public static int idLowerM = 2131100086;
  public static int idLowerN = 2131100087;
  public static int idLowerO = 2131100088;
  public static int idLowerP = 2131100092;
  public static int idLowerQ = 2131100096;
  public static int idLowerR = 2131100099;
  public static int idLowerS = 2131100100;
  public static int idLowerT = 2131100104;
  public static int idLowerU = 2131100108;
  public static int idLowerV = 2131100110;
  public static int idLowerW = 2131100111;
  public static int idLowerX = 2131100112;
  public static int idLowerY = 2131100116;
  public static int idLowerZ = 2131100120;

  // The fields below name their resources in R (src/main/res): callers read them by these
  // names, and aapt gives them their ids.
  public static int checkedColor = com.dordavel.channel.desk.android.R.color.checkedColor;
  public static int completedText = com.dordavel.channel.desk.android.R.color.completedText;
  public static int defaultText = com.dordavel.channel.desk.android.R.color.defaultText;
  public static int uncheckedColor = com.dordavel.channel.desk.android.R.color.uncheckedColor;
}
