/*
 * Turns the matches of a regex Matcher into lists of [start, end) index pairs, in ascending or
 * descending order.
 */
package com.dordavel.channel.plugin.android.util;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

public class RegexUtils {

  /**
   * Consumes the matcher from its current position. Any match that starts before the end of the
   * last kept range is skipped, so the kept ranges never overlap. For example, "ab" in "xabab"
   * gives (1,3),(3,5).
   */
  public static List<Pair<Integer, Integer>> getRange(Matcher matcher) {
    List<Pair<Integer, Integer>> results = new ArrayList<>();
    while (matcher.find()) {
      if (!results.isEmpty() && results.get(results.size() - 1).second > matcher.start()) {
        continue;
      }
      results.add(new Pair<>(matcher.start(), matcher.end()));
    }

    return results;
  }

  /**
   * Gives descending order, for example (3,5),(1,3). Editing a string from the last range to the
   * first leaves the offsets of earlier ranges valid.
   */
  public static List<Pair<Integer, Integer>> getReversedRange(Matcher matcher) {
    List<Pair<Integer, Integer>> ranges = getRange(matcher);
    Collections.reverse(ranges);
    return ranges;
  }
}
