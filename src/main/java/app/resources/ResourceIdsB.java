/*
 * Holds int resource ids as public static, non-final fields that other code reads by name, with no
 * methods or logic of its own. Each field is a literal, and readers see whatever value the field
 * holds at run time, because non-final fields are not inlined as constants. Names form groups: a
 * base name such as idBlockA, then the same name with suffixes 0 to 3. Within each group the value
 * rises with the suffix. Upper-case groups come first in the file and lower-case groups after,
 * although the lower-case values are numerically smaller.
 * After the groups come fields that read, from R, the ids of the drawables that callers name.
 */
package app.resources;

/**
 * Holder for resource id integers.
 */
public final class ResourceIdsB {

  /**
   * Group shape traced for A: idBlockA 2131231354, A0 2131231453, A1 2131231597, A2 2131231708, A3
   * 2131231850, each larger than the one before. Every upper-case group from A through S keeps
   * this five-field shape.
   */
  public static int idBlockA = 2131231354;
  public static int idBlockA0 = 2131231453;
  public static int idBlockA1 = 2131231597;
  public static int idBlockA2 = 2131231708;
  public static int idBlockA3 = 2131231850;
  /**
   * Across groups the values also rise with the letter: idBlockA 2131231354 is below idBlockB
   * 2131231357. The same holds within each suffix column, so A0 < B0 < C0 and A1 < B1 < C1, and so
   * on through the upper-case letters.
   */
  public static int idBlockB = 2131231357;
  public static int idBlockB0 = 2131231456;
  public static int idBlockB1 = 2131231598;
  public static int idBlockB2 = 2131231709;
  public static int idBlockB3 = 2131231851;
  public static int idBlockC = 2131231358;
  public static int idBlockC0 = 2131231459;
  public static int idBlockC1 = 2131231606;
  public static int idBlockC2 = 2131231710;
  public static int idBlockC3 = 2131231853;
  public static int idBlockD = 2131231360;
  public static int idBlockD0 = 2131231462;
  public static int idBlockD1 = 2131231607;
  public static int idBlockD2 = 2131231712;
  public static int idBlockD3 = 2131231856;
  public static int idBlockE = 2131231361;
  public static int idBlockE0 = 2131231463;
  public static int idBlockE1 = 2131231608;
  public static int idBlockE2 = 2131231713;
  public static int idBlockE3 = 2131231860;
  public static int idBlockF = 2131231363;
  public static int idBlockF0 = 2131231465;
  public static int idBlockF1 = 2131231609;
  public static int idBlockF2 = 2131231715;
  public static int idBlockF3 = 2131231861;
  public static int idBlockG = 2131231364;
  public static int idBlockG0 = 2131231470;
  public static int idBlockG1 = 2131231610;
  public static int idBlockG2 = 2131231718;
  public static int idBlockG3 = 2131231862;
  /**
   * Each suffix column fills its own band. Upper-case unsuffixed values lie between 2131231354 and
   * 2131231395, 0-suffix values between 2131231453 and 2131231513, 1-suffix between 2131231597 and
   * 2131231643, and 2-suffix between 2131231708 and 2131231764. So no two columns overlap, and a
   * value's band shows its suffix.
   */
  public static int idBlockH = 2131231365;
  public static int idBlockH0 = 2131231471;
  public static int idBlockH1 = 2131231611;
  public static int idBlockH2 = 2131231724;
  public static int idBlockH3 = 2131231863;
  public static int idBlockI = 2131231366;
  public static int idBlockI0 = 2131231472;
  public static int idBlockI1 = 2131231612;
  public static int idBlockI2 = 2131231725;
  public static int idBlockI3 = 2131231864;
  public static int idBlockJ = 2131231367;
  public static int idBlockJ0 = 2131231479;
  public static int idBlockJ1 = 2131231613;
  public static int idBlockJ2 = 2131231726;
  public static int idBlockJ3 = 2131231865;
  public static int idBlockK = 2131231368;
  public static int idBlockK0 = 2131231483;
  public static int idBlockK1 = 2131231614;
  public static int idBlockK2 = 2131231729;
  public static int idBlockK3 = 2131231866;
  public static int idBlockL = 2131231370;
  public static int idBlockL0 = 2131231485;
  public static int idBlockL1 = 2131231615;
  public static int idBlockL2 = 2131231730;
  public static int idBlockL3 = 2131231868;
  public static int idBlockM = 2131231375;
  public static int idBlockM0 = 2131231486;
  public static int idBlockM1 = 2131231617;
  public static int idBlockM2 = 2131231736;
  public static int idBlockM3 = 2131231870;
  public static int idBlockN = 2131231376;
  public static int idBlockN0 = 2131231488;
  public static int idBlockN1 = 2131231618;
  public static int idBlockN2 = 2131231740;
  public static int idBlockN3 = 2131231872;
  public static int idBlockO = 2131231377;
  public static int idBlockO0 = 2131231489;
  public static int idBlockO1 = 2131231619;
  public static int idBlockO2 = 2131231745;
  public static int idBlockO3 = 2131231873;
  public static int idBlockP = 2131231378;
  public static int idBlockP0 = 2131231490;
  public static int idBlockP1 = 2131231620;
  public static int idBlockP2 = 2131231746;
  public static int idBlockP3 = 2131231874;
  public static int idBlockQ = 2131231379;
  public static int idBlockQ0 = 2131231491;
  public static int idBlockQ1 = 2131231624;
  public static int idBlockQ2 = 2131231747;
  public static int idBlockQ3 = 2131231888;
  public static int idBlockR = 2131231380;
  public static int idBlockR0 = 2131231492;
  public static int idBlockR1 = 2131231625;
  public static int idBlockR2 = 2131231751;
  public static int idBlockR3 = 2131231890;
  /**
   * idBlockS3 is the one outlier among the 3-suffix values. At 2131232062 it sits well above the
   * rest of its column, which otherwise ends at idBlockR3 2131231890, and it is the largest value
   * in the class.
   */
  public static int idBlockS = 2131231384;
  public static int idBlockS0 = 2131231502;
  public static int idBlockS1 = 2131231627;
  public static int idBlockS2 = 2131231752;
  public static int idBlockS3 = 2131232062;
  /**
   * From T through Z the groups stop at suffix 2, and there is no idBlockT3 to idBlockZ3. Code
   * that picks a field by letter and suffix must not assume a 3 variant exists for these letters,
   * or the lookup will find nothing.
   */
  public static int idBlockT = 2131231385;
  public static int idBlockT0 = 2131231503;
  public static int idBlockT1 = 2131231629;
  public static int idBlockT2 = 2131231753;
  public static int idBlockU = 2131231387;
  public static int idBlockU0 = 2131231507;
  public static int idBlockU1 = 2131231633;
  public static int idBlockU2 = 2131231755;
  public static int idBlockV = 2131231390;
  public static int idBlockV0 = 2131231508;
  public static int idBlockV1 = 2131231635;
  public static int idBlockV2 = 2131231758;
  public static int idBlockW = 2131231391;
  public static int idBlockW0 = 2131231509;
  public static int idBlockW1 = 2131231639;
  public static int idBlockW2 = 2131231760;
  public static int idBlockX = 2131231392;
  public static int idBlockX0 = 2131231510;
  public static int idBlockX1 = 2131231640;
  public static int idBlockX2 = 2131231761;
  public static int idBlockY = 2131231393;
  public static int idBlockY0 = 2131231512;
  public static int idBlockY1 = 2131231641;
  public static int idBlockY2 = 2131231763;
  public static int idBlockZ = 2131231395;
  public static int idBlockZ0 = 2131231513;
  public static int idBlockZ1 = 2131231643;
  public static int idBlockZ2 = 2131231764;
  /**
   * Lower-case groups repeat the five-field shape for every letter a to z, including suffix 3, so
   * unlike the upper case no letter lacks a variant. Traced for a: idBlockLowerA 2131231305, A0
   * 2131231398, A1 2131231515, A2 2131231644, A3 2131231778.
   */
  public static int idBlockLowerA = 2131231305;
  public static int idBlockLowerA0 = 2131231398;
  public static int idBlockLowerA1 = 2131231515;
  public static int idBlockLowerA2 = 2131231644;
  public static int idBlockLowerA3 = 2131231778;
  public static int idBlockLowerB = 2131231307;
  public static int idBlockLowerB0 = 2131231399;
  public static int idBlockLowerB1 = 2131231520;
  public static int idBlockLowerB2 = 2131231647;
  public static int idBlockLowerB3 = 2131231780;
  public static int idBlockLowerC = 2131231308;
  public static int idBlockLowerC0 = 2131231400;
  public static int idBlockLowerC1 = 2131231522;
  public static int idBlockLowerC2 = 2131231649;
  public static int idBlockLowerC3 = 2131231781;
  public static int idBlockLowerD = 2131231309;
  public static int idBlockLowerD0 = 2131231401;
  public static int idBlockLowerD1 = 2131231523;
  public static int idBlockLowerD2 = 2131231652;
  public static int idBlockLowerD3 = 2131231783;
  public static int idBlockLowerE = 2131231310;
  public static int idBlockLowerE0 = 2131231402;
  public static int idBlockLowerE1 = 2131231524;
  public static int idBlockLowerE2 = 2131231654;
  public static int idBlockLowerE3 = 2131231786;
  /**
   * Each lower-case band sits just below the matching upper-case band, so the bands interleave.
   * Lower unsuffixed values run 2131231305–2131231348, before idBlockA 2131231354. Lower 0-suffix
   * values run 2131231398–2131231450, before idBlockA0 2131231453. Lower 1-suffix values run
   * 2131231515–2131231596, before idBlockA1 2131231597. Lower 2-suffix values run
   * 2131231644–2131231707, before idBlockA2 2131231708.
   */
  public static int idBlockLowerF = 2131231312;
  public static int idBlockLowerF0 = 2131231403;
  public static int idBlockLowerF1 = 2131231525;
  public static int idBlockLowerF2 = 2131231660;
  public static int idBlockLowerF3 = 2131231790;
  public static int idBlockLowerG = 2131231313;
  public static int idBlockLowerG0 = 2131231404;
  public static int idBlockLowerG1 = 2131231526;
  public static int idBlockLowerG2 = 2131231661;
  public static int idBlockLowerG3 = 2131231795;
  public static int idBlockLowerH = 2131231314;
  public static int idBlockLowerH0 = 2131231405;
  public static int idBlockLowerH1 = 2131231535;
  public static int idBlockLowerH2 = 2131231665;
  public static int idBlockLowerH3 = 2131231796;
  public static int idBlockLowerI = 2131231315;
  public static int idBlockLowerI0 = 2131231406;
  public static int idBlockLowerI1 = 2131231536;
  public static int idBlockLowerI2 = 2131231667;
  public static int idBlockLowerI3 = 2131231798;
  public static int idBlockLowerJ = 2131231316;
  public static int idBlockLowerJ0 = 2131231412;
  public static int idBlockLowerJ1 = 2131231548;
  public static int idBlockLowerJ2 = 2131231668;
  public static int idBlockLowerJ3 = 2131231799;
  public static int idBlockLowerK = 2131231318;
  public static int idBlockLowerK0 = 2131231417;
  public static int idBlockLowerK1 = 2131231552;
  public static int idBlockLowerK2 = 2131231669;
  public static int idBlockLowerK3 = 2131231800;
  /**
   * The lower-case steps between letters are uneven, like the upper-case ones. For example,
   * idBlockLowerK1 2131231552 to idBlockLowerL1 2131231554 is a step of 2, while idBlockLowerM1
   * 2131231555 to idBlockLowerN1 2131231562 is a step of 7. No id here can be computed from its
   * neighbour by a fixed offset.
   */
  public static int idBlockLowerL = 2131231321;
  public static int idBlockLowerL0 = 2131231419;
  public static int idBlockLowerL1 = 2131231554;
  public static int idBlockLowerL2 = 2131231670;
  public static int idBlockLowerL3 = 2131231804;
  public static int idBlockLowerM = 2131231324;
  public static int idBlockLowerM0 = 2131231424;
  public static int idBlockLowerM1 = 2131231555;
  public static int idBlockLowerM2 = 2131231674;
  public static int idBlockLowerM3 = 2131231805;
  public static int idBlockLowerN = 2131231326;
  public static int idBlockLowerN0 = 2131231426;
  public static int idBlockLowerN1 = 2131231562;
  public static int idBlockLowerN2 = 2131231678;
  public static int idBlockLowerN3 = 2131231808;
  public static int idBlockLowerO = 2131231327;
  public static int idBlockLowerO0 = 2131231428;
  public static int idBlockLowerO1 = 2131231563;
  public static int idBlockLowerO2 = 2131231680;
  public static int idBlockLowerO3 = 2131231809;
  public static int idBlockLowerP = 2131231329;
  public static int idBlockLowerP0 = 2131231429;
  public static int idBlockLowerP1 = 2131231569;
  public static int idBlockLowerP2 = 2131231681;
  public static int idBlockLowerP3 = 2131231811;
  public static int idBlockLowerQ = 2131231332;
  public static int idBlockLowerQ0 = 2131231430;
  public static int idBlockLowerQ1 = 2131231570;
  public static int idBlockLowerQ2 = 2131231682;
  public static int idBlockLowerQ3 = 2131231813;
  public static int idBlockLowerR = 2131231334;
  public static int idBlockLowerR0 = 2131231435;
  public static int idBlockLowerR1 = 2131231571;
  public static int idBlockLowerR2 = 2131231683;
  public static int idBlockLowerR3 = 2131231816;
  public static int idBlockLowerS = 2131231335;
  public static int idBlockLowerS0 = 2131231436;
  public static int idBlockLowerS1 = 2131231576;
  public static int idBlockLowerS2 = 2131231684;
  public static int idBlockLowerS3 = 2131231817;
  public static int idBlockLowerT = 2131231336;
  public static int idBlockLowerT0 = 2131231438;
  public static int idBlockLowerT1 = 2131231581;
  public static int idBlockLowerT2 = 2131231685;
  public static int idBlockLowerT3 = 2131231818;
  /**
   * The rising order holds through the late letters as well. In the u group, idBlockLowerU
   * 2131231337 climbs to idBlockLowerU3 2131231825, and every field stays inside its column's
   * band.
   */
  public static int idBlockLowerU = 2131231337;
  public static int idBlockLowerU0 = 2131231442;
  public static int idBlockLowerU1 = 2131231582;
  public static int idBlockLowerU2 = 2131231689;
  public static int idBlockLowerU3 = 2131231825;
  public static int idBlockLowerV = 2131231338;
  public static int idBlockLowerV0 = 2131231444;
  public static int idBlockLowerV1 = 2131231583;
  public static int idBlockLowerV2 = 2131231691;
  public static int idBlockLowerV3 = 2131231826;
  public static int idBlockLowerW = 2131231340;
  public static int idBlockLowerW0 = 2131231445;
  public static int idBlockLowerW1 = 2131231589;
  public static int idBlockLowerW2 = 2131231693;
  public static int idBlockLowerW3 = 2131231829;
  public static int idBlockLowerX = 2131231343;
  public static int idBlockLowerX0 = 2131231446;
  public static int idBlockLowerX1 = 2131231590;
  public static int idBlockLowerX2 = 2131231703;
  public static int idBlockLowerX3 = 2131231832;
  public static int idBlockLowerY = 2131231344;
  public static int idBlockLowerY0 = 2131231449;
  public static int idBlockLowerY1 = 2131231593;
  public static int idBlockLowerY2 = 2131231704;
  public static int idBlockLowerY3 = 2131231846;
  /**
   * idBlockLowerZ3 2131231848 is the top of the lower-case 3-suffix band, only two below idBlockA3
   * 2131231850, the smallest upper-case 3-suffix value. The interleaved bands therefore meet
   * closely here but still do not overlap.
   */
  public static int idBlockLowerZ = 2131231348;
  public static int idBlockLowerZ0 = 2131231450;
  public static int idBlockLowerZ1 = 2131231596;
  public static int idBlockLowerZ2 = 2131231707;
  public static int idBlockLowerZ3 = 2131231848;

