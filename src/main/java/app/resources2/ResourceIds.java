/*
 * Pairs arrays of attribute resource ids with integer positions into those arrays. A reader takes
 * one of the int[] fields as the full list of ids and one of the attrIndex fields to pick a single
 * entry from it, so an index means something only against the array it was built for. Every
 * non-empty array lists its ids in ascending order, and many ids appear in several arrays at
 * different positions. Two arrays are empty. All members are static, so every caller in the
 * process reads the same arrays and the same index values.
 */
package app.resources2;

/**
 * Styleable tables: arrays of attribute resource ids, and the indices of
 * single attributes within those arrays.
 */
public final class ResourceIds {

  // Attribute indices into the styleable arrays below.
  public static int attrIndex1 = 6;
  /**
   * 28 is the last position of a 29-entry array such as styleable1. Used on an array of 28 or
   * fewer entries, such as styleable18 with 22, the lookup throws ArrayIndexOutOfBoundsException
   * instead of returning an id.
   */
  public static int attrIndex2 = 28;
  /**
   * Equal values in different fields do not select the same attribute. attrIndex3 and attrIndex5
   * are both 1, but position 1 holds 2130968679 in styleable1 and 2130969533 in styleable6, so the
   * result depends entirely on which array the index is applied to.
   */
  public static int attrIndex3 = 1;
  public static int attrIndex4 = 4;
  public static int attrIndex5 = 1;
  /**
   * 51 needs an array of at least 52 entries, which rules out most arrays here. The 127-entry
   * styleable19 and the 124-entry styleable39 are long enough, while the 42-entry styleable30 is
   * not.
   */
  public static int attrIndex6 = 51;
  public static int attrIndex7 = 7;
  public static int attrIndex8 = 29;
  public static int attrIndex9 = 5;
  public static int attrIndex10 = 2;
  /**
   * Position 0 exists in every non-empty array. styleable4 and styleable14 have length zero,
   * though, so even index 0 throws against them.
   */
  public static int attrIndex11 = 0;
  public static int attrIndex12 = 52;
  public static int attrIndex13 = 8;
  public static int attrIndex14 = 30;
  public static int attrIndex15 = 6;
  public static int attrIndex16 = 3;
  public static int attrIndex17 = 1;
  public static int attrIndex18 = 53;
  public static int attrIndex19 = 9;
  public static int attrIndex20 = 31;
  public static int attrIndex21 = 4;
  public static int attrIndex22 = 2;
  public static int attrIndex23 = 54;
  public static int attrIndex24 = 10;
  public static int attrIndex25 = 32;
  /**
   * Zero appears in many fields because the first entry of many arrays is read. Each of these
   * zeros stays tied to its own array just like the larger indices.
   */
  public static int attrIndex26 = 0;
  public static int attrIndex27 = 5;
  public static int attrIndex28 = 3;
  public static int attrIndex29 = 55;
  public static int attrIndex30 = 11;
  public static int attrIndex31 = 33;
  public static int attrIndex32 = 1;
  public static int attrIndex33 = 6;
  public static int attrIndex34 = 4;
  public static int attrIndex35 = 56;
  public static int attrIndex36 = 0;
  public static int attrIndex37 = 12;
  public static int attrIndex38 = 34;
  public static int attrIndex39 = 2;
  public static int attrIndex40 = 7;
  public static int attrIndex41 = 5;
  public static int attrIndex42 = 57;
  public static int attrIndex43 = 1;
  public static int attrIndex44 = 13;
  public static int attrIndex45 = 35;
  public static int attrIndex46 = 3;
  public static int attrIndex47 = 11;
  public static int attrIndex48 = 6;
  public static int attrIndex49 = 58;
  public static int attrIndex50 = 2;
  public static int attrIndex51 = 14;
  public static int attrIndex52 = 36;
  public static int attrIndex53 = 4;
  public static int attrIndex54 = 12;
  public static int attrIndex55 = 7;
  public static int attrIndex56 = 59;
  public static int attrIndex57 = 3;
  public static int attrIndex58 = 15;
  public static int attrIndex59 = 37;
  public static int attrIndex60 = 5;
  public static int attrIndex61 = 0;
  public static int attrIndex62 = 8;
  public static int attrIndex63 = 60;
  public static int attrIndex64 = 4;
  public static int attrIndex65 = 16;
  public static int attrIndex66 = 39;
  public static int attrIndex67 = 6;
  public static int attrIndex68 = 0;
  public static int attrIndex69 = 1;
  public static int attrIndex70 = 9;
  public static int attrIndex71 = 61;
  public static int attrIndex72 = 5;
  public static int attrIndex73 = 17;
  public static int attrIndex74 = 40;
  public static int attrIndex75 = 7;
  public static int attrIndex76 = 1;
  public static int attrIndex77 = 0;
  public static int attrIndex78 = 2;
  public static int attrIndex79 = 10;
  /**
   * 64 needs at least 65 entries. In styleable39 position 64 is 2130969613, counting nine entries
   * in the first row, ten in each of the next two, then nine per row.
   */
  public static int attrIndex80 = 64;
  public static int attrIndex81 = 6;
  public static int attrIndex82 = 18;
  public static int attrIndex83 = 41;
  public static int attrIndex84 = 8;
  public static int attrIndex85 = 2;
  public static int attrIndex86 = 3;
  public static int attrIndex87 = 11;
  public static int attrIndex88 = 65;
  public static int attrIndex89 = 7;
  public static int attrIndex90 = 19;
  public static int attrIndex91 = 9;
  public static int attrIndex92 = 3;
  public static int attrIndex93 = 4;
  public static int attrIndex94 = 12;
  public static int attrIndex95 = 66;
  public static int attrIndex96 = 8;
  public static int attrIndex97 = 20;
  public static int attrIndex98 = 0;
  public static int attrIndex99 = 10;
  public static int attrIndex100 = 4;
  public static int attrIndex101 = 5;
  public static int attrIndex102 = 13;
  public static int attrIndex103 = 67;
  public static int attrIndex104 = 9;
  public static int attrIndex105 = 21;
  public static int attrIndex106 = 0;
  public static int attrIndex107 = 1;
  public static int attrIndex108 = 11;
  public static int attrIndex109 = 6;
  public static int attrIndex110 = 0;
  public static int attrIndex111 = 6;
  public static int attrIndex112 = 14;
  public static int attrIndex113 = 68;
  public static int attrIndex114 = 10;
  public static int attrIndex115 = 23;
  public static int attrIndex116 = 1;
  public static int attrIndex117 = 12;
  public static int attrIndex118 = 7;
  public static int attrIndex119 = 7;
  public static int attrIndex120 = 15;
  public static int attrIndex121 = 69;
  public static int attrIndex122 = 11;
  public static int attrIndex123 = 2;
  public static int attrIndex124 = 13;
  public static int attrIndex125 = 8;
  public static int attrIndex126 = 8;
  public static int attrIndex127 = 16;
  public static int attrIndex128 = 70;
  public static int attrIndex129 = 12;
  public static int attrIndex130 = 0;
  public static int attrIndex131 = 14;
  public static int attrIndex132 = 9;
  public static int attrIndex133 = 0;
  public static int attrIndex134 = 9;
  public static int attrIndex135 = 17;
  public static int attrIndex136 = 71;
  public static int attrIndex137 = 13;
  public static int attrIndex138 = 0;
  public static int attrIndex139 = 15;
  public static int attrIndex140 = 10;
  public static int attrIndex141 = 10;
  public static int attrIndex142 = 18;
  public static int attrIndex143 = 72;
  public static int attrIndex144 = 14;
  public static int attrIndex145 = 3;
  public static int attrIndex146 = 1;
  public static int attrIndex147 = 16;
  public static int attrIndex148 = 11;
  public static int attrIndex149 = 19;
  /**
   * 73 is the largest index in the table. It is the last position of the 74-entry styleable133 and
   * stays in range for the longer styleable19, styleable39, styleable40, styleable42 and
   * styleable67. Every other array here is too short for it.
   */
  public static int attrIndex150 = 73;
  public static int attrIndex151 = 15;
  public static int attrIndex152 = 19;
  public static int attrIndex153 = 12;
  public static int attrIndex154 = 20;
  public static int attrIndex155 = 16;
  public static int attrIndex156 = 0;
  /**
   * A one-entry array such as styleable2, styleable25, styleable47 or styleable142 accepts only
   * index 0. Any field holding a larger value must be paired with a longer array.
   */
  public static int attrIndex157 = 0;
  public static int attrIndex158 = 20;
  public static int attrIndex159 = 0;
  public static int attrIndex160 = 13;
  public static int attrIndex161 = 21;
  public static int attrIndex162 = 0;
  public static int attrIndex163 = 17;
  public static int attrIndex164 = 1;
  public static int attrIndex165 = 0;
  public static int attrIndex166 = 21;
  public static int attrIndex167 = 0;
  public static int attrIndex168 = 1;
  public static int attrIndex169 = 14;
  public static int attrIndex170 = 22;
  public static int attrIndex171 = 1;
  public static int attrIndex172 = 22;
  public static int attrIndex173 = 2;
  public static int attrIndex174 = 1;
  public static int attrIndex175 = 1;
  public static int attrIndex176 = 2;
  public static int attrIndex177 = 15;
  public static int attrIndex178 = 23;
  public static int attrIndex179 = 2;
  public static int attrIndex180 = 23;
  public static int attrIndex181 = 0;
  public static int attrIndex182 = 2;
  public static int attrIndex183 = 0;
  public static int attrIndex184 = 3;
  public static int attrIndex185 = 16;
  public static int attrIndex186 = 24;
  /**
   * 24 requires 25 or more entries. The 24-entry styleable24 and styleable35 end at position 23,
   * one short, so they cannot take this index.
   */
  public static int attrIndex187 = 24;
  public static int attrIndex188 = 1;
  public static int attrIndex189 = 0;
  public static int attrIndex190 = 1;
  public static int attrIndex191 = 0;
  public static int attrIndex192 = 4;
  public static int attrIndex193 = 17;
  public static int attrIndex194 = 25;
  public static int attrIndex195 = 25;
  public static int attrIndex196 = 3;
  public static int attrIndex197 = 1;
  public static int attrIndex198 = 2;
  public static int attrIndex199 = 1;
  public static int attrIndex200 = 5;
  public static int attrIndex201 = 18;
  public static int attrIndex202 = 26;
  public static int attrIndex203 = 26;
  public static int attrIndex204 = 4;
  public static int attrIndex205 = 2;
  public static int attrIndex206 = 3;
  public static int attrIndex207 = 6;
  public static int attrIndex208 = 19;
  public static int attrIndex209 = 27;
  public static int attrIndex210 = 27;
  public static int attrIndex211 = 5;
  public static int attrIndex212 = 3;
  public static int attrIndex213 = 7;
  public static int attrIndex214 = 20;
  /**
   * Neighbouring fields often hold the same number, as here and in the next field with 28. Each is
   * a separate static int, so changing one leaves the other as it is.
   */
  public static int attrIndex215 = 28;
  public static int attrIndex216 = 28;
  public static int attrIndex217 = 6;
  public static int attrIndex218 = 4;
  public static int attrIndex219 = 1;
  public static int attrIndex220 = 0;
  public static int attrIndex221 = 8;
  public static int attrIndex222 = 21;
  public static int attrIndex223 = 29;
  public static int attrIndex224 = 29;
  public static int attrIndex225 = 7;
  public static int attrIndex226 = 5;
  public static int attrIndex227 = 2;
  public static int attrIndex228 = 1;
  public static int attrIndex229 = 9;
  public static int attrIndex230 = 22;
  public static int attrIndex231 = 30;
  public static int attrIndex232 = 30;
  public static int attrIndex233 = 8;
  public static int attrIndex234 = 6;
  public static int attrIndex235 = 3;
  public static int attrIndex236 = 2;
  public static int attrIndex237 = 23;
  public static int attrIndex238 = 31;
  public static int attrIndex239 = 9;
  public static int attrIndex240 = 7;
  public static int attrIndex241 = 4;
  public static int attrIndex242 = 24;
  public static int attrIndex243 = 32;
  public static int attrIndex244 = 1;
  public static int attrIndex245 = 10;
  public static int attrIndex246 = 8;
  public static int attrIndex247 = 5;
  public static int attrIndex248 = 0;
  public static int attrIndex249 = 2;
  public static int attrIndex250 = 25;
  public static int attrIndex251 = 33;
  public static int attrIndex252 = 2;
  public static int attrIndex253 = 11;
  public static int attrIndex254 = 9;
  public static int attrIndex255 = 7;
  public static int attrIndex256 = 1;
  public static int attrIndex257 = 3;
  public static int attrIndex258 = 26;
  public static int attrIndex259 = 34;
  public static int attrIndex260 = 3;
  public static int attrIndex261 = 12;
  public static int attrIndex262 = 10;
  public static int attrIndex263 = 8;
  public static int attrIndex264 = 2;
  public static int attrIndex265 = 4;
  public static int attrIndex266 = 35;
  public static int attrIndex267 = 0;
  public static int attrIndex268 = 4;
  public static int attrIndex269 = 13;
  public static int attrIndex270 = 11;
  public static int attrIndex271 = 9;
  public static int attrIndex272 = 5;
  public static int attrIndex273 = 0;
  public static int attrIndex274 = 36;
  public static int attrIndex275 = 1;
  public static int attrIndex276 = 5;
  public static int attrIndex277 = 14;
  public static int attrIndex278 = 12;
  public static int attrIndex279 = 10;
  public static int attrIndex280 = 6;
  public static int attrIndex281 = 1;
  public static int attrIndex282 = 37;
  public static int attrIndex283 = 2;
  public static int attrIndex284 = 6;
  public static int attrIndex285 = 15;
  public static int attrIndex286 = 13;
  public static int attrIndex287 = 0;
  public static int attrIndex288 = 2;
  public static int attrIndex289 = 38;
  public static int attrIndex290 = 3;
  public static int attrIndex291 = 7;
  public static int attrIndex292 = 16;
  public static int attrIndex293 = 14;
  public static int attrIndex294 = 0;
  public static int attrIndex295 = 1;
  public static int attrIndex296 = 3;
  /**
   * 39 shows how positions shift between arrays. In the 42-entry styleable30 it selects
   * 2130970078, while 2130970037 and 2130970045 sit just before it at 37 and 38.
   */
  public static int attrIndex297 = 39;
  public static int attrIndex298 = 4;
  public static int attrIndex299 = 8;
  public static int attrIndex300 = 17;
  public static int attrIndex301 = 15;
  public static int attrIndex302 = 0;
  public static int attrIndex303 = 1;
  public static int attrIndex304 = 2;
  public static int attrIndex305 = 4;
  public static int attrIndex306 = 40;
  public static int attrIndex307 = 5;
  public static int attrIndex308 = 9;
  public static int attrIndex309 = 18;
  public static int attrIndex310 = 16;
  public static int attrIndex311 = 1;
  public static int attrIndex312 = 2;
  public static int attrIndex313 = 3;
  public static int attrIndex314 = 0;
  public static int attrIndex315 = 5;
  public static int attrIndex316 = 41;
  public static int attrIndex317 = 6;
  public static int attrIndex318 = 19;
  public static int attrIndex319 = 17;
  public static int attrIndex320 = 2;
  public static int attrIndex321 = 3;
  public static int attrIndex322 = 4;
  public static int attrIndex323 = 1;
  public static int attrIndex324 = 6;
  public static int attrIndex325 = 42;
  public static int attrIndex326 = 7;
  public static int attrIndex327 = 20;
  public static int attrIndex328 = 18;
  public static int attrIndex329 = 4;
  public static int attrIndex330 = 2;
  public static int attrIndex331 = 7;
  public static int attrIndex332 = 43;
  public static int attrIndex333 = 8;
  public static int attrIndex334 = 21;
  public static int attrIndex335 = 19;
  public static int attrIndex336 = 5;
  public static int attrIndex337 = 3;
  public static int attrIndex338 = 8;
  public static int attrIndex339 = 44;
  public static int attrIndex340 = 0;
  public static int attrIndex341 = 22;
  public static int attrIndex342 = 20;
  public static int attrIndex343 = 6;
  public static int attrIndex344 = 4;
  public static int attrIndex345 = 9;
  public static int attrIndex346 = 45;
  public static int attrIndex347 = 1;
  public static int attrIndex348 = 23;
  public static int attrIndex349 = 21;
  public static int attrIndex350 = 7;
  public static int attrIndex351 = 5;
  public static int attrIndex352 = 10;
  public static int attrIndex353 = 46;
  public static int attrIndex354 = 0;
  public static int attrIndex355 = 2;
  public static int attrIndex356 = 24;
  public static int attrIndex357 = 22;
  public static int attrIndex358 = 0;
  public static int attrIndex359 = 8;
  public static int attrIndex360 = 6;
  public static int attrIndex361 = 12;
  public static int attrIndex362 = 47;
  public static int attrIndex363 = 1;
  public static int attrIndex364 = 3;
  public static int attrIndex365 = 25;
  public static int attrIndex366 = 23;
  public static int attrIndex367 = 1;
  public static int attrIndex368 = 9;
  public static int attrIndex369 = 7;
  public static int attrIndex370 = 14;
  public static int attrIndex371 = 48;
  public static int attrIndex372 = 2;
  public static int attrIndex373 = 4;
  public static int attrIndex374 = 26;
  public static int attrIndex375 = 2;
  public static int attrIndex376 = 8;
  public static int attrIndex377 = 49;
  public static int attrIndex378 = 5;
  public static int attrIndex379 = 27;
  public static int attrIndex380 = 0;
  public static int attrIndex381 = 3;
  public static int attrIndex382 = 0;
  public static int attrIndex383 = 9;
  public static int attrIndex384 = 0;
  /**
   * 50 selects different ids in two similar arrays. In styleable39 it lands on 2130969435, but in
   * styleable40 it lands on 2130969434, because the entries before it differ between the two.
   */
  public static int attrIndex385 = 50;

