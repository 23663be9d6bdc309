/*
 * Three-level mobile availability status, ordered from available to unavailable.
 */
package com.dordavel.channel.desk.android.enumerate

enum class MobileSupport {
  // 모바일 지원
  Supported,

  // 모바일 지원 예정
  Upcoming,

  // 모바일 미지원
  NotSupported
}
