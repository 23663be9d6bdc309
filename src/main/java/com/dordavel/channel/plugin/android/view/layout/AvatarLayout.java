/*
 * Shows a profile avatar inside a rounded, bordered frame. init inflates the avatar layout and
 * reads optional XML attributes for corner radius, border visibility, detach behaviour and
 * fallback kind. It then passes the radius and an optional thin border to the inner
 * ChBorderLayout. The set overloads choose the image: a missing entity or URL shows the unknown
 * drawable, a URL is loaded through GlideManager with a fallback drawable picked by fallBackType,
 * and a resource id is resolved as a themed drawable. Pending loads are cleared on detach when
 * clearOnDetach holds, or on demand through clear().
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.desk.android.domain.entity.ProfileEntity;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

public class AvatarLayout extends ChFrameLayout {
    /**
     * Maps the integer ch_fallback_type attribute to the default drawable shown while a URL loads
     * or after the load fails.
     */
    private enum FallBackType {
        Manager(0), Channel(1);

        private final int value;

        FallBackType(int value) {
            this.value = value;
        }

        /**
         * A linear search over the values; an unmatched integer, e.g. 5, falls back to Manager
         * instead of throwing.
         */
        public static FallBackType fromValue(int value) {
            for (FallBackType type : FallBackType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return Manager;
        }

        public int getValue() {
            return value;
        }
    }

    private Context context;
    private ChImageView image;
    private FallBackType fallBackType = FallBackType.Manager;
    private ChBorderLayout rootLayout;
    /**
     * Boxed Float to match ChBorderLayout.setBorderRadius; it stays 0, square corners, unless the
     * attribute supplies a radius.
     */
    private Float borderRadius = 0f;
    private boolean showBorder = true;
    private boolean clearOnDetach = true;

    private static final float INNER_BORDER_WIDTH = 1f;
    public AvatarLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Cancels any pending GlideManager request aimed at image, for callers that turn off
     * clearOnDetach.
     */
    public void clear() {
        GlideManager.with(context).clear(image);
    }

    @Initializer
    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_layout_avatar, this);
        rootLayout = view.findViewById(R.id.ch_rootAvatarLayout);
        image = view.findViewById(R.id.ch_imageAvatar);
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AvatarLayout, 0, 0);
            try {
                borderRadius = ta.getDimension(R.styleable.AvatarLayout_ch_avatar_border_radius, borderRadius);
                showBorder = ta.getBoolean(R.styleable.AvatarLayout_ch_avatar_show_border, showBorder);
                clearOnDetach = ta.getBoolean(R.styleable.AvatarLayout_ch_clear_on_detach, clearOnDetach);
                // An absent attribute reads as 0, which fromValue maps to Manager.
                fallBackType = FallBackType.fromValue(ta.getInt(R.styleable.AvatarLayout_ch_fallback_type, 0));
            } finally {
                ta.recycle();
            }
        }

        // Applied after the attributes are read, so an XML radius rather than the default reaches
        // the border layout.
        rootLayout.setBorderRadius(borderRadius);
        if (showBorder) {
            // The 1dp width is converted for the screen density, e.g. about 3px at density 3.0.
            rootLayout.setBorderWidth(Utils.dpToPx(getContext(), INNER_BORDER_WIDTH));
            rootLayout.setBorderColor(new ColorSpec.Semantic(R.color.ch_bdr_black_lightest));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing before super detaches keeps a late load from writing into a view that has left
        // the window.
        if (clearOnDetach) {
            GlideManager.with(context).clear(image);
        }
        super.onDetachedFromWindow();
    }

    public void set(ProfileEntity entity) {
        // A null entity and an entity without an avatar URL both end at the unknown drawable
        // without starting a load.
        if (entity == null || entity.getAvatarUrl() == null) {
            image.setImageResource(R.drawable.ch_unknown);
            return;
        }
        set(entity.getAvatarUrl());
    }

    public void set(String avatarUrl) {
        if (avatarUrl == null) {
            image.setImageResource(R.drawable.ch_unknown);
            return;
        }

        // The same drawable serves as placeholder and error image, so a failed load leaves the
        // fallback visible; dontAnimate skips the cross-fade on swap.
        GlideManager.with(context)
                .load(avatarUrl)
                .centerCrop()
                .placeholder(fallBackType == FallBackType.Manager ? R.drawable.ch_default_manager : R.drawable.ch_default_channel)
                .error(fallBackType == FallBackType.Manager ? R.drawable.ch_default_manager : R.drawable.ch_default_channel)
                .dontAnimate()
                .cacheResult()
                .into(image);
    }

    public void set(int resId) {
        // Resolved through getThemedDrawable with this view, so the drawable follows the view's
        // theme.
        image.setImageDrawable(getThemedDrawable(AvatarLayout.this, resId));
    }
}
