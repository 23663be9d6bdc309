/*
 * Comparison and existence operators for numeric fields, each holding its $-prefixed query key.
 */
package com.dordavel.channel.desk.android.enumerate

/**
 * Exist and NotExist share their strings with ListOperator, so an operator string alone does not
 * show which enum it came from.
 */
enum class NumberOperator(override val operator: String): Operator {
  /**
   * A와 B가 일치할 경우 결과 반환
   */
  Equal("\$eq"),

  /**
   * A와 B가 일치하지 아니할 경우 결과 반환
   */
  NotEqual("\$ne"),

  /**
   * A >= B 의 경우 결과 반환
   */
  GreaterThanEqual("\$gte"),

  /**
   * A <= B 의 경우 결과 반환
   */
  LessThanEqual("\$lte"),

  /**
   * A > B 의 경우 결과 반환
   */
  GreaterThan("\$gt"),

  /**
   * A < B 의 경우 결과 반환
   */
  LessThan("\$lt"),

  /**
   * dot-notation 필드가 존재 하는 경우,null인 경우도 포함
   * Query: JSON { "profile": { "age": { "\$exist": true } } }
   */
  Exist("\$exist"),

  /**
   * dot-notation 필드가 존재 하지 않는 경우, null인 경우도 포함
   * Query: JSON { "profile": { "age": { "\$nexist": true } } }
   */
  NotExist("\$nexist")
}
