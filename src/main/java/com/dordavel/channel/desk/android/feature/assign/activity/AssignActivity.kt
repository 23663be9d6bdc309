/*
 * Concrete assign screen. Its presenter serves as the action handler. init seeds the presenter
 * with the ids, with no assignee preselected (the starter passes none), then attaches a list
 * adapter to it.
 */
package com.dordavel.channel.desk.android.feature.assign.activity

import assignadapter.AssignAdapter
import assigncontract.AssignActionHandler
import assign.presenter.AssignPresenter
import assigncontract.AssignView

class AssignActivity : AssignActivityComponentBase(), AssignView {
  override lateinit var presenter: AssignPresenter

  override val actionHandler: AssignActionHandler?
    get() = presenter

  override fun close() {
    finish()
  }

  override fun init() {
    presenter.init(channelId, getSessionToken(), managerId, null)
    val adapter = AssignAdapter(this)
    binding.recyclerView.apply {
      this.adapter = adapter
      // Item animations are turned off, so list updates are drawn without change animations.
      itemAnimator = null
    }
    presenter.attachAdapter(adapter)
  }
}
