/*
 * Fills one row of a reaction list with the avatar and name of whoever reacted and an image of the
 * emoji they used. Rows are inflated through newInstance and filled by bindManager, which
 * ReactionsAdapter calls for each position.
 */
package com.dordavel.channel.plugin.android.activity.chat.dialog;

import com.dordavel.channel.desk.android.model.entity.nameDesc.NameDescI18nEntityExtensionKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.chat.dialog.ReactionManager;
import io.channel.plugin.android.view.base.ChImageView;

public class ReactionManagerHolder extends BaseViewHolder {
    private AvatarLayout avatar;
    private ChTextView textName;
    private ChImageView reaction;

    public ReactionManagerHolder(View itemView) {
        super(itemView);

        // Views are looked up once per holder, not on every bind.
        this.avatar = itemView.findViewById(R.id.ch_avatarReactionManager);
        this.textName = itemView.findViewById(R.id.ch_textReactionManagerName);
        this.reaction = itemView.findViewById(R.id.ch_imageReactionManagerReaction);
    }

    public static ReactionManagerHolder newInstance(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because the list attaches the row itself; the parent is
        // still passed so the root's layout params apply.
        View itemViewRoot = layoutInflater.inflate(R.layout.ch_holder_reaction_manager, parent, false);

        return new ReactionManagerHolder(itemViewRoot);
    }

    public void bindManager(ReactionManager reactionManager) {
        // The avatar is null-checked but the name view is not, so the layout must always contain
        // the name view while the avatar may be absent.
        if (avatar != null) {
            avatar.setVisibility(View.VISIBLE);
            avatar.set(reactionManager.getManager());
        }
        textName.setText(NameDescI18nEntityExtensionKt.getName(reactionManager.getManager()));

        // The image address comes from a fixed template plus the URL-encoded emoji name, so names
        // with spaces or symbols still form a valid path.
        String reactionUrl = String.format("https://cdn.example/asset/emoji/images/44/%s.png",
                AssetUtils.urlEncode(reactionManager.getReaction().getEmojiName()));

        GlideManager.with(itemView.getContext())
                .load(reactionUrl)
                .centerCrop()
                .dontAnimate()
                .cacheOrigin()
                .into(reaction);
    }
}
