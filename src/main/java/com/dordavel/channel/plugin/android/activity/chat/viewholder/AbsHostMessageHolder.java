/*
 * Binds the incoming, host-side message row: the author profile with avatar, name and time, an
 * edited marker, a form, a translation hint, and views for an AI thread's thinking, streaming and
 * references. The constructor looks up the views and sends avatar, name and AI-view taps to
 * abstract hooks that subclasses implement. bind runs the shared base binding first. Unless common
 * parts are skipped, it then sets the profile row, padding and AI-thread state. Subclasses call
 * setForm and setAlfReference afterwards for content-specific parts, and recycling clears the
 * avatar and form.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.desk.android.model.entity.nameDesc.NameDescI18nEntityExtensionKt;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnFormContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.feature.chat.view.AlfReferenceView;
import io.channel.desk.android.domain.model.MessageAlfReference;
import io.channel.desk.android.domain.model.Bot;
import io.channel.desk.android.domain.model.form.Form;
import io.channel.desk.android.domain.entity.NameDescI18nEntity;
import io.channel.desk.android.domain.entity.ProfileEntity;
import io.channel.plugin.android.selector.ProfileSelector;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.util.TimeUtils;
import io.channel.plugin.android.view.alf.AlfThreadInfo;
import io.channel.plugin.android.view.alf.ChLorreViaView;
import io.channel.plugin.android.view.alf.ChSyneLinView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.form.FormContainerView;

import java.util.List;
import java.util.Map;

import com.annimon.stream.Optional;

import kotlin.Unit;

/**
 * A base class for host message holders
 */
