/*
 * A clickable text span that runs the link action for its link text and type when tapped, and
 * reports clicks on marketing content. MessageParser attaches it to link and email text, passing
 * the chat id and the message's Marketing object as payload.
 */
package com.dordavel.channel.plugin.android.util.message;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.util.Executor;

public class LinkSpan extends ClickableSpan {

    private String      linkText;
    private LinkType    linkType;
    private String      chatId;
    private Object      payload;

    public LinkSpan(String linkText, LinkType linkType, String chatId, Object payload) {
        super();
        this.linkText = linkText;
        this.linkType = linkType;
        this.chatId = chatId;
        this.payload = payload;
    }

    @Override
    public void onClick(View widget) {
        Executor.executeLinkAction(widget.getContext(), linkText, linkType);
        // Click events are sent only when the payload is a Marketing object. A URL click reports
        // its link text, an email click reports no URL, and other link types report nothing.
        if (payload != null && payload instanceof Marketing) {
            switch (linkType) {
                case URL:
                    MarketingAction.sendClickEvent((Marketing) payload, linkText, chatId);
                    break;
                case EMAIL:
                    MarketingAction.sendClickEvent((Marketing) payload, null, chatId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and an underline. Turning the underline off afterwards leaves
        // only the color.
        super.updateDrawState(ds);
        try {
            ds.setUnderlineText(false);
        } catch (Exception e) {

        }
    }
}
