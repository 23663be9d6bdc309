/*
 * Turns a marked-up chat message into a styled SpannableStringBuilder by acting as a listener over
 * the TextBlockParser parse tree. The enter and exit callbacks keep open tags on a stack and count
 * nested bold and italic tags. They route text into one of three buffers, depending on whether an
 * attribute value or a link is open. Content text becomes styled spans on exitContent, and link
 * text becomes a LinkSpan when its link tag closes. The result pairs the built text with a flag
 * that tells whether the message held only recognised emoji.
 */
package com.dordavel.channel.plugin.android.util.message;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.antlr.TextBlockLexer;
import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import com.dordavel.channel.plugin.android.antlr.TextBlockParserBaseListener;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.model.etc.BlockParseResult;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;

import io.channel.plugin.android.store.UserStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import com.annimon.stream.Optional;

import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

public class MessageParser extends TextBlockParserBaseListener {

    private String                                  chatId;

    /**
     * Holds the open tags, innermost on top. A tag without a name is pushed as null, so every pop
     * in exitTag still matches its push in enterTag.
     */
    private Stack<Tag>                               tags;
    private ParseTreeWalker          walker;

    /**
     * Counts the open i and b tags. A count above zero makes new spans italic or bold, and nested
     * tags of the same kind keep the style until the outermost one closes.
     */
    private int                                     italicCount;
    private int                                     boldCount;
    private String                                  currentAttrName;
    /**
     * True between enterAttrValue and exitAttrValue. While it is set, parseText writes to
     * attrValueBuilder and exitEscape ignores escapes.
     */
    private boolean                                 stateAttrValue;
    /**
     * True from entering a link tag until parseLink runs on its exit. While it is set, text and
     * emoji collect in linkTextBuilder and exitContent holds back its flush.
     */
    private boolean                                 stateLink;
    private SpannableStringBuilder                  spannableStringBuilder;

    /**
     * Starts true. It is cleared by any tag, attribute, plain text, variable, escape outside an
     * attribute value, or emoji that AssetUtils cannot resolve.
     */
    private boolean                                 hasOnlyEmoji;
    private Marketing                               marketing;
    private StringBuilder                           linkTextBuilder;
    private StringBuilder                           attrValueBuilder;
    private StringBuilder                           variableFallbackTextBuilder;
    private StringBuilder                           contentBuilder;
    private MessageParseOptions                     options;

    public MessageParser(MessageParseOptions options) {
        this(options, null, null);
    }

    public MessageParser(MessageParseOptions options, String chatId) {
        this(options, chatId, null);
    }

    public MessageParser(MessageParseOptions options, String chatId, Marketing marketing) {
        super();

        this.chatId = chatId;
        this.tags = new Stack<Tag>();
        this.walker = new ParseTreeWalker();
        this.spannableStringBuilder = new SpannableStringBuilder();
        this.hasOnlyEmoji = true;

        // buffers
        this.linkTextBuilder = new StringBuilder();
        this.attrValueBuilder = new StringBuilder();
        this.variableFallbackTextBuilder = new StringBuilder();
        this.contentBuilder = new StringBuilder();

        // parse options
        this.options = options;

        // marketing
        this.marketing = marketing;
    }

    @Override
    public void enterAttrValue(TextBlockParser.AttrValueContext ctx) {
        // Clears the value buffer so each attribute starts empty; the value's own text is added on
        // exit.
        stateAttrValue = true;

        // initialize buffer
        attrValueBuilder.setLength(0);
    }

    @Override
    public void enterAttribute(TextBlockParser.AttributeContext ctx) {
        // Remembers the attribute name for exitAttribute, which stores the finished value under
        // it. If ctx or its name is absent, the previous name stays.
        Optional.ofNullable(ctx).map(TextBlockParser.AttributeContext::TAG_NAME).map(TerminalNode::getText).ifPresent(name -> {
            currentAttrName = name;
        });
    }

    @Override
    public void enterTag(TextBlockParser.TagContext ctx) {
        // The first TAG_NAME is the opening name. Known names update the style counters or the
        // link state before the tag's children are visited.
        String tagName = Optional.ofNullable(ctx).map(context -> context.TAG_NAME(0)).map(TerminalNode::getText).orElse(null);
        if (tagName != null) {
            tags.push(new Tag(tagName));

            switch (tagName) {
                case "b": {
                    boldCount++;
                    break;
                }
                case "i": {
                    italicCount++;
                    break;
                }
                case "link": {
                    stateLink = true;
                }
            }
        } else {
            tags.push(null);
        }
        hasOnlyEmoji = false;

    }

