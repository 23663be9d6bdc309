/*
 * View contract for the description editor: BaseView plus a description setter.
 */
package app.chatdescription

import base.BaseView2 as BaseView

interface ChatDescriptionEditView : BaseView {
  fun setDescription(description: String)
}
