/*
 * Builds random strings by drawing each character independently and uniformly from a character
 * set, with a new java.util.Random on every call.
 */
package com.dordavel.channel.plugin.android.util;

import java.util.Random;

public class RandomUtils {

  /**
   * The default set has 62 letters and digits, so a length of 8 gives 62^8 possible strings.
   */
  public static String getRandomString(int length) {
    final String charSpace = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    return getRandomString(charSpace.toCharArray(), length);
  }

  /**
   * A length of 0 gives an empty string. An empty characterSet makes nextInt(0) throw
   * IllegalArgumentException.
   */
  public static String getRandomString(final char[] characterSet, int length) {
    Random random = new Random();
    StringBuilder result = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      result.append(characterSet[random.nextInt(characterSet.length)]);
    }
    return result.toString();
  }
}