    @Override
    public void exitAttrValue(TextBlockParser.AttrValueContext ctx) {
        stateAttrValue = false;
        // The value's raw text is unescaped as a whole and appended to the buffer that
        // exitAttribute stores.
        attrValueBuilder.append(replaceAllEscape(ctx.getText()));
    }

    @Override
    public void exitAttribute(TextBlockParser.AttributeContext ctx) {
        // The attribute goes to the innermost open tag. A null entry from an unnamed tag drops it.
        Optional.ofNullable(tags.peek()).ifPresent(tag -> {
            tag.getAttributes().put(currentAttrName, attrValueBuilder.toString());
        });

        hasOnlyEmoji = false;
    }

    @Override
    public void exitContent(TextBlockParser.ContentContext ctx) {
        // Content inside an open link stays in linkTextBuilder for parseLink. Otherwise the
        // collected text is appended as one span, styled by the current bold and italic counts,
        // and the buffer is emptied.
        if (!stateLink) {
            spannableStringBuilder.append(getTextSpan(contentBuilder.toString()));
            contentBuilder.setLength(0);
        }
    }

    @Override
    public void exitEmoji(TextBlockParser.EmojiContext ctx) {
        // The emoji token is looked up without its colons, so ":smile:" is looked up as "smile".
        // An unknown name clears hasOnlyEmoji and falls back to the raw token text.
        String name = AssetUtils.getEmoji(ChannelIO.getAppContext(), ctx.EMOJI().getText().replaceAll(":", ""));
        if (name == null)
            hasOnlyEmoji = false;

        name = Optional.ofNullable(name).orElse(ctx.EMOJI().getText());
        if (stateLink) {
            linkTextBuilder.append(name);
        } else {
            contentBuilder.append(name);
        }
    }

    @Override
    public void exitEscape(TextBlockParser.EscapeContext ctx) {

        // Escapes inside attribute values are left to exitAttrValue, which unescapes the whole
        // value. Elsewhere a single escape token becomes its character and is routed by parseText.
        if( !stateAttrValue ) {
            Optional.ofNullable(ctx).map(ParserRuleContext::getText).ifPresent(text -> {
                parseText( replaceEscape(text));
            });
            hasOnlyEmoji = false;
        }
    }

    @Override
    public void exitPlain(TextBlockParser.PlainContext ctx) {
        parseText(ctx.getText());
        hasOnlyEmoji = false;
    }

    @Override
    public void exitTag(TextBlockParser.TagContext ctx) {
        // Pops the entry pushed by the matching enterTag, so the stack stays balanced even for
        // unnamed tags.
        Tag tag = tags.pop();

        if (tag != null && tag.getName() != null) {
            String tagName = tag.getName();
            switch (tagName) {
                case "b": {
                    boldCount--;
                    break;
                }
                case "i": {
                    italicCount--;
                    break;
                }
                // Closing a link builds its span from the collected link text and the tag's
                // attributes, then clears the link state.
                case "link": {
                    parseLink(tag);
                }
            }
        }

        hasOnlyEmoji = false;
    }

    @Override
    public void exitVariable(TextBlockParser.VariableContext ctx) {
        // A user.profile. name is read from the current user's profile by the part after that
        // 13-character prefix, so user.profile.name reads key name. A missing user or value, or
        // any other variable, uses the fallback text. When no fallback is given, the fallback is
        // the variable name wrapped as ${...}.
        if (options.isVariableEnabled()) {
            String varName = Optional.ofNullable(ctx.VAR_NAME()).map(TerminalNode::getText).orElse("");
            String varFallback = Optional.ofNullable(ctx.variableFallback()).map(ParserRuleContext::getText).orElse(String.format("${%s}", varName));
            if (varName.startsWith("user.profile.")) {
                String key = varName.substring(13);
                parseText(Optional.ofNullable(UserStore.get().getUser().get()).map(u -> u.getProfileValue(key)).map(Object::toString).orElse(varFallback));
            } else {
                parseText(varFallback);
            }

        } else { // if it is disabled, then just parse as text
            // Disabled variables keep their full source text.
            Optional.ofNullable(ctx.getText()).ifPresent(text -> parseText(text));
        }

        hasOnlyEmoji = false;
    }


    /**
     * Only the tag stack, style counters, link state and the link, attribute and variable buffers
     * are reset here. The output builder, content buffer and hasOnlyEmoji are created once in the
     * constructor and carry over between calls.
     */
    public BlockParseResult parse(String message) {

        //initialize
        this.tags.clear();
        this.boldCount = 0;
        this.italicCount = 0;
        this.stateLink = false;
        this.linkTextBuilder.setLength(0);
        this.attrValueBuilder.setLength(0);
        this.variableFallbackTextBuilder.setLength(0);

        TextBlockParser parser = Optional.of(message)
                .map(CharStreams::fromString)
                .map(TextBlockLexer::new)
                .map(CommonTokenStream::new)
                .map(TextBlockParser::new)
                .get();
        parser.setBuildParseTree(true);
        // Hands this listener and the parse tree of the block rule to walker. The result is read
        // only after the walk returns.
        walker.walk(this, parser.block());

        return new BlockParseResult(spannableStringBuilder, hasOnlyEmoji);
    }