  // Attribute resource id arrays (styleables).
  public static int[] styleable1 = {
      2130968672, 2130968679, 2130968680, 2130969136, 2130969137, 2130969138, 2130969139,
      2130969140, 2130969141, 2130969251, 2130969282, 2130969283, 2130969322, 2130969468, 2130969476, 2130969484,
      2130969485, 2130969504, 2130969526, 2130969554, 2130969710, 2130969877, 2130969947, 2130969957, 2130969958,
      2130970164, 2130970168, 2130970332, 2130970346,
  };

  /**
   * This id is also position 0 of styleable44, styleable69 and styleable102, so index 0 returns it
   * from all four arrays. Only this array holds nothing else.
   */
  public static int[] styleable2 = {
      16842931,
  };

  /**
   * The single id 16843071 also opens styleable27 at position 0, but sits at position 11 in
   * styleable39. That array lists eleven smaller ids before it, which keeps the ascending order.
   */
  public static int[] styleable3 = {
      16843071,
  };

  /**
   * This array is zero-length rather than null, so code can read its length or loop over it
   * without a null check, and the loop simply does nothing. Any index, including 0, throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] styleable4 = new int[0];

  /**
   * Six entries, positions 0 to 5. The first two ids match positions 0 and 1 of styleable1, and
   * the last id 2130970346 is position 5 here but position 28 in styleable1.
   */
  public static int[] styleable5 = {
      2130968672, 2130968679, 2130969048, 2130969468, 2130970168, 2130970346,
  };

