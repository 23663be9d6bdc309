package consent

/**
  * 동의 상태 변화를 관찰한다.
 */
interface ConsentChangeListener {
    /**
      * 동의 상태가 변할 때마다 호출된다.
     */
    fun onConsentChanged(previousConsent: ConsentStatus, newConsent: ConsentStatus)
}
