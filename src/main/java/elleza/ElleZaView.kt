/*
 * Callbacks the presenter uses to report results of sending an email.
 */
package elleza

import base.BaseView2

interface ElleZaView : BaseView2 {

  fun showSuccessBanner()
  fun showError()

}
