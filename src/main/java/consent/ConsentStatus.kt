package consent

/**
  * 사용자 동의 상태.
  */
enum class ConsentStatus {
    /**
      * 사용자가 동의했다.
     */
    GRANTED,

    /**
      * 사용자가 거부했다.
     */
    NOT_GRANTED,

    /**
      * 사용자가 아직 결정하지 않았다.
     */
    PENDING,
}
