/*
 * Actions the multi-factor screen asks of its presenter, which can be released.
 */
package elleza

import base.Releasable

interface ElleZaContract : Releasable {

  fun signIn(otpKey: String)
  fun requestEmail(showBannerOnSuccess: Boolean)

}
