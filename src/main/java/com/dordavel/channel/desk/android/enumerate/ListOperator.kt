/*
 * Filter operators for list-valued fields, each holding the query key string placed in a filter
 * JSON, as in the examples below; the Exist and NotExist strings are the same ones NumberOperator
 * uses.
 */
package com.dordavel.channel.desk.android.enumerate

/**
 * Each operator string escapes its dollar sign because an unescaped $ followed by a name inside a
 * Kotlin string literal starts a string template; the stored value is the literal $-prefixed key,
 * for example $containsAll.
 */
enum class ListOperator(override val operator: String): Operator {
  /**
   * A 배열 필드가 B배열의 모든 요소를 포함하고 있는가
   * Query: JSON { "profile.level": { "$containsAll": ["rookie", "diamond"] } }
   * 결과 설명: 일치하는 경우
   *   {
   *     "profile": {"level": ["diamond", "platinum", "rookie"]}
   *   }
   *   다음의 예시중 위 조건에 충족하지 않은 결과값이 존재한다.
   *   {
   *     "profile": {"level": "platinum"}
   *   }
   *   {
   *     "profile": {"level": ["diamond", "platinum"]}
   *   }
   */
  ContainsAll("\$containsAll"),

  /**
   * A 배열 필드가 B배열의 요소 중 하나라도 포함하고 있는가
   * Query: JSON { "profile.level": { "$containsAny": ["rookie", "diamond"] } }
   * 결과 설명: 일치하는 경우
   *   {
   *     "profile": {"level": ["diamond", "platinum", "rookie"]}
   *   }
   *   {
   *     "profile": {"level": ["rookie", "diamond"]}
   *   }
   *   {
   *     "profile": {"level": ["diamond", "platinum"]}
   *   }
   *   다음의 예시중 위 조건에 충족하지 않은 결과값이 존재한다.
   *   {
   *     "profile": {"level": "platinum"}
   *   }
   */
  ContainsAny("\$containsAny"),

  /**
   * A 배열 필드가 B배열의 요소 중 하나도 포함하지 않고 있는가
   * Query: JSON { "profile.level": { "$ncontainsAny": ["rookie", "diamond"] } }
   * 결과 설명: 일치하는 경우
   *   {
   *     "profile": {"level": ["platinum"]}
   *   }
   */
  NotContainsAny("\$ncontainsAny"),

  /**
   * dot-notation 필드가 존재 하는 경우,null인 경우도 포함
   * Query: JSON { "profile": { "level": { "$exist": true } } }
   */
  Exist("\$exist"),

  /**
   * dot-notation 필드가 존재 하지 않는 경우, null인 경우도 포함
   * Query: JSON { "profile": { "level": { "$nexist": true } } }
   */
  NotExist("\$nexist")
}
