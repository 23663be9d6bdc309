/*
 * Supplies its own ProfileEditModel as the navigation state in place of the base class's instance.
 */
package profileedit

import base.BaseView2

abstract class ProfileEditActivity : BaseProfileEditActivity<ProfileEditModel>(), BaseView2 {

  private val navigationModel = ProfileEditModel()

  public override fun getNavigationState(): ProfileEditModel {
    return navigationModel
  }
}
