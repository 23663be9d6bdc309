/*
 * Shows a "powered by" label that opens a web page about the current channel when tapped. It hides
 * itself whenever the white-label feature is on. init inflates the layout into this view and keeps
 * the context for the click handler. It fills the label from a translation key and, outside the
 * layout editor, binds a channel observer to this view that recomputes visibility on each channel
 * update. All three constructors route through init, so behaviour is the same whether the view is
 * created in code or from XML.
 */
package com.dordavel.channel.plugin.android.activity.common.powered_by;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.text.TextSpec;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.FeatureStore;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.view.base.ChLinearLayout;

public class ChannelPoweredByView extends DisposableView {
    private ChLinearLayout root;
    private Context context;

    public ChannelPoweredByView(Context context) {
        super(context);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ch_plugin_view_channel_powered_by, this, true);
        root = view.findViewById(R.id.ch_rootChannelPoweredByView);
        root.setBackgroundColor(ColorSpec.TRANSPARENT);
        // The channel is read when the tap happens, not when the view is built. A tap before any
        // channel is loaded does nothing. Otherwise the page URL carries the current language, the
        // channel name and the channel id as query values.
        root.setOnClickListener(view1 -> {
            Channel channel = ChannelStore.get().getChannelState().get();
            if (channel != null) {
                IntentUtils.setUrl(
                            this.context,
                            String.format("https://vendor.example/%s/" +
                                            "?utm_source=%s" +
                                            "&utm_medium=plugin" +
                                            "&utm_campaign=android" +
                                            "&utm_content=%s" +
                                            "&utm_channel_id=%s",
                                    SettingsStore.get().getLanguage().get(), "powered_by", Uri.encode(channel.getName()), channel.getId())
                    )
                    .startActivity();
            }
        });

        final ChTextView textPoweredBy = root.findViewById(R.id.ch_textPoweredBy);
        // The translated text goes through Utils::getHtmlFormattedText, so markup in the
        // translation is rendered, not shown literally.
        textPoweredBy.setTextSpec(new TextSpec.Translate("ch.powered_by", Utils::getHtmlFormattedText));

        // Store access and binding are skipped in the layout editor preview, so the preview always
        // shows the view as laid out.
        if (!isInEditMode()) {
            // Only an explicit TRUE hides the view. A null or false white-label state keeps it
            // visible. For example, a channel update while the feature state is still null leaves
            // the label shown.
            ChannelSelector.bindChannel(channel ->
                Views.setVisibility(this, !Boolean.TRUE.equals(FeatureStore.get().isWhiteLabelFeatureState().get()))
            ).bind(this);
        }
    }

    public ChannelPoweredByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelPoweredByView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