  public static int[] styleable6 = {
      2130969358, 2130969533,
  };

  /**
   * Eight entries, positions 0 to 7. The one small id 16842994 comes first and the larger ids
   * follow, as ascending order requires.
   */
  public static int[] styleable7 = {
      16842994, 2130968781, 2130968784, 2130969699, 2130969700, 2130969870, 2130970081,
      2130970099,
  };

  /**
   * Holds the same six ids in the same order as styleable124, but the two are separate array
   * objects. Writing an element of one leaves the other unchanged, and == between them is false
   * even though Arrays.equals is true.
   */
  public static int[] styleable8 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
  };

  /**
   * 16843161 is position 1 here, after 16842960. It is position 0 in styleable10 and in the
   * single-entry styleable125.
   */
  public static int[] styleable9 = {
      16842960, 16843161,
  };

  public static int[] styleable10 = {
      16843161, 16843849, 16843850, 16843851,
  };

  /**
   * 2130969322 is position 3 here. The same id is position 12 in styleable1, 2 in styleable22 and
   * 0 in styleable47, which is why each array needs its own index values.
   */
  public static int[] styleable11 = {
      16842964, 16843919, 16844096, 2130969322, 2130969359, 2130969688, 2130969689, 2130969690,
      2130970153,
  };

  public static int[] styleable12 = {
      2130970144, 2130970145, 2130970149, 2130970150,
  };

  public static int[] styleable13 = {
      2130969679, 2130969680, 2130969681,
  };

  /**
   * Like styleable4, a zero-length array, so it can be passed where a list of ids is expected but
   * can never be indexed.
   */
  public static int[] styleable14 = new int[0];

  public static int[] styleable15 = {
      16843033, 2130970130, 2130970329, 2130970330,
  };

  public static int[] styleable16 = {
      16843074, 2130970318, 2130970319, 2130970320,
  };

  public static int[] styleable17 = {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
  };

  /**
   * Twenty-two entries. The last two ids, 2130970222 and 2130970278, sit at positions 20 and 21
   * here and at 14 and 15 in the 16-entry styleable131.
   */
  public static int[] styleable18 = {
      16842804, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130969302,
      2130969303, 2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969329, 2130969394,
      2130969440, 2130969451, 2130969587, 2130969692, 2130970222, 2130970278,
  };

  /**
   * The longest array, 127 entries, positions 0 to 126. The two smaller ids 16842839 and 16842926
   * take positions 0 and 1 because the list is in ascending order, and all larger ids follow from
   * position 2.
   */
  public static int[] styleable19 = {
      16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
      2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595,
      2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
      2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968618,
      2130968625, 2130968626, 2130968627, 2130968628, 2130968655, 2130968744, 2130968773, 2130968774, 2130968775,
      2130968776, 2130968777, 2130968786, 2130968787, 2130968988, 2130968999, 2130969061, 2130969062, 2130969063,
      2130969065, 2130969066, 2130969067, 2130969068, 2130969093, 2130969095, 2130969117, 2130969151, 2130969279,
      2130969280, 2130969281, 2130969288, 2130969293, 2130969315, 2130969316, 2130969319, 2130969320, 2130969321,
      2130969484, 2130969518, 2130969695, 2130969696, 2130969697, 2130969698, 2130969701, 2130969702, 2130969703,
      2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969911, 2130969912, 2130969913,
      2130969946, 2130969948, 2130969967, 2130969969, 2130969970, 2130969971, 2130970020, 2130970025, 2130970026,
      2130970027, 2130970111, 2130970112, 2130970180, 2130970245, 2130970247, 2130970248, 2130970249, 2130970251,
      2130970252, 2130970253, 2130970254, 2130970266, 2130970267, 2130970349, 2130970350, 2130970352, 2130970353,
      2130970400, 2130970415, 2130970416, 2130970417, 2130970418, 2130970419, 2130970420, 2130970421, 2130970422,
      2130970423, 2130970424,
  };

  /**
   * Thirty-one entries, positions 0 to 30. Runs of consecutive ids break at gaps, for example
   * 2130968687 is followed by 2130968689, so position cannot be computed from the id.
   */
  public static int[] styleable20 = {
      2130968653, 2130968673, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
      2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697,
      2130968698, 2130968699, 2130968706, 2130968707, 2130968708, 2130968709, 2130969486, 2130969487, 2130969586,
      2130969793, 2130969798, 2130969884, 2130969886, 2130970397, 2130970398,
  };

  public static int[] styleable21 = {
      16843065, 2130969473, 2130969527, 2130969532, 2130969811, 2130970070, 2130970072,
      2130970362, 2130970365, 2130970372,
  };

  /**
   * Seventeen entries. 2130969322 is position 2 here, the same id that is position 3 in
   * styleable11.
   */
  public static int[] styleable22 = {
      2130968622, 2130968681, 2130969322, 2130969377, 2130969378, 2130969379, 2130969380,
      2130969381, 2130969382, 2130969383, 2130969477, 2130969803, 2130969876, 2130969903, 2130969905, 2130969906,
      2130969981,
  };

  public static int[] styleable23 = {
      16843072, 2130969126, 2130969548, 2130970037, 2130970045,
  };

  /**
   * Twenty-four entries, positions 0 to 23. The pair 2130970037 and 2130970045 sits at 21 and 22,
   * just before the last id 2130970069.
   */
  public static int[] styleable24 = {
      16843039, 16843040, 16843840, 2130968681, 2130968712, 2130968713, 2130968714, 2130968715,
      2130968716, 2130968718, 2130968719, 2130968720, 2130968721, 2130969459, 2130969739, 2130969740, 2130969741,
      2130969903, 2130969905, 2130969906, 2130969910, 2130970037, 2130970045, 2130970069,
  };

  public static int[] styleable25 = {
      2130968632,
  };

  public static int[] styleable26 = {
      2130969966, 2130970068,
  };

  /**
   * Thirteen entries. The run 2130969142 to 2130969148 leaves out 2130969144 and 2130969147, so
   * 2130969145 is position 10 here but position 3 in styleable117, which lists the full run.
   */
  public static int[] styleable27 = {
      16843071, 16843072, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795,
      2130968796, 2130969142, 2130969143, 2130969145, 2130969146, 2130969148,
  };

  public static int[] styleable28 = {
      2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804,
      2130968805, 2130968806, 2130968807, 2130968808,
  };

  /**
   * Four entries. The smaller id 16843016 is first, then three consecutive larger ids at 1, 2 and
   * 3.
   */
  public static int[] styleable29 = {
      16843016, 2130968985, 2130968986, 2130968987,
  };

  /**
   * Forty-two entries, positions 0 to 41. Seven smaller ids fill positions 0 to 6 before the first
   * larger one at 7.
   */
  public static int[] styleable30 = {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968991,
      2130968992, 2130968996, 2130968997, 2130969000, 2130969001, 2130969002, 2130969004, 2130969005, 2130969006,
      2130969007, 2130969008, 2130969009, 2130969010, 2130969015, 2130969016, 2130969017, 2130969019, 2130969041,
      2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969344, 2130969474, 2130969505,
      2130969509, 2130969986, 2130970037, 2130970045, 2130970078, 2130970268, 2130970284,
  };

  /**
   * Seven entries. 2130970101 is the last, at position 6, while in styleable76 the same id is
   * position 3.
   */
  public static int[] styleable31 = {
      2130968990, 2130969011, 2130969012, 2130969013, 2130970028, 2130970100, 2130970101,
  };

  public static int[] styleable32 = {
      2130969528, 2130969530, 2130969531,
  };

  public static int[] styleable33 = {
      2130969037, 2130969040,
  };

  /**
   * Three entries. 2130969771 is position 1 here and the only entry of styleable108, where it is
   * position 0.
   */
  public static int[] styleable34 = {
      2130969038, 2130969771, 2130970029,
  };

  /**
   * Twenty-four entries, so valid indices stop at 23. The run 2130969361 to 2130969368 fills
   * positions 4 to 11 without gaps.
   */
  public static int[] styleable35 = {
      2130969052, 2130969053, 2130969054, 2130969149, 2130969361, 2130969362, 2130969363,
      2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969376, 2130969453, 2130969797, 2130970009,
      2130970011, 2130970154, 2130970332, 2130970334, 2130970335, 2130970342, 2130970345, 2130970348,
  };

  public static int[] styleable36 = {
      2130969599, 2130969600,
  };

  public static int[] styleable37 = {
      16843173, 16843551, 16844359, 2130968633, 2130969582,
  };

  public static int[] styleable38 = {
      16843015, 2130968778, 2130968788, 2130968789,
  };

  /**
   * 124 entries. 16843551 is position 13 here, after the twelve smaller ids listed before it.
   */
  public static int[] styleable39 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640,
      2130968703, 2130968704, 2130968705, 2130968984, 2130969131, 2130969132, 2130969301, 2130969420, 2130969421,
      2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
      2130969431, 2130969432, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969463, 2130969604,
      2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
      2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
      2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
      2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640,
      2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649,
      2130969651, 2130969652, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662,
      2130969669, 2130969685, 2130969862, 2130969863, 2130969919, 2130969930, 2130969939, 2130969961, 2130969962,
      2130969963, 2130970375, 2130970377, 2130970379, 2130970405,
  };

  /**
   * 115 entries. Close to styleable39 but not the same, so an index valid here can select a
   * different id there, as attrIndex385 shows.
   */
  public static int[] styleable40 = {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
      16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
      16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968703, 2130968704, 2130968705, 2130968984,
      2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969128, 2130969131, 2130969132, 2130969420,
      2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
      2130969430, 2130969431, 2130969432, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969463,
      2130969591, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
      2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
      2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629,
      2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638,
      2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647,
      2130969648, 2130969649, 2130969651, 2130969652, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660,
      2130969661, 2130969662, 2130969669, 2130969674, 2130969685,
  };

  public static int[] styleable41 = {
      2130969134, 2130969935,
  };

  /**
   * 122 entries. It adds 16843189 and 16843190 at positions 13 and 14, which pushes every later id
   * two places along. 16843551, for example, is position 13 in styleable39 but position 15 here.
   */
  public static int[] styleable42 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130968637, 2130968640, 2130968703, 2130968704, 2130968705, 2130968984, 2130969127, 2130969131, 2130969132,
      2130969277, 2130969301, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
      2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969434, 2130969435, 2130969436,
      2130969437, 2130969438, 2130969463, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609,
      2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618,
      2130969619, 2130969620, 2130969621, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628,
      2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637,
      2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969646, 2130969647,
      2130969648, 2130969649, 2130969651, 2130969652, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660,
      2130969661, 2130969662, 2130969669, 2130969685, 2130969862, 2130969863, 2130969919, 2130969930, 2130969939,
      2130969963, 2130970377, 2130970379,
  };

  public static int[] styleable43 = {
      2130969578, 2130970152,
  };

  public static int[] styleable44 = {
      16842931, 2130969595, 2130969596, 2130969598, 2130969650, 2130969664, 2130969665,
  };

  public static int[] styleable45 = {
      2130968652, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
      2130969252, 2130969253, 2130969254, 2130969807,
  };

  public static int[] styleable46 = {
      2130968649, 2130968650, 2130968700, 2130969060, 2130969306, 2130969458, 2130970110,
      2130970299,
  };

  /**
   * A single entry, 2130969322. Only index 0 is valid here.
   */
  public static int[] styleable47 = {
      2130969322,
  };

  public static int[] styleable48 = {
      2130969051, 2130969322, 2130969369, 2130969370, 2130969474, 2130970078, 2130970091,
  };

  public static int[] styleable49 = {
      2130968710, 2130968711,
  };

  /**
   * Seventeen entries. The smallest id, 16842766, is position 0, so every larger id starts at
   * position 1.
   */
  public static int[] styleable50 = {
      16842766, 2130968681, 2130968682, 2130968743, 2130969322, 2130969344, 2130969384,
      2130969385, 2130969474, 2130969488, 2130969795, 2130969955, 2130969986, 2130970037, 2130970045, 2130970078,
      2130970390,
  };

  /**
   * Its only id, 2130968710, is also position 0 of styleable49. Index 0 therefore selects the same
   * id in both, and index 1 works only for styleable49.
   */
  public static int[] styleable51 = {
      2130968710,
  };

  public static int[] styleable52 = {
      16842927, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
      2130969401, 2130969402, 2130969565, 2130969693,
  };

  public static int[] styleable53 = {
      2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
      2130969448,
  };

  public static int[] styleable54 = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969439, 2130969450, 2130969451,
      2130969452, 2130970384,
  };

  public static int[] styleable55 = {
      16843017, 16843264, 2130969455,
  };

  /**
   * Three entries. 16842961 is position 2 here.
   */
  public static int[] styleable56 = {
      16842755, 16842960, 16842961,
  };

  /**
   * Leaves out the middle id of styleable56, so 16842961 moves to position 1. An index taken from
   * styleable56 would be one too high here.
   */
  public static int[] styleable57 = {
      16842755, 16842961,
  };

  public static int[] styleable58 = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051,
  };

  public static int[] styleable59 = {
      16843173, 16844052,
  };

  public static int[] styleable60 = {
      2130968635, 2130968734, 2130968763, 2130969150, 2130969239, 2130969519, 2130969520,
      2130969521, 2130969522, 2130969901, 2130969988, 2130969989, 2130969993, 2130970407,
  };

  public static int[] styleable61 = {
      2130969739, 2130969740, 2130969741, 2130969903, 2130969905, 2130969906, 2130969908,
      2130969910,
  };

  public static int[] styleable62 = {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130969244, 2130969456, 2130969862, 2130969864, 2130970375, 2130970377,
      2130970379,
  };

  /**
   * Twenty-one entries. It shares its first sixteen ids with styleable65, then continues from
   * 2130970409, which lands at position 16.
   */
  public static int[] styleable63 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130969244, 2130969456, 2130969862, 2130969864, 2130970377, 2130970379, 2130970409, 2130970410,
      2130970411, 2130970412, 2130970413,
  };

  public static int[] styleable64 = {
      2130969244, 2130969301, 2130969456, 2130969576, 2130969864, 2130969919, 2130969925,
      2130969926, 2130969927, 2130969928, 2130970102, 2130970377,
  };

  /**
   * The same first sixteen ids as styleable63, but the tail starts at 2130970408. As a result
   * 2130970409 is position 17 here against 16 there.
   */
  public static int[] styleable65 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130969244, 2130969456, 2130969862, 2130969864, 2130970377, 2130970379, 2130970408, 2130970409,
      2130970410, 2130970411, 2130970412,
  };

  public static int[] styleable66 = {
      2130969456, 2130969864, 2130969865, 2130969866, 2130969890, 2130969892, 2130969893,
      2130970381, 2130970382, 2130970383, 2130970402, 2130970403, 2130970404,
  };

  /**
   * Seventy-six entries. The ids are ascending but not contiguous: 2130969637 at position 49 is
   * followed by 2130969639 at 50, with no entry for the id in between.
   */
  public static int[] styleable67 = {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
      2130968703, 2130968704, 2130968705, 2130968984, 2130969131, 2130969132, 2130969463, 2130969604, 2130969605,
      2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614,
      2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
      2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632,
      2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969639, 2130969640, 2130969641, 2130969642,
      2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969651, 2130969652,
      2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969669, 2130969685,
      2130969794, 2130969800, 2130969810, 2130969815,
  };

  public static int[] styleable68 = {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130969283, 2130969291, 2130969801,
      2130970076,
  };

  public static int[] styleable69 = {
      16842931, 16842996, 16842997, 16843137,
  };

  public static int[] styleable70 = {
      2130969525, 2130969529, 2130970371,
  };

  public static int[] styleable71 = {
      16843436, 16843437,
  };

  public static int[] styleable72 = {
      2130968674, 2130968675, 2130968676, 2130968677, 2130968681,
  };

  public static int[] styleable73 = {
      2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748,
  };

  public static int[] styleable74 = {
      16843296, 16843916, 2130969314, 2130970095, 2130970096, 2130970097, 2130970098,
  };

  public static int[] styleable75 = {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968681, 2130968682,
      2130969160, 2130969322, 2130969504, 2130969506, 2130969507, 2130969508, 2130969510, 2130969511, 2130969986,
      2130970037, 2130970045, 2130970156, 2130970157, 2130970347,
  };

  public static int[] styleable76 = {
      16842766, 2130968989, 2130970028, 2130970101,
  };

  public static int[] styleable77 = {
      16843277, 2130968681, 2130969264, 2130969265, 2130969266, 2130969267, 2130969882,
      2130969968, 2130970429, 2130970430, 2130970431,
  };

  public static int[] styleable78 = {
      16843191, 16843192, 16843193, 16843194, 2130969546, 2130969558, 2130969559, 2130969566,
      2130969567, 2130969572,
  };

  public static int[] styleable79 = {
      16843237, 2130968793, 2130968991, 2130968993, 2130968994, 2130968995, 2130968996,
      2130969986, 2130970037, 2130970045, 2130970146, 2130970156, 2130970157,
  };

  /**
   * Eleven entries. 2130968788 is position 5 here, but position 2 in the four-entry styleable38,
   * which lacks the three ids between.
   */
  public static int[] styleable80 = {
      16843015, 2130968778, 2130968780, 2130968782, 2130968783, 2130968788, 2130968809,
      2130968998, 2130969346, 2130969353, 2130970393,
  };

  public static int[] styleable81 = {
      2130970147, 2130970148,
  };

  public static int[] styleable82 = {
      2130969284, 2130969289, 2130969290, 2130969292, 2130969588,
  };

  /**
   * Two entries. 2130970393 is position 1 here, position 0 of styleable128 and position 10, the
   * last, of styleable80.
   */
  public static int[] styleable83 = {
      2130968788, 2130970393,
  };

  /**
   * Holds only the pair 2130970037 and 2130970045 at positions 0 and 1. The same pair sits at 21
   * and 22 in styleable24 and at 37 and 38 in styleable30.
   */
  public static int[] styleable84 = {
      2130970037, 2130970045,
  };

  public static int[] styleable85 = {
      2130970303, 2130970304, 2130970305, 2130970306, 2130970366, 2130970367, 2130970368,
  };

  public static int[] styleable86 = {
      16843958, 16844159, 2130969692,
  };

  /**
   * Differs from styleable86 only in its first id. Positions 1 and 2 hold the same two ids in
   * both, so indices 1 and 2 select identical attributes in either array.
   */
  public static int[] styleable87 = {
      16842804, 16844159, 2130969692,
  };

  public static int[] styleable88 = {
      2130968681, 2130969039, 2130969577,
  };

  public static int[] styleable89 = {
      2130969711, 2130969713, 2130969876, 2130970165, 2130970333,
  };

  public static int[] styleable90 = {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
  };

  /**
   * Twenty-three entries. Thirteen smaller ids fill positions 0 to 12, and the larger ids begin at
   * position 13.
   */
  public static int[] styleable91 = {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968634, 2130969135,
      2130969510, 2130969511, 2130969885, 2130970071, 2130970355,
  };

  public static int[] styleable92 = {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969954,
      2130970158,
  };

  public static int[] styleable93 = {
      2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821,
  };

  public static int[] styleable94 = {
      2130968637, 2130968640, 2130969301, 2130969861, 2130969863, 2130969919, 2130969961,
      2130969962, 2130969963, 2130970377,
  };

  public static int[] styleable95 = {
      2130969891, 2130969894,
  };

  public static int[] styleable96 = {
      2130968646, 2130969241, 2130969591, 2130969822, 2130969862, 2130970079,
  };

  public static int[] styleable97 = {
      2130969268, 2130969592,
  };

  public static int[] styleable98 = {
      2130970219, 2130970220, 2130970221,
  };

  public static int[] styleable99 = {
      16843093, 16843097, 16843173, 2130969738, 2130970037,
  };

  public static int[] styleable100 = {
      2130968616, 2130968681, 2130969322, 2130969544, 2130969545, 2130969550, 2130969551,
      2130969555, 2130969556, 2130969557, 2130969569, 2130969570, 2130969571, 2130969572, 2130969585, 2130969802,
  };

  public static int[] styleable101 = {
      2130969467, 2130969553, 2130969804, 2130969903, 2130969908, 2130969910, 2130970037,
      2130970045,
  };

  /**
   * Thirty-six entries, positions 0 to 35. The last id, 2130970356, is position 35.
   */
  public static int[] styleable102 = {
      16842931, 16842964, 16842973, 16843039, 2130968746, 2130969289, 2130969290, 2130969312,
      2130969322, 2130969467, 2130969545, 2130969547, 2130969549, 2130969550, 2130969551, 2130969552, 2130969557,
      2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969568, 2130969570,
      2130969572, 2130969573, 2130969802, 2130970037, 2130970045, 2130970159, 2130970160, 2130970161, 2130970162,
      2130970356,
  };

  public static int[] styleable103 = {
      2130969036, 2130970216,
  };

  public static int[] styleable104 = {
      2130968654, 2130969296, 2130969299, 2130969300, 2130969691, 2130969790, 2130969799,
      2130969867, 2130969880, 2130969896, 2130969987, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129,
      2130970357, 2130970358, 2130970359,
  };

  public static int[] styleable105 = {
      16843126, 16843465, 2130969900,
  };

  public static int[] styleable106 = {
      2130970143,
  };

  /**
   * Five entries. 16843551 is position 1 here, while it opens styleable62, styleable63 and
   * styleable65 at position 0.
   */
  public static int[] styleable107 = {
      16842972, 16843551, 2130969638, 2130969862, 2130970405,
  };

  public static int[] styleable108 = {
      2130969771,
  };

  public static int[] styleable109 = {
      2130969812, 2130970396,
  };

  public static int[] styleable110 = {
      2130969902, 2130969909,
  };

  public static int[] styleable111 = {
      16842948, 16842987, 16842993, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
      2130969593, 2130969985, 2130970109, 2130970133,
  };

  public static int[] styleable112 = {
      2130969534,
  };

  public static int[] styleable113 = {
      2130968717,
  };

  public static int[] styleable114 = {
      16842804, 16843087, 16843088, 2130968681, 2130969269, 2130969272, 2130969322, 2130969454,
      2130969475, 2130969876, 2130970156, 2130970157, 2130970331,
  };

  /**
   * Thirty-one entries. Seven smaller ids come first, so the first larger id, 2130968638, is
   * position 7.
   */
  public static int[] styleable115 = {
      16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638,
      2130968639, 2130968657, 2130968671, 2130968681, 2130969041, 2130969125, 2130969271, 2130969461, 2130969467,
      2130969475, 2130969512, 2130969590, 2130969964, 2130969965, 2130970017, 2130970018, 2130970019, 2130970021,
      2130970022, 2130970163, 2130970172, 2130970392, 2130970406,
  };

  public static int[] styleable116 = {
      2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969162, 2130969163,
      2130969164, 2130969165, 2130969166,
  };

  /**
   * Eleven entries. It holds the full run 2130969142 to 2130969148 at positions 0 to 6, then four
   * more ids at 7 to 10.
   */
  public static int[] styleable117 = {
      2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
      2130970037, 2130970045, 2130970156, 2130970157,
  };

  public static int[] styleable118 = {
      16843039, 16843040, 16843840, 2130968681, 2130968712, 2130969154, 2130970037, 2130970045,
  };

  /**
   * Thirty entries, positions 0 to 29. Its last id, 2130970371, also ends styleable70, where it is
   * position 2.
   */
  public static int[] styleable119 = {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969464, 2130969465, 2130969583,
      2130969584, 2130969814, 2130970300, 2130970301, 2130970302, 2130970307, 2130970308, 2130970309, 2130970313,
      2130970314, 2130970315, 2130970316, 2130970317, 2130970321, 2130970322, 2130970323, 2130970362, 2130970363,
      2130970364, 2130970369, 2130970370, 2130970371,
  };

  public static int[] styleable120 = {
      2130970106, 2130970107, 2130970108,
  };

  public static int[] styleable121 = {
      16843039, 2130968614, 2130968642, 2130968678, 2130968681, 2130968682, 2130969322,
      2130969791, 2130970037, 2130970045,
  };

  public static int[] styleable122 = {
      16842930, 16843126, 16843131, 16843362, 2130969947,
  };

  public static int[] styleable123 = {
      16842960, 2130969133,
  };

  /**
   * Element by element the same as styleable8, so any index from 0 to 5 returns the same id from
   * either array, as long as neither array is written to.
   */
  public static int[] styleable124 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
  };

  public static int[] styleable125 = {
      16843161,
  };

  public static int[] styleable126 = {
      2130969273,
  };

  public static int[] styleable127 = {
      16843044, 16843045, 16843074, 2130970080, 2130970124, 2130970178, 2130970179, 2130970181,
      2130970310, 2130970311, 2130970312, 2130970361, 2130970373, 2130970374,
  };

  public static int[] styleable128 = {
      2130970393,
  };

  public static int[] styleable129 = {
      16842754, 16842994, 16843087,
  };

  /**
   * Twenty-seven entries covering 2130970182 to 2130970210 without 2130970204 and 2130970207.
   * Position equals id minus 2130970182 only up to 2130970203 at 21. Then 2130970205 is at 22 and
   * 2130970208 is at 24, one and two places earlier than the subtraction gives.
   */
  public static int[] styleable130 = {
      2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188,
      2130970189, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970195, 2130970196, 2130970197,
      2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970205, 2130970206, 2130970208,
      2130970209, 2130970210,
  };

  public static int[] styleable131 = {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130969440, 2130969451, 2130970222, 2130970278,
  };

  public static int[] styleable132 = {
      2130970273,
  };

  /**
   * Seventy-four entries, positions 0 to 73. That makes it the shortest array that still accepts
   * the largest index, 73 in attrIndex150.
   */
  public static int[] styleable133 = {
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968752,
      2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761,
      2130968762, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969242, 2130969243,
      2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969347,
      2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969354, 2130969355, 2130969360, 2130969469,
      2130969470, 2130969471, 2130969472, 2130969480, 2130969481, 2130969482, 2130969483, 2130969914, 2130969915,
      2130969916, 2130969917, 2130969918, 2130969932, 2130969933, 2130969934, 2130969951, 2130969952, 2130969953,
      2130970037, 2130970045, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142,
      2130970169, 2130970170, 2130970171,
  };

  public static int[] styleable134 = {
      16842804, 2130969342, 2130969343,
  };

  /**
   * Thirty entries. The run 2130969136 to 2130969141 is positions 5 to 10 here but 3 to 8 in
   * styleable1, because different ids come before it.
   */
  public static int[] styleable135 = {
      16842927, 16843072, 2130968779, 2130969049, 2130969050, 2130969136, 2130969137,
      2130969138, 2130969139, 2130969140, 2130969141, 2130969710, 2130969712, 2130969792, 2130969802, 2130969874,
      2130969875, 2130969947, 2130970164, 2130970166, 2130970167, 2130970332, 2130970336, 2130970337, 2130970338,
      2130970339, 2130970340, 2130970341, 2130970343, 2130970344,
  };

  public static int[] styleable136 = {
      16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968681,
      2130970077,
  };

  /**
   * Twelve entries. It starts at 16843552, so that id is position 0 here but position 1 in
   * styleable62, which has 16843551 before it.
   */
  public static int[] styleable137 = {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130970375,
  };

  public static int[] styleable138 = {
      16842960, 2130968663, 2130969129, 2130969130, 2130969317, 2130969592, 2130969859,
      2130969919, 2130970134, 2130970376, 2130970378,
  };

  public static int[] styleable139 = {
      2130969133, 2130969977, 2130969978, 2130969979, 2130969980,
  };

  public static int[] styleable140 = {
      16842752, 16842970, 2130969904, 2130969907, 2130970298,
  };

  /**
   * Three entries. 2130968681 and 2130968682 are consecutive here at 1 and 2, as they are in
   * styleable50 at 1 and 2, styleable121 at 4 and 5 and styleable75 at 6 and 7.
   */
  public static int[] styleable141 = {
      16842964, 2130968681, 2130968682,
  };

  /**
   * A single entry, so only index 0 is valid, as in styleable126 and styleable132.
   */
  public static int[] styleable142 = {
      16842948,
  };

  /**
   * Three entries, positions 0 to 2, all smaller ids in ascending order. An index of 3 or more
   * throws here.
   */
  public static int[] styleable143 = {
      16842960, 16842994, 16842995,
  };

}