  // The fields below name their resources in R (src/main/res): callers read them by these
  // names, and aapt gives them their ids.
  public static int appCheck = com.dordavel.channel.desk.android.R.drawable.app_check;
  public static int appPlus = com.dordavel.channel.desk.android.R.drawable.app_plus;
  public static int arrowHookRightUpIcon = com.dordavel.channel.desk.android.R.drawable.arrow_hook_right_up_icon;
  public static int arrowRightUp = com.dordavel.channel.desk.android.R.drawable.arrow_right_up;
  public static int arrowRightUpSmall = com.dordavel.channel.desk.android.R.drawable.arrow_right_up_small;
  public static int arrowUp = com.dordavel.channel.desk.android.R.drawable.arrow_up;
  public static int avatarPlaceholder = com.dordavel.channel.desk.android.R.drawable.avatar_placeholder;
  public static int block = com.dordavel.channel.desk.android.R.drawable.block;
  public static int blockSmall = com.dordavel.channel.desk.android.R.drawable.block_small;
  public static int block_lower_g1 = com.dordavel.channel.desk.android.R.drawable.block_lower_g1;
  public static int bold = com.dordavel.channel.desk.android.R.drawable.bold;
  public static int bot = com.dordavel.channel.desk.android.R.drawable.bot;
  public static int callPushOffFilled = com.dordavel.channel.desk.android.R.drawable.call_push_off_filled;
  public static int cameraFilled = com.dordavel.channel.desk.android.R.drawable.camera_filled;
  public static int cancelCircle = com.dordavel.channel.desk.android.R.drawable.cancel_circle;
  public static int channelBtnFilled = com.dordavel.channel.desk.android.R.drawable.channel_btn_filled;
  public static int chatProgressFilled = com.dordavel.channel.desk.android.R.drawable.chat_progress_filled;
  public static int chevronLeft = com.dordavel.channel.desk.android.R.drawable.chevron_left;
  public static int chevronRight = com.dordavel.channel.desk.android.R.drawable.chevron_right;
  public static int chevronUp = com.dordavel.channel.desk.android.R.drawable.chevron_up;
  public static int code = com.dordavel.channel.desk.android.R.drawable.code;
  public static int defaultAvatar = com.dordavel.channel.desk.android.R.drawable.default_avatar;
  public static int dragableIcon = com.dordavel.channel.desk.android.R.drawable.dragable_icon;
  public static int errorFilled = com.dordavel.channel.desk.android.R.drawable.error_filled;
  public static int eventsIcon = com.dordavel.channel.desk.android.R.drawable.events_icon;
  public static int faceSmile = com.dordavel.channel.desk.android.R.drawable.face_smile;
  public static int fullscreen = com.dordavel.channel.desk.android.R.drawable.fullscreen;
  public static int handPush = com.dordavel.channel.desk.android.R.drawable.hand_push;
  public static int headerIcon = com.dordavel.channel.desk.android.R.drawable.header_icon;
  public static int historyIcon = com.dordavel.channel.desk.android.R.drawable.history_icon;
  public static int holidayToastIcon = com.dordavel.channel.desk.android.R.drawable.holiday_toast_icon;
  public static int ic_app_push = com.dordavel.channel.desk.android.R.drawable.ic_app_push;
  public static int ic_apps = com.dordavel.channel.desk.android.R.drawable.ic_apps;
  public static int ic_boolean = com.dordavel.channel.desk.android.R.drawable.ic_boolean;
  public static int ic_calendar = com.dordavel.channel.desk.android.R.drawable.ic_calendar;
  public static int ic_call_missed = com.dordavel.channel.desk.android.R.drawable.ic_call_missed;
  public static int ic_clock = com.dordavel.channel.desk.android.R.drawable.ic_clock;
  public static int ic_column = com.dordavel.channel.desk.android.R.drawable.ic_column;
  public static int ic_communication = com.dordavel.channel.desk.android.R.drawable.ic_communication;
  public static int ic_devices = com.dordavel.channel.desk.android.R.drawable.ic_devices;
  public static int ic_edit = com.dordavel.channel.desk.android.R.drawable.ic_edit;
  public static int ic_email = com.dordavel.channel.desk.android.R.drawable.ic_email;
  public static int ic_email_unsubscribed = com.dordavel.channel.desk.android.R.drawable.ic_email_unsubscribed;
  public static int ic_face_smile = com.dordavel.channel.desk.android.R.drawable.ic_face_smile;
  public static int ic_goal = com.dordavel.channel.desk.android.R.drawable.ic_goal;
  public static int ic_hand_wave = com.dordavel.channel.desk.android.R.drawable.ic_hand_wave;
  public static int ic_in = com.dordavel.channel.desk.android.R.drawable.ic_in;
  public static int ic_instagram = com.dordavel.channel.desk.android.R.drawable.ic_instagram;
  public static int ic_landline = com.dordavel.channel.desk.android.R.drawable.ic_landline;
  public static int ic_lightning_filled = com.dordavel.channel.desk.android.R.drawable.ic_lightning_filled;
  public static int ic_list = com.dordavel.channel.desk.android.R.drawable.ic_list;
  public static int ic_list_number = com.dordavel.channel.desk.android.R.drawable.ic_list_number;
  public static int ic_map_pin = com.dordavel.channel.desk.android.R.drawable.ic_map_pin;
  public static int ic_mobile = com.dordavel.channel.desk.android.R.drawable.ic_mobile;
  public static int ic_note = com.dordavel.channel.desk.android.R.drawable.ic_note;
  public static int ic_number = com.dordavel.channel.desk.android.R.drawable.ic_number;
  public static int ic_person_circle_filled = com.dordavel.channel.desk.android.R.drawable.ic_person_circle_filled;
  public static int ic_send_forward = com.dordavel.channel.desk.android.R.drawable.ic_send_forward;
  public static int ic_sms_unsubscribed = com.dordavel.channel.desk.android.R.drawable.ic_sms_unsubscribed;
  public static int ic_star_circle_filled = com.dordavel.channel.desk.android.R.drawable.ic_star_circle_filled;
  public static int ic_string = com.dordavel.channel.desk.android.R.drawable.ic_string;
  public static int ic_tag = com.dordavel.channel.desk.android.R.drawable.ic_tag;
  public static int ic_translate = com.dordavel.channel.desk.android.R.drawable.ic_translate;
  public static int iconBlock = com.dordavel.channel.desk.android.R.drawable.icon_block;
  public static int idIcnBlockLowerG1 = com.dordavel.channel.desk.android.R.drawable.id_icn_block_lower_g1;
  public static int inbox = com.dordavel.channel.desk.android.R.drawable.inbox;
  public static int infoFilled = com.dordavel.channel.desk.android.R.drawable.info_filled;
  public static int linkOff = com.dordavel.channel.desk.android.R.drawable.link_off;
  public static int mediaPlaceholder = com.dordavel.channel.desk.android.R.drawable.media_placeholder;
  public static int menu = com.dordavel.channel.desk.android.R.drawable.menu;
  public static int moreIcon = com.dordavel.channel.desk.android.R.drawable.more_icon;
  public static int noteWriting = com.dordavel.channel.desk.android.R.drawable.note_writing;
  public static int notificationFilled = com.dordavel.channel.desk.android.R.drawable.notification_filled;
  public static int number = com.dordavel.channel.desk.android.R.drawable.number;
  public static int outlineCollapsed = com.dordavel.channel.desk.android.R.drawable.outline_collapsed;
  public static int outlineExpanded = com.dordavel.channel.desk.android.R.drawable.outline_expanded;
  public static int outlineLeaf = com.dordavel.channel.desk.android.R.drawable.outline_leaf;
  public static int personAdd = com.dordavel.channel.desk.android.R.drawable.person_add;
  public static int personRemove = com.dordavel.channel.desk.android.R.drawable.person_remove;
  public static int plusSmallIcon = com.dordavel.channel.desk.android.R.drawable.plus_small_icon;
  public static int refresh = com.dordavel.channel.desk.android.R.drawable.refresh;
  public static int repeat = com.dordavel.channel.desk.android.R.drawable.repeat;
  public static int rowIcon = com.dordavel.channel.desk.android.R.drawable.row_icon;
  public static int security = com.dordavel.channel.desk.android.R.drawable.security;
  public static int send = com.dordavel.channel.desk.android.R.drawable.send;
  public static int sms = com.dordavel.channel.desk.android.R.drawable.sms;
  public static int squares = com.dordavel.channel.desk.android.R.drawable.squares;
  public static int starFilled = com.dordavel.channel.desk.android.R.drawable.star_filled;
  public static int tableIcon = com.dordavel.channel.desk.android.R.drawable.table_icon;
  public static int textfield = com.dordavel.channel.desk.android.R.drawable.textfield;
  public static int titleIcon = com.dordavel.channel.desk.android.R.drawable.title_icon;
  public static int translate = com.dordavel.channel.desk.android.R.drawable.translate;
  public static int triangleUpdown = com.dordavel.channel.desk.android.R.drawable.triangle_updown;
  public static int untag = com.dordavel.channel.desk.android.R.drawable.untag;
  public static int videocamFilled = com.dordavel.channel.desk.android.R.drawable.videocam_filled;
  public static int voiceWave = com.dordavel.channel.desk.android.R.drawable.voice_wave;
  public static int voiceWaveMissed = com.dordavel.channel.desk.android.R.drawable.voice_wave_missed;
  public static int volumeUpIcon = com.dordavel.channel.desk.android.R.drawable.volume_up_icon;
}
