/*
 * An error card for a lounge media section that asks the user to refresh. The image, the refresh
 * label and the description all call the same refresh listener. The description is rebuilt when
 * the media type is set, and again on every language change while the view is attached. It is
 * bound to the language setting on attach and unbound on detach.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshContentView;
import com.dordavel.channel.plugin.android.activity.common.error.OnErrorRefreshClickListener;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChFrameLayout;

public class LoungeMediaErrorCardView extends ChFrameLayout implements ErrorRefreshContentView {

    private OnErrorRefreshClickListener listener;
    private ChTextView textDesc;
    private Binder binder;
    private String type;

    public LoungeMediaErrorCardView(Context context) {
        super(context);
        init(context);
    }

    public LoungeMediaErrorCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoungeMediaErrorCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        // Attaches the card layout directly under this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.ch_view_lounge_media_error_card, this, true);

        // Each click handler reads listener at click time, so a listener set after construction
        // still takes effect. With no listener, a click does nothing.
        view.findViewById(R.id.ch_imageLoungeMediaError).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onRefreshClick();
            }
        });

        view.findViewById(R.id.ch_textLoungeMediaErrorRefresh).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onRefreshClick();
            }
        });

        textDesc = view.findViewById(R.id.ch_textLoungeMediaErrorDescription);
        textDesc.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onRefreshClick();
            }
        });
    }

    private void updateDescription() {
        // Only the "instagram" type changes the text, filling the generic error template with the
        // localized Instagram name. Any other type leaves the description as it already is.
        if("instagram".equals(this.type)) {
            this.textDesc.setText(String.format(
                    ResUtils.getString(getContext(), "ch.lounge.media.error"),
                    ResUtils.getString(getContext(), "ch.lounge.media.error.instagram")
            ));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skipped in the layout editor preview. Elsewhere, each attach creates a new binding that
        // rebuilds the description when the language changes.
        if(!isInEditMode())
            binder = SettingsSelector.bindLanguage(language -> updateDescription());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding stops language callbacks once the view is detached. Resetting the field to
        // null lets a later attach create a fresh binding.
        if(binder != null) {
            binder.unbind();
            binder = null;
        }

        super.onDetachedFromWindow();
    }

    /**
     * Renders right away for the new type, not only on the next language change.
     */
    public void setLoungeMediaType(String type) {
        this.type = type;
        updateDescription();
    }

    @Override
    public void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener) {
        this.listener = listener;
    }
}