    private void applySpan(SpannableString string, Object span) {
        // The span covers the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing onto
        // text inserted at either edge.
        string.setSpan(span, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applyStyleSpan(SpannableString string) {
        // Both counts above zero give BOLD_ITALIC; with neither count above zero, the string is
        // left unstyled.
        if (this.boldCount > 0 && this.italicCount > 0) {
            applySpan(string, new StyleSpan(Typeface.BOLD_ITALIC));
        } else if (this.boldCount > 0) {
            applySpan(string, new StyleSpan(Typeface.BOLD));
        } else if (this.italicCount > 0) {
            applySpan(string, new StyleSpan(Typeface.ITALIC));
        }
    }

    private SpannableString getEmailSpan(String linkText) {

        SpannableString spannableString = new SpannableString( linkText );
        applyStyleSpan(spannableString);

        LinkSpan linkSpan = new LinkSpan(linkText, LinkType.EMAIL, chatId, marketing);
        applySpan(spannableString, linkSpan);

        return spannableString;
    }

    /**
     * Shows text while the LinkSpan acts on url, so the visible text and the target can differ.
     */
    private SpannableString getLinkSpannableString(String text, String url) {

        SpannableString spannableString = new SpannableString(text);
        applyStyleSpan(spannableString);

        LinkSpan linkSpan = new LinkSpan(url, LinkType.URL, chatId, marketing);
        applySpan(spannableString, linkSpan);

        return spannableString;
    }

    /**
     * replace all escape sequences
     */
    private String replaceAllEscape(String input) {

        return (input == null ? "" : input)
                .replaceAll("&amp;", "&")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"")
                .replaceAll("&dollar;", "\\$");
    }

    private String replaceEscape(String input) {
        String fallback = input == null ? "" : input;
        switch (input) {
            case "&amp;": {
                return "&";
            }
            case "&lt;": {
                return "<";
            }
            case "&gt;": {
                return ">";
            }
            case "&quot;": {
                return "\"";
            }
            case "&dollar;": {
                return "$";
            }
            default: {
                return fallback;
            }
        }
    }

    private void parseLink( Tag tag ) {
        String linkText = linkTextBuilder.toString();
        MessageParser self = this;

        // The link type attribute selects the output. A manager link adds plain text, and a url
        // link uses the value attribute as its target or falls back to the text itself. An email
        // link gets an email span, and a missing or other type adds nothing.
        Optional.ofNullable(tag.get("type")).ifPresent(linkType -> {
            switch (linkType) {
                case "manager": {
                    spannableStringBuilder.append(linkText);
                    return;
                }
                case "url": {
                    if (tag.get("value") != null) {
                        spannableStringBuilder.append(self.getLinkSpannableString(linkText, tag.get("value")));
                    } else {
                        spannableStringBuilder.append(self.getURLSpannableString(linkText));
                    }
                    return;
                }
                case "email": {
                    spannableStringBuilder.append(self.getEmailSpan(linkText));
                    return;
                }
                default: {
                    return;
                }
            }
        });

        // initialize buffer
        linkTextBuilder.setLength(0);
        // Link text and state are cleared whatever the type, so the next content goes back to the
        // content buffer.
        stateLink = false;
    }

    private void parseText(String text) {
        // An open attribute value takes priority over a link, and a link takes priority over
        // normal content.
        if (stateAttrValue) {
            attrValueBuilder.append(text);
        } else if (stateLink) {
            linkTextBuilder.append(text);
        } else {
            contentBuilder.append(text);
        }
    }

    private SpannableString getTextSpan(String text) {
        SpannableString spannableString = new SpannableString(text);
        applyStyleSpan(spannableString);
        return spannableString;
    }

    private SpannableString getURLSpannableString(String url) {
        return getLinkSpannableString(url, url);
    }

    /**
     * Holds a tag's name and the attributes that exitAttribute stores for it; parseLink reads type
     * and value from them.
     */
    public class Tag {
        private String name;
        private Map<String, String> attributes;

        public Tag(String tag) {
            super();

            this.name = tag;
            this.attributes = new HashMap<>();
        }

        private String get( String key ) {
            return attributes.get(key);
        }

        public String getName() {
            return name;
        }

        private Map<String, String> getAttributes() {
            return attributes;
        }
    }

}
