/*
 * Thread header showing the message author's name in firstTextView and the thread title plus chat
 * name in secondTextView. Both use cases come from the AppComponent that is resolved once, when
 * the view is constructed. bind loads the person a single time through a Single, and it subscribes
 * the chat-name flow on every call. All subscriptions are added to this DisposableView.
 */
package com.dordavel.channel.desk.android.feature.common.thread.view

import android.content.Context
import android.util.AttributeSet
import app.chatname.ChatNameFlowUseCase
import app.di3.AppComponent
import app.entrypoint.EntryPoints as EntryPointProvider
import app.extensions.addTo
import app.extensions.addToWithAction
import app.extensions.orDefault
import app.valratra.subscribeFlowable
import app.valratra.subscribeSingle
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.ResUtils2 as LocalizedStrings
import com.dordavel.channel.desk.android.base.disposable.DisposableView
import com.dordavel.channel.desk.android.databinding.ViewThreadHeaderBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.entity.person.getName
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import usecase.GetPersonUseCase

class ThreadHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : DisposableView<ViewThreadHeaderBinding>(context, attrs, defStyleAttr) {

  /**
   * bind sets these once and nothing here clears them; they gate the one-time person lookup.
   */
  private var message: Message? = null
  private var chat: Chat? = null

  private val serviceProvider: AppComponent = EntryPointProvider.fromContext(context, AppComponent::class.java)
  private val chatNameSource: ChatNameFlowUseCase = serviceProvider.eventBus()
  private val personRepository: GetPersonUseCase = serviceProvider.chatEventHandler()

  private fun bindPersonName(person: NonNullBundle<Person>) {
    // orDefault supplies LocalizedStrings.getUnknownString() when no name is available.
    binding.firstTextView.text = person.value?.getName()
      .orDefault(LocalizedStrings.getUnknownString())
  }

  private fun bindChatName(chatName: NonNullBundle<String>) {
    // The result is the title, then " - ", then the chat name: a title "Thread" and chat name
    // "Sales" give "Thread - Sales".
    binding.secondTextView.text = Defaults.thread().title().resolveString(context) +
      chatName.value?.let { " - $it" }.orEmpty()
  }

  /**
   * The person lookup runs only on the first call where chat and message are both non-null. The
   * chat-name subscription runs on every call, even with a null chat, and is registered under
   * Action.BindChat.
   */
  fun bind(chat: Chat?, message: Message?) {
    // Person
    if (
      this.chat == null &&
      this.message == null &&
      chat != null &&
      message != null
    ) {
      // Because these stay set, later calls with another chat or message never reload the person.
      this.chat = chat
      this.message = message

      // rxSingle wraps the suspending getPerson call in a Single, and bindPersonName receives the
      // result wrapped in NonNullBundle.
      (
        rxSingle { NonNullBundle(personRepository.getPerson(message.personType, message.personId)) }).subscribeSingle(
        ::bindPersonName
      ).addTo(this)
    }

    // Chat name
    chatNameSource.resolveName(chat)
      .map(::NonNullBundle)
      .asFlowable()
      .subscribeFlowable(
        ::bindChatName
      ).addToWithAction(this, Action.BindChat)
  }
}