public abstract class AbsHostMessageHolder
    extends BaseMessageHolder<HostMessageTextView> implements OnFormContentActionListener {

  /**
   * Author of the last fully bound message. Avatar and name taps are ignored while it is null, and
   * they keep using this value after a bind that skipped common parts.
   */
  private ProfileEntity profile = null;

  private ChLinearLayout profileLayout;
  private ChTextView profileTimeTextView;
  private AvatarLayout avatarHostMessage;
  private ChTextView textHostName;
  private ChTextView editedLabelView;
  private FormContainerView formContainerView;
  private ChTextView textTranslateGuide;
  private ChSyneLinView syneLinView;
  private ChLorreViaView lorreViaView;
  private AlfReferenceView alfReferenceView;

  AbsHostMessageHolder(View itemView, OnBaseMessageActionListener listener) {
    super(itemView, listener);

    profileLayout = itemView.findViewById(R.id.ch_layoutMessageProfile);
    profileTimeTextView = itemView.findViewById(R.id.ch_textMessageHolderProfileTime);
    avatarHostMessage = itemView.findViewById(R.id.ch_avatarMessageHolder);
    // Avatar and name both open the same profile through onAvatarClick.
    avatarHostMessage.setOnClickListener(v -> {
      if (profile != null) {
        onAvatarClick(profile);
      }
    });
    textHostName = itemView.findViewById(R.id.ch_textMessageHolderName);
    textHostName.setOnClickListener(v -> {
      if (profile != null) {
        onAvatarClick(profile);
      }
    });
    editedLabelView = itemView.findViewById(R.id.ch_textMessageEditedLabel);
    formContainerView = itemView.findViewById(R.id.ch_formHostMessage);
    formContainerView.setListener(this);

    // Host rows draw reactions without a border, while user rows turn the border on.
    viewMessageContentReactions.setBorderVisibility(false);
    textTranslateGuide = itemView.findViewById(R.id.ch_textHostMessageTranslateGuide);
    syneLinView = itemView.findViewById(R.id.ch_viewSyneLin);
    // The click callbacks expect a Unit result, so each lambda calls its hook and then returns
    // Unit.INSTANCE.
    syneLinView.setupClickListener(() -> {
      onSyneLinClick();
      return Unit.INSTANCE;
    });
    lorreViaView = itemView.findViewById(R.id.ch_viewLorreVia);
    lorreViaView.setupClickListener(() -> {
      onLorreViaClick();
      return Unit.INSTANCE;
    });
    alfReferenceView = itemView.findViewById(R.id.ch_viewContentAlfReference);
    alfReferenceView.setOnClickListener(v -> {
      onAlfReferencesClick();
    });
  }

  protected abstract void onAvatarClick(ProfileEntity profile);
  protected abstract void onSyneLinClick();
  protected abstract void onLorreViaClick();
  protected abstract void onAlfReferencesClick();

  /**
   * Inflate root element of a message holder
   *
   * @should return view
   */
  protected static View getItemView(ViewGroup parent) {
    // Inflated with attachToRoot set to false, because the list attaches holder views itself.
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.ch_holder_host_message, parent, false);
  }

  public final void bind(Message message,
                      Long createdAt,
                      MessageRenderOptions options,
                      boolean isSkipCommon,
                      AlfThreadInfo alfThreadInfo) {
    super.bind(createdAt, options, isSkipCommon);

    // With isSkipCommon, only the base part is refreshed; the profile, padding, AI-thread and
    // edited views keep their previous state.
    if (isSkipCommon) {
      return;
    }

    profile = ProfileSelector.getMessageAuthorProfile(message);

    // Rows that are not the last of a run still get a tail, sized to the same-person margin, so
    // consecutive messages from one author are separated by that dimension.
    if (!options.isTailOfContext()) {
      // use the same-person margin as tail space when not the tail of the context
      final ViewGroup.LayoutParams layoutParams = viewTail.getLayoutParams();
      layoutParams.height = ResUtils.getDimen(context, R.dimen.ch_same_person_message_margin);
      viewTail.setLayoutParams(layoutParams);
      Views.setVisibility(viewTail, true);
    }

    // The profile row shows only on the tail message of a run, and never for an AI bot author. A
    // null filter result leaves the name empty; otherwise ", " is appended so the name reads
    // before the time, for example "Host, " followed by "3:05 PM". The time uses the settings
    // language and the device 24-hour setting.
    if (options.isTailOfContext() && !(profile instanceof Bot && ((Bot) profile).isAi())) {
      // Show profile when is a last message
      if (profileLayout != null) {
        profileLayout.setVisibility(View.VISIBLE);

        avatarHostMessage.set(profile);

        textHostName.setText(
            Optional.ofNullable(profile)
                .filter(entity -> entity instanceof NameDescI18nEntity)
                .map(entity -> NameDescI18nEntityExtensionKt.getName((NameDescI18nEntity) entity) + ", ")
                .orElse(null)
        );

        Language language = SettingsStore.get().getLanguage().get();
        profileTimeTextView.setText(
            TimeUtils.formatTime(
                createdAt,
                language,
                DateFormat.is24HourFormat(itemView.getContext())
            )
        );
      }
    } else {

      if (profileLayout != null) {
        profileLayout.setVisibility(View.GONE);
      }
    }

    /* Alf 기능 */
    textHostName.setVisibility(View.VISIBLE);
    if (message != null && message.getAlfThread() != null) {
      // A completed thread shows the thinking view, with a duration only when one is known, plus
      // 4dp of bottom padding when blocks follow; Boolean.TRUE.equals treats a null flag as not
      // completed.
      if (Boolean.TRUE.equals(message.getAlfThread().getCompleted())) {
        syneLinView.setVisibility(View.VISIBLE);
        lorreViaView.setVisibility(View.GONE);
        Long duration = message.getAlfThread().getDuration();
        if (duration != null) {
          syneLinView.setSyneLin(duration);
        }
        syneLinView.setPadding(
            0, 0, 0, message.hasBlocks() ? (int)Utils.dpToPx(4f) : 0
        );
      } else {
        // An unfinished thread shows live state from alfThreadInfo and hides the host name while
        // it does.
        syneLinView.setVisibility(View.GONE);
        textHostName.setVisibility(View.GONE);
        lorreViaView.setVisibility(View.VISIBLE);
        lorreViaView.setAlfThreadInfo(alfThreadInfo);
      }
    } else {
      // Without a thread both views are hidden; the reference view is also hidden on every bind
      // until setAlfReference shows it.
      syneLinView.setVisibility(View.GONE);
      lorreViaView.setVisibility(View.GONE);
    }

    //alfReference
    alfReferenceView.setVisibility(View.GONE);

    // Runs after the profile row is set so it can read the time text just written. With the row
    // visible and time "3:05 PM", label L is appended as "3:05 PM (L)" and the separate label is
    // hidden; otherwise the separate label shows "(L)".
    if (message != null && message.isEdited()) {
      String editedLabel = ResUtils.getString(itemView.getContext(), "ch.message_stream.message.edited");
      if (profileLayout != null && profileLayout.getVisibility() == View.VISIBLE) {
        CharSequence currentText = profileTimeTextView.getText();
        profileTimeTextView.setText(currentText + " (" + editedLabel + ")");
        editedLabelView.setVisibility(View.GONE);
      } else {
        editedLabelView.setText("(" + editedLabel + ")");
        editedLabelView.setVisibility(View.VISIBLE);
      }
    } else {
      editedLabelView.setVisibility(View.GONE);
    }
  }

  /**
   * Hides and empties the form; used when a message has none.
   */
  protected void clearForm() {
    formContainerView.setVisibility(View.GONE);
    formContainerView.clear();
  }

  @Override
  protected void onRecycled() {
    super.onRecycled();

    if (avatarHostMessage != null) {
      avatarHostMessage.clear();
    }
    if (formContainerView != null) {
      formContainerView.clear();
    }
  }

  /**
   * A null list hides the references; bind also hides them, so this must run after bind for any to
   * show.
   */
  protected void setAlfReference(List<MessageAlfReference> alfReferenceList) {
    if (alfReferenceList != null) {
      alfReferenceView.setVisibility(View.VISIBLE);
      alfReferenceView.setAlfReferences(alfReferenceList);
    } else {
      alfReferenceView.setVisibility(View.GONE);
    }
  }

  protected void setForm(String key,
                         Form form,
                         Map<Integer, Object> value,
                         Map<Integer, String> errors,
                         FormState state,
                         boolean enabled) {
    // A null form falls through to clearForm, so form content from an earlier use of the row is
    // not left showing.
    if (form != null) {
      formContainerView.setVisibility(View.VISIBLE);
      formContainerView.setForm(key, form, value, errors, state, enabled);
    } else {
      clearForm();
    }
  }

  public void setTranslateGuide(boolean isEnabled) {
    Views.setVisibility(textTranslateGuide, isEnabled);
  }

}
