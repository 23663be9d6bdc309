// Generated from TextBlockParser.g4 by ANTLR 4.13.2
package com.dordavel.channel.plugin.android.antlr;
import org.antlr.v4.runtime.atn.*;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.*;
import org.antlr.v4.runtime.misc.*;
import org.antlr.v4.runtime.tree.*;
import java.util.List;
import java.util.Iterator;
import java.util.ArrayList;

@SuppressWarnings({"all", "warnings", "unchecked", "unused", "cast", "CheckReturnValue", "this-escape"})
public class TextBlockParser extends Parser {
	static { RuntimeMetaData.checkVersion("4.13.2", RuntimeMetaData.VERSION); }

	protected static final DFA[] _decisionToDFA;
	protected static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	public static final int
		ESCAPE=1, EMOJI=2, VAR_START=3, TAG_OPEN=4, TEXT=5, TAG_CLOSE=6, TAG_SLASH=7, 
		TAG_EQUALS=8, TAG_NAME=9, DQUOTE=10, TAG_WS=11, ATTR_TEXT=12, VAR_NAME=13, 
		VAR_BAR=14, VAR_END=15, FALLBACK_TEXT=16;
	public static final int
		RULE_block = 0, RULE_content = 1, RULE_variable = 2, RULE_variableFallback = 3, 
		RULE_tag = 4, RULE_emoji = 5, RULE_attribute = 6, RULE_attrValue = 7, 
		RULE_escape = 8, RULE_plain = 9;
	private static String[] makeRuleNames() {
		return new String[] {
			"block", "content", "variable", "variableFallback", "tag", "emoji", "attribute", 
			"attrValue", "escape", "plain"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	private static String[] makeLiteralNames() {
		return new String[] {
			null, null, null, "'${'", "'<'", null, "'>'", "'/'", "'='", null, null, 
			null, null, null, "'|'"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "ESCAPE", "EMOJI", "VAR_START", "TAG_OPEN", "TEXT", "TAG_CLOSE", 
			"TAG_SLASH", "TAG_EQUALS", "TAG_NAME", "DQUOTE", "TAG_WS", "ATTR_TEXT", 
			"VAR_NAME", "VAR_BAR", "VAR_END", "FALLBACK_TEXT"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	public static final Vocabulary VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);

	/**
	 * @deprecated Use {@link #VOCABULARY} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = VOCABULARY.getLiteralName(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = VOCABULARY.getSymbolicName(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	@Override
	@Deprecated
	public String[] getTokenNames() {
		return tokenNames;
	}

	@Override

	public Vocabulary getVocabulary() {
		return VOCABULARY;
	}

	@Override
	public String getGrammarFileName() { return "TextBlockParser.g4"; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public String getSerializedATN() { return _serializedATN; }

	@Override
	public ATN getATN() { return _ATN; }

	public TextBlockParser(TokenStream input) {
		super(input);
		_interp = new ParserATNSimulator(this,_ATN,_decisionToDFA,_sharedContextCache);
	}

	@SuppressWarnings("CheckReturnValue")
	public static class BlockContext extends ParserRuleContext {
		public TerminalNode EOF() { return getToken(TextBlockParser.EOF, 0); }
		public List<ContentContext> content() {
			return getRuleContexts(ContentContext.class);
		}
		public ContentContext content(int i) {
			return getRuleContext(ContentContext.class,i);
		}
		public List<TagContext> tag() {
			return getRuleContexts(TagContext.class);
		}
		public TagContext tag(int i) {
			return getRuleContext(TagContext.class,i);
		}
		public BlockContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_block; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterBlock(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitBlock(this);
		}
	}

	public final BlockContext block() throws RecognitionException {
		BlockContext _localctx = new BlockContext(_ctx, getState());
		enterRule(_localctx, 0, RULE_block);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(24);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while ((((_la) & ~0x3f) == 0 && ((1L << _la) & 62L) != 0)) {
				{
				setState(22);
				_errHandler.sync(this);
				switch (_input.LA(1)) {
				case ESCAPE:
				case EMOJI:
				case VAR_START:
				case TEXT:
					{
					setState(20);
					content();
					}
					break;
				case TAG_OPEN:
					{
					setState(21);
					tag();
					}
					break;
				default:
					throw new NoViableAltException(this);
				}
				}
				setState(26);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			setState(27);
			match(EOF);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class ContentContext extends ParserRuleContext {
		public List<EmojiContext> emoji() {
			return getRuleContexts(EmojiContext.class);
		}
		public EmojiContext emoji(int i) {
			return getRuleContext(EmojiContext.class,i);
		}
		public List<EscapeContext> escape() {
			return getRuleContexts(EscapeContext.class);
		}
		public EscapeContext escape(int i) {
			return getRuleContext(EscapeContext.class,i);
		}
		public List<PlainContext> plain() {
			return getRuleContexts(PlainContext.class);
		}
		public PlainContext plain(int i) {
			return getRuleContext(PlainContext.class,i);
		}
		public List<VariableContext> variable() {
			return getRuleContexts(VariableContext.class);
		}
		public VariableContext variable(int i) {
			return getRuleContext(VariableContext.class,i);
		}
		public ContentContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_content; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterContent(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitContent(this);
		}
	}

	public final ContentContext content() throws RecognitionException {
		ContentContext _localctx = new ContentContext(_ctx, getState());
		enterRule(_localctx, 2, RULE_content);
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(33); 
			_errHandler.sync(this);
			_alt = 1;
			do {
				switch (_alt) {
				case 1:
					{
					setState(33);
					_errHandler.sync(this);
					switch (_input.LA(1)) {
					case EMOJI:
						{
						setState(29);
						emoji();
						}
						break;
					case ESCAPE:
						{
						setState(30);
						escape();
						}
						break;
					case TEXT:
						{
						setState(31);
						plain();
						}
						break;
					case VAR_START:
						{
						setState(32);
						variable();
						}
						break;
					default:
						throw new NoViableAltException(this);
					}
					}
					break;
				default:
					throw new NoViableAltException(this);
				}
				setState(35); 
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,3,_ctx);
			} while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER );
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class VariableContext extends ParserRuleContext {
		public TerminalNode VAR_START() { return getToken(TextBlockParser.VAR_START, 0); }
		public TerminalNode VAR_END() { return getToken(TextBlockParser.VAR_END, 0); }
		public TerminalNode VAR_NAME() { return getToken(TextBlockParser.VAR_NAME, 0); }
		public TerminalNode VAR_BAR() { return getToken(TextBlockParser.VAR_BAR, 0); }
		public VariableFallbackContext variableFallback() {
			return getRuleContext(VariableFallbackContext.class,0);
		}
		public VariableContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_variable; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterVariable(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitVariable(this);
		}
	}

	public final VariableContext variable() throws RecognitionException {
		VariableContext _localctx = new VariableContext(_ctx, getState());
		enterRule(_localctx, 4, RULE_variable);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(37);
			match(VAR_START);
			setState(39);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==VAR_NAME) {
				{
				setState(38);
				match(VAR_NAME);
				}
			}

			setState(43);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==VAR_BAR) {
				{
				setState(41);
				match(VAR_BAR);
				setState(42);
				variableFallback();
				}
			}

			setState(45);
			match(VAR_END);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class VariableFallbackContext extends ParserRuleContext {
		public List<TerminalNode> FALLBACK_TEXT() { return getTokens(TextBlockParser.FALLBACK_TEXT); }
		public TerminalNode FALLBACK_TEXT(int i) {
			return getToken(TextBlockParser.FALLBACK_TEXT, i);
		}
		public VariableFallbackContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_variableFallback; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterVariableFallback(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitVariableFallback(this);
		}
	}

	public final VariableFallbackContext variableFallback() throws RecognitionException {
		VariableFallbackContext _localctx = new VariableFallbackContext(_ctx, getState());
		enterRule(_localctx, 6, RULE_variableFallback);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(50);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==FALLBACK_TEXT) {
				{
				{
				setState(47);
				match(FALLBACK_TEXT);
				}
				}
				setState(52);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class TagContext extends ParserRuleContext {
		public List<TerminalNode> TAG_OPEN() { return getTokens(TextBlockParser.TAG_OPEN); }
		public TerminalNode TAG_OPEN(int i) {
			return getToken(TextBlockParser.TAG_OPEN, i);
		}
		public List<TerminalNode> TAG_NAME() { return getTokens(TextBlockParser.TAG_NAME); }
		public TerminalNode TAG_NAME(int i) {
			return getToken(TextBlockParser.TAG_NAME, i);
		}
		public List<TerminalNode> TAG_CLOSE() { return getTokens(TextBlockParser.TAG_CLOSE); }
		public TerminalNode TAG_CLOSE(int i) {
			return getToken(TextBlockParser.TAG_CLOSE, i);
		}
		public TerminalNode TAG_SLASH() { return getToken(TextBlockParser.TAG_SLASH, 0); }
		public List<AttributeContext> attribute() {
			return getRuleContexts(AttributeContext.class);
		}
		public AttributeContext attribute(int i) {
			return getRuleContext(AttributeContext.class,i);
		}
		public List<ContentContext> content() {
			return getRuleContexts(ContentContext.class);
		}
		public ContentContext content(int i) {
			return getRuleContext(ContentContext.class,i);
		}
		public List<TagContext> tag() {
			return getRuleContexts(TagContext.class);
		}
		public TagContext tag(int i) {
			return getRuleContext(TagContext.class,i);
		}
		public TagContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_tag; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterTag(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitTag(this);
		}
	}

	public final TagContext tag() throws RecognitionException {
		TagContext _localctx = new TagContext(_ctx, getState());
		enterRule(_localctx, 8, RULE_tag);
		int _la;
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(53);
			match(TAG_OPEN);
			setState(54);
			match(TAG_NAME);
			setState(58);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==TAG_NAME) {
				{
				{
				setState(55);
				attribute();
				}
				}
				setState(60);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			setState(61);
			match(TAG_CLOSE);
			setState(66);
			_errHandler.sync(this);
			_alt = getInterpreter().adaptivePredict(_input,9,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					{
					setState(64);
					_errHandler.sync(this);
					switch (_input.LA(1)) {
					case ESCAPE:
					case EMOJI:
					case VAR_START:
					case TEXT:
						{
						setState(62);
						content();
						}
						break;
					case TAG_OPEN:
						{
						setState(63);
						tag();
						}
						break;
					default:
						throw new NoViableAltException(this);
					}
					} 
				}
				setState(68);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,9,_ctx);
			}
			setState(69);
			match(TAG_OPEN);
			setState(70);
			match(TAG_SLASH);
			setState(71);
			match(TAG_NAME);
			setState(72);
			match(TAG_CLOSE);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class EmojiContext extends ParserRuleContext {
		public TerminalNode EMOJI() { return getToken(TextBlockParser.EMOJI, 0); }
		public EmojiContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_emoji; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterEmoji(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitEmoji(this);
		}
	}

	public final EmojiContext emoji() throws RecognitionException {
		EmojiContext _localctx = new EmojiContext(_ctx, getState());
		enterRule(_localctx, 10, RULE_emoji);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(74);
			match(EMOJI);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class AttributeContext extends ParserRuleContext {
		public TerminalNode TAG_NAME() { return getToken(TextBlockParser.TAG_NAME, 0); }
		public TerminalNode TAG_EQUALS() { return getToken(TextBlockParser.TAG_EQUALS, 0); }
		public List<TerminalNode> DQUOTE() { return getTokens(TextBlockParser.DQUOTE); }
		public TerminalNode DQUOTE(int i) {
			return getToken(TextBlockParser.DQUOTE, i);
		}
		public AttrValueContext attrValue() {
			return getRuleContext(AttrValueContext.class,0);
		}
		public AttributeContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_attribute; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterAttribute(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitAttribute(this);
		}
	}

	public final AttributeContext attribute() throws RecognitionException {
		AttributeContext _localctx = new AttributeContext(_ctx, getState());
		enterRule(_localctx, 12, RULE_attribute);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(76);
			match(TAG_NAME);
			setState(77);
			match(TAG_EQUALS);
			setState(78);
			match(DQUOTE);
			setState(79);
			attrValue();
			setState(80);
			match(DQUOTE);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class AttrValueContext extends ParserRuleContext {
		public List<EscapeContext> escape() {
			return getRuleContexts(EscapeContext.class);
		}
		public EscapeContext escape(int i) {
			return getRuleContext(EscapeContext.class,i);
		}
		public List<VariableContext> variable() {
			return getRuleContexts(VariableContext.class);
		}
		public VariableContext variable(int i) {
			return getRuleContext(VariableContext.class,i);
		}
		public List<TerminalNode> ATTR_TEXT() { return getTokens(TextBlockParser.ATTR_TEXT); }
		public TerminalNode ATTR_TEXT(int i) {
			return getToken(TextBlockParser.ATTR_TEXT, i);
		}
		public AttrValueContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_attrValue; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterAttrValue(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitAttrValue(this);
		}
	}

	public final AttrValueContext attrValue() throws RecognitionException {
		AttrValueContext _localctx = new AttrValueContext(_ctx, getState());
		enterRule(_localctx, 14, RULE_attrValue);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(87);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while ((((_la) & ~0x3f) == 0 && ((1L << _la) & 4106L) != 0)) {
				{
				setState(85);
				_errHandler.sync(this);
				switch (_input.LA(1)) {
				case ESCAPE:
					{
					setState(82);
					escape();
					}
					break;
				case VAR_START:
					{
					setState(83);
					variable();
					}
					break;
				case ATTR_TEXT:
					{
					setState(84);
					match(ATTR_TEXT);
					}
					break;
				default:
					throw new NoViableAltException(this);
				}
				}
				setState(89);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class EscapeContext extends ParserRuleContext {
		public TerminalNode ESCAPE() { return getToken(TextBlockParser.ESCAPE, 0); }
		public EscapeContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_escape; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterEscape(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitEscape(this);
		}
	}

	public final EscapeContext escape() throws RecognitionException {
		EscapeContext _localctx = new EscapeContext(_ctx, getState());
		enterRule(_localctx, 16, RULE_escape);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(90);
			match(ESCAPE);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class PlainContext extends ParserRuleContext {
		public TerminalNode TEXT() { return getToken(TextBlockParser.TEXT, 0); }
		public PlainContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_plain; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).enterPlain(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof TextBlockParserListener ) ((TextBlockParserListener)listener).exitPlain(this);
		}
	}

	public final PlainContext plain() throws RecognitionException {
		PlainContext _localctx = new PlainContext(_ctx, getState());
		enterRule(_localctx, 18, RULE_plain);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(92);
			match(TEXT);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static final String _serializedATN =
		"\u0004\u0001\u0010_\u0002\u0000\u0007\u0000\u0002\u0001\u0007\u0001\u0002"+
		"\u0002\u0007\u0002\u0002\u0003\u0007\u0003\u0002\u0004\u0007\u0004\u0002"+
		"\u0005\u0007\u0005\u0002\u0006\u0007\u0006\u0002\u0007\u0007\u0007\u0002"+
		"\b\u0007\b\u0002\t\u0007\t\u0001\u0000\u0001\u0000\u0005\u0000\u0017\b"+
		"\u0000\n\u0000\f\u0000\u001a\t\u0000\u0001\u0000\u0001\u0000\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0004\u0001\"\b\u0001\u000b\u0001"+
		"\f\u0001#\u0001\u0002\u0001\u0002\u0003\u0002(\b\u0002\u0001\u0002\u0001"+
		"\u0002\u0003\u0002,\b\u0002\u0001\u0002\u0001\u0002\u0001\u0003\u0005"+
		"\u00031\b\u0003\n\u0003\f\u00034\t\u0003\u0001\u0004\u0001\u0004\u0001"+
		"\u0004\u0005\u00049\b\u0004\n\u0004\f\u0004<\t\u0004\u0001\u0004\u0001"+
		"\u0004\u0001\u0004\u0005\u0004A\b\u0004\n\u0004\f\u0004D\t\u0004\u0001"+
		"\u0004\u0001\u0004\u0001\u0004\u0001\u0004\u0001\u0004\u0001\u0005\u0001"+
		"\u0005\u0001\u0006\u0001\u0006\u0001\u0006\u0001\u0006\u0001\u0006\u0001"+
		"\u0006\u0001\u0007\u0001\u0007\u0001\u0007\u0005\u0007V\b\u0007\n\u0007"+
		"\f\u0007Y\t\u0007\u0001\b\u0001\b\u0001\t\u0001\t\u0001\t\u0000\u0000"+
		"\n\u0000\u0002\u0004\u0006\b\n\f\u000e\u0010\u0012\u0000\u0000c\u0000"+
		"\u0018\u0001\u0000\u0000\u0000\u0002!\u0001\u0000\u0000\u0000\u0004%\u0001"+
		"\u0000\u0000\u0000\u00062\u0001\u0000\u0000\u0000\b5\u0001\u0000\u0000"+
		"\u0000\nJ\u0001\u0000\u0000\u0000\fL\u0001\u0000\u0000\u0000\u000eW\u0001"+
		"\u0000\u0000\u0000\u0010Z\u0001\u0000\u0000\u0000\u0012\\\u0001\u0000"+
		"\u0000\u0000\u0014\u0017\u0003\u0002\u0001\u0000\u0015\u0017\u0003\b\u0004"+
		"\u0000\u0016\u0014\u0001\u0000\u0000\u0000\u0016\u0015\u0001\u0000\u0000"+
		"\u0000\u0017\u001a\u0001\u0000\u0000\u0000\u0018\u0016\u0001\u0000\u0000"+
		"\u0000\u0018\u0019\u0001\u0000\u0000\u0000\u0019\u001b\u0001\u0000\u0000"+
		"\u0000\u001a\u0018\u0001\u0000\u0000\u0000\u001b\u001c\u0005\u0000\u0000"+
		"\u0001\u001c\u0001\u0001\u0000\u0000\u0000\u001d\"\u0003\n\u0005\u0000"+
		"\u001e\"\u0003\u0010\b\u0000\u001f\"\u0003\u0012\t\u0000 \"\u0003\u0004"+
		"\u0002\u0000!\u001d\u0001\u0000\u0000\u0000!\u001e\u0001\u0000\u0000\u0000"+
		"!\u001f\u0001\u0000\u0000\u0000! \u0001\u0000\u0000\u0000\"#\u0001\u0000"+
		"\u0000\u0000#!\u0001\u0000\u0000\u0000#$\u0001\u0000\u0000\u0000$\u0003"+
		"\u0001\u0000\u0000\u0000%\'\u0005\u0003\u0000\u0000&(\u0005\r\u0000\u0000"+
		"\'&\u0001\u0000\u0000\u0000\'(\u0001\u0000\u0000\u0000(+\u0001\u0000\u0000"+
		"\u0000)*\u0005\u000e\u0000\u0000*,\u0003\u0006\u0003\u0000+)\u0001\u0000"+
		"\u0000\u0000+,\u0001\u0000\u0000\u0000,-\u0001\u0000\u0000\u0000-.\u0005"+
		"\u000f\u0000\u0000.\u0005\u0001\u0000\u0000\u0000/1\u0005\u0010\u0000"+
		"\u00000/\u0001\u0000\u0000\u000014\u0001\u0000\u0000\u000020\u0001\u0000"+
		"\u0000\u000023\u0001\u0000\u0000\u00003\u0007\u0001\u0000\u0000\u0000"+
		"42\u0001\u0000\u0000\u000056\u0005\u0004\u0000\u00006:\u0005\t\u0000\u0000"+
		"79\u0003\f\u0006\u000087\u0001\u0000\u0000\u00009<\u0001\u0000\u0000\u0000"+
		":8\u0001\u0000\u0000\u0000:;\u0001\u0000\u0000\u0000;=\u0001\u0000\u0000"+
		"\u0000<:\u0001\u0000\u0000\u0000=B\u0005\u0006\u0000\u0000>A\u0003\u0002"+
		"\u0001\u0000?A\u0003\b\u0004\u0000@>\u0001\u0000\u0000\u0000@?\u0001\u0000"+
		"\u0000\u0000AD\u0001\u0000\u0000\u0000B@\u0001\u0000\u0000\u0000BC\u0001"+
		"\u0000\u0000\u0000CE\u0001\u0000\u0000\u0000DB\u0001\u0000\u0000\u0000"+
		"EF\u0005\u0004\u0000\u0000FG\u0005\u0007\u0000\u0000GH\u0005\t\u0000\u0000"+
		"HI\u0005\u0006\u0000\u0000I\t\u0001\u0000\u0000\u0000JK\u0005\u0002\u0000"+
		"\u0000K\u000b\u0001\u0000\u0000\u0000LM\u0005\t\u0000\u0000MN\u0005\b"+
		"\u0000\u0000NO\u0005\n\u0000\u0000OP\u0003\u000e\u0007\u0000PQ\u0005\n"+
		"\u0000\u0000Q\r\u0001\u0000\u0000\u0000RV\u0003\u0010\b\u0000SV\u0003"+
		"\u0004\u0002\u0000TV\u0005\f\u0000\u0000UR\u0001\u0000\u0000\u0000US\u0001"+
		"\u0000\u0000\u0000UT\u0001\u0000\u0000\u0000VY\u0001\u0000\u0000\u0000"+
		"WU\u0001\u0000\u0000\u0000WX\u0001\u0000\u0000\u0000X\u000f\u0001\u0000"+
		"\u0000\u0000YW\u0001\u0000\u0000\u0000Z[\u0005\u0001\u0000\u0000[\u0011"+
		"\u0001\u0000\u0000\u0000\\]\u0005\u0005\u0000\u0000]\u0013\u0001\u0000"+
		"\u0000\u0000\f\u0016\u0018!#\'+2:@BUW";
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}