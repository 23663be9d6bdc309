/*
 * View contract for the description editor: BaseView plus a description setter.
 */
package app.chatdescription

import com.dordavel.channel.plugin.android.contract.BaseView

interface ChatDescriptionEditView : BaseView {
  fun setDescription(description: String)
}
