// Generated from TextBlockLexer.g4 by ANTLR 4.13.2
package com.dordavel.channel.plugin.android.antlr;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.*;
import org.antlr.v4.runtime.atn.*;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.misc.*;

@SuppressWarnings({"all", "warnings", "unchecked", "unused", "cast", "CheckReturnValue", "this-escape"})
public class TextBlockLexer extends Lexer {
	static { RuntimeMetaData.checkVersion("4.13.2", RuntimeMetaData.VERSION); }

	protected static final DFA[] _decisionToDFA;
	protected static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	public static final int
		ESCAPE=1, EMOJI=2, VAR_START=3, TAG_OPEN=4, TEXT=5, TAG_CLOSE=6, TAG_SLASH=7, 
		TAG_EQUALS=8, TAG_NAME=9, DQUOTE=10, TAG_WS=11, ATTR_TEXT=12, VAR_NAME=13, 
		VAR_BAR=14, VAR_END=15, FALLBACK_TEXT=16;
	public static final int
		TAG=1, ATTR=2, VAR=3, FALLBACK=4;
	public static String[] channelNames = {
		"DEFAULT_TOKEN_CHANNEL", "HIDDEN"
	};

	public static String[] modeNames = {
		"DEFAULT_MODE", "TAG", "ATTR", "VAR", "FALLBACK"
	};

	private static String[] makeRuleNames() {
		return new String[] {
			"ESCAPE", "EMOJI", "VAR_START", "TAG_OPEN", "TEXT", "TAG_CLOSE", "TAG_SLASH", 
			"TAG_EQUALS", "TAG_NAME", "DQUOTE", "TAG_WS", "ATTR_END", "ATTR_ESCAPE", 
			"ATTR_VAR", "ATTR_TEXT", "VAR_NAME", "VAR_BAR", "VAR_END", "FALLBACK_END", 
			"FALLBACK_TEXT"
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


	public TextBlockLexer(CharStream input) {
		super(input);
		_interp = new LexerATNSimulator(this,_ATN,_decisionToDFA,_sharedContextCache);
	}

	@Override
	public String getGrammarFileName() { return "TextBlockLexer.g4"; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public String getSerializedATN() { return _serializedATN; }

	@Override
	public String[] getChannelNames() { return channelNames; }

	@Override
	public String[] getModeNames() { return modeNames; }

	@Override
	public ATN getATN() { return _ATN; }

	public static final String _serializedATN =
		"\u0004\u0000\u0010\u009c\u0006\uffff\uffff\u0006\uffff\uffff\u0006\uffff"+
		"\uffff\u0006\uffff\uffff\u0006\uffff\uffff\u0002\u0000\u0007\u0000\u0002"+
		"\u0001\u0007\u0001\u0002\u0002\u0007\u0002\u0002\u0003\u0007\u0003\u0002"+
		"\u0004\u0007\u0004\u0002\u0005\u0007\u0005\u0002\u0006\u0007\u0006\u0002"+
		"\u0007\u0007\u0007\u0002\b\u0007\b\u0002\t\u0007\t\u0002\n\u0007\n\u0002"+
		"\u000b\u0007\u000b\u0002\f\u0007\f\u0002\r\u0007\r\u0002\u000e\u0007\u000e"+
		"\u0002\u000f\u0007\u000f\u0002\u0010\u0007\u0010\u0002\u0011\u0007\u0011"+
		"\u0002\u0012\u0007\u0012\u0002\u0013\u0007\u0013\u0001\u0000\u0001\u0000"+
		"\u0004\u00000\b\u0000\u000b\u0000\f\u00001\u0001\u0000\u0001\u0000\u0001"+
		"\u0001\u0001\u0001\u0004\u00018\b\u0001\u000b\u0001\f\u00019\u0001\u0001"+
		"\u0001\u0001\u0001\u0002\u0001\u0002\u0001\u0002\u0001\u0002\u0001\u0002"+
		"\u0001\u0003\u0001\u0003\u0001\u0003\u0001\u0003\u0001\u0004\u0004\u0004"+
		"H\b\u0004\u000b\u0004\f\u0004I\u0001\u0004\u0003\u0004M\b\u0004\u0001"+
		"\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0006\u0001\u0006\u0001"+
		"\u0007\u0001\u0007\u0001\b\u0001\b\u0005\bY\b\b\n\b\f\b\\\t\b\u0001\t"+
		"\u0001\t\u0001\t\u0001\t\u0001\n\u0004\nc\b\n\u000b\n\f\nd\u0001\n\u0001"+
		"\n\u0001\u000b\u0001\u000b\u0001\u000b\u0001\u000b\u0001\u000b\u0001\f"+
		"\u0001\f\u0004\fp\b\f\u000b\f\f\fq\u0001\f\u0001\f\u0001\f\u0001\f\u0001"+
		"\r\u0001\r\u0001\r\u0001\r\u0001\r\u0001\r\u0001\u000e\u0004\u000e\u007f"+
		"\b\u000e\u000b\u000e\f\u000e\u0080\u0001\u000e\u0003\u000e\u0084\b\u000e"+
		"\u0001\u000f\u0004\u000f\u0087\b\u000f\u000b\u000f\f\u000f\u0088\u0001"+
		"\u0010\u0001\u0010\u0001\u0010\u0001\u0010\u0001\u0011\u0001\u0011\u0001"+
		"\u0011\u0001\u0011\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0013\u0004\u0013\u0099\b\u0013\u000b\u0013\f\u0013\u009a"+
		"\u0000\u0000\u0014\u0005\u0001\u0007\u0002\t\u0003\u000b\u0004\r\u0005"+
		"\u000f\u0006\u0011\u0007\u0013\b\u0015\t\u0017\n\u0019\u000b\u001b\u0000"+
		"\u001d\u0000\u001f\u0000!\f#\r%\u000e\'\u000f)\u0000+\u0010\u0005\u0000"+
		"\u0001\u0002\u0003\u0004\u000b\u0002\u0000AZaz\u0006\u0000++--09AZ__a"+
		"z\u0004\u0000$$&&::<<\u0003\u0000$$&&::\u0003\u0000AZ__az\u0005\u0000"+
		"--09AZ__az\u0003\u0000\t\n\r\r  \u0003\u0000\"\"$$&&\u0002\u0000$$&&\u0001"+
		"\u0000|}\u0001\u0000}}\u00a2\u0000\u0005\u0001\u0000\u0000\u0000\u0000"+
		"\u0007\u0001\u0000\u0000\u0000\u0000\t\u0001\u0000\u0000\u0000\u0000\u000b"+
		"\u0001\u0000\u0000\u0000\u0000\r\u0001\u0000\u0000\u0000\u0001\u000f\u0001"+
		"\u0000\u0000\u0000\u0001\u0011\u0001\u0000\u0000\u0000\u0001\u0013\u0001"+
		"\u0000\u0000\u0000\u0001\u0015\u0001\u0000\u0000\u0000\u0001\u0017\u0001"+
		"\u0000\u0000\u0000\u0001\u0019\u0001\u0000\u0000\u0000\u0002\u001b\u0001"+
		"\u0000\u0000\u0000\u0002\u001d\u0001\u0000\u0000\u0000\u0002\u001f\u0001"+
		"\u0000\u0000\u0000\u0002!\u0001\u0000\u0000\u0000\u0003#\u0001\u0000\u0000"+
		"\u0000\u0003%\u0001\u0000\u0000\u0000\u0003\'\u0001\u0000\u0000\u0000"+
		"\u0004)\u0001\u0000\u0000\u0000\u0004+\u0001\u0000\u0000\u0000\u0005-"+
		"\u0001\u0000\u0000\u0000\u00075\u0001\u0000\u0000\u0000\t=\u0001\u0000"+
		"\u0000\u0000\u000bB\u0001\u0000\u0000\u0000\rL\u0001\u0000\u0000\u0000"+
		"\u000fN\u0001\u0000\u0000\u0000\u0011R\u0001\u0000\u0000\u0000\u0013T"+
		"\u0001\u0000\u0000\u0000\u0015V\u0001\u0000\u0000\u0000\u0017]\u0001\u0000"+
		"\u0000\u0000\u0019b\u0001\u0000\u0000\u0000\u001bh\u0001\u0000\u0000\u0000"+
		"\u001dm\u0001\u0000\u0000\u0000\u001fw\u0001\u0000\u0000\u0000!\u0083"+
		"\u0001\u0000\u0000\u0000#\u0086\u0001\u0000\u0000\u0000%\u008a\u0001\u0000"+
		"\u0000\u0000\'\u008e\u0001\u0000\u0000\u0000)\u0092\u0001\u0000\u0000"+
		"\u0000+\u0098\u0001\u0000\u0000\u0000-/\u0005&\u0000\u0000.0\u0007\u0000"+
		"\u0000\u0000/.\u0001\u0000\u0000\u000001\u0001\u0000\u0000\u00001/\u0001"+
		"\u0000\u0000\u000012\u0001\u0000\u0000\u000023\u0001\u0000\u0000\u0000"+
		"34\u0005;\u0000\u00004\u0006\u0001\u0000\u0000\u000057\u0005:\u0000\u0000"+
		"68\u0007\u0001\u0000\u000076\u0001\u0000\u0000\u000089\u0001\u0000\u0000"+
		"\u000097\u0001\u0000\u0000\u00009:\u0001\u0000\u0000\u0000:;\u0001\u0000"+
		"\u0000\u0000;<\u0005:\u0000\u0000<\b\u0001\u0000\u0000\u0000=>\u0005$"+
		"\u0000\u0000>?\u0005{\u0000\u0000?@\u0001\u0000\u0000\u0000@A\u0006\u0002"+
		"\u0000\u0000A\n\u0001\u0000\u0000\u0000BC\u0005<\u0000\u0000CD\u0001\u0000"+
		"\u0000\u0000DE\u0006\u0003\u0001\u0000E\f\u0001\u0000\u0000\u0000FH\b"+
		"\u0002\u0000\u0000GF\u0001\u0000\u0000\u0000HI\u0001\u0000\u0000\u0000"+
		"IG\u0001\u0000\u0000\u0000IJ\u0001\u0000\u0000\u0000JM\u0001\u0000\u0000"+
		"\u0000KM\u0007\u0003\u0000\u0000LG\u0001\u0000\u0000\u0000LK\u0001\u0000"+
		"\u0000\u0000M\u000e\u0001\u0000\u0000\u0000NO\u0005>\u0000\u0000OP\u0001"+
		"\u0000\u0000\u0000PQ\u0006\u0005\u0002\u0000Q\u0010\u0001\u0000\u0000"+
		"\u0000RS\u0005/\u0000\u0000S\u0012\u0001\u0000\u0000\u0000TU\u0005=\u0000"+
		"\u0000U\u0014\u0001\u0000\u0000\u0000VZ\u0007\u0004\u0000\u0000WY\u0007"+
		"\u0005\u0000\u0000XW\u0001\u0000\u0000\u0000Y\\\u0001\u0000\u0000\u0000"+
		"ZX\u0001\u0000\u0000\u0000Z[\u0001\u0000\u0000\u0000[\u0016\u0001\u0000"+
		"\u0000\u0000\\Z\u0001\u0000\u0000\u0000]^\u0005\"\u0000\u0000^_\u0001"+
		"\u0000\u0000\u0000_`\u0006\t\u0003\u0000`\u0018\u0001\u0000\u0000\u0000"+
		"ac\u0007\u0006\u0000\u0000ba\u0001\u0000\u0000\u0000cd\u0001\u0000\u0000"+
		"\u0000db\u0001\u0000\u0000\u0000de\u0001\u0000\u0000\u0000ef\u0001\u0000"+
		"\u0000\u0000fg\u0006\n\u0004\u0000g\u001a\u0001\u0000\u0000\u0000hi\u0005"+
		"\"\u0000\u0000ij\u0001\u0000\u0000\u0000jk\u0006\u000b\u0005\u0000kl\u0006"+
		"\u000b\u0002\u0000l\u001c\u0001\u0000\u0000\u0000mo\u0005&\u0000\u0000"+
		"np\u0007\u0000\u0000\u0000on\u0001\u0000\u0000\u0000pq\u0001\u0000\u0000"+
		"\u0000qo\u0001\u0000\u0000\u0000qr\u0001\u0000\u0000\u0000rs\u0001\u0000"+
		"\u0000\u0000st\u0005;\u0000\u0000tu\u0001\u0000\u0000\u0000uv\u0006\f"+
		"\u0006\u0000v\u001e\u0001\u0000\u0000\u0000wx\u0005$\u0000\u0000xy\u0005"+
		"{\u0000\u0000yz\u0001\u0000\u0000\u0000z{\u0006\r\u0007\u0000{|\u0006"+
		"\r\u0000\u0000| \u0001\u0000\u0000\u0000}\u007f\b\u0007\u0000\u0000~}"+
		"\u0001\u0000\u0000\u0000\u007f\u0080\u0001\u0000\u0000\u0000\u0080~\u0001"+
		"\u0000\u0000\u0000\u0080\u0081\u0001\u0000\u0000\u0000\u0081\u0084\u0001"+
		"\u0000\u0000\u0000\u0082\u0084\u0007\b\u0000\u0000\u0083~\u0001\u0000"+
		"\u0000\u0000\u0083\u0082\u0001\u0000\u0000\u0000\u0084\"\u0001\u0000\u0000"+
		"\u0000\u0085\u0087\b\t\u0000\u0000\u0086\u0085\u0001\u0000\u0000\u0000"+
		"\u0087\u0088\u0001\u0000\u0000\u0000\u0088\u0086\u0001\u0000\u0000\u0000"+
		"\u0088\u0089\u0001\u0000\u0000\u0000\u0089$\u0001\u0000\u0000\u0000\u008a"+
		"\u008b\u0005|\u0000\u0000\u008b\u008c\u0001\u0000\u0000\u0000\u008c\u008d"+
		"\u0006\u0010\b\u0000\u008d&\u0001\u0000\u0000\u0000\u008e\u008f\u0005"+
		"}\u0000\u0000\u008f\u0090\u0001\u0000\u0000\u0000\u0090\u0091\u0006\u0011"+
		"\u0002\u0000\u0091(\u0001\u0000\u0000\u0000\u0092\u0093\u0005}\u0000\u0000"+
		"\u0093\u0094\u0001\u0000\u0000\u0000\u0094\u0095\u0006\u0012\t\u0000\u0095"+
		"\u0096\u0006\u0012\u0002\u0000\u0096*\u0001\u0000\u0000\u0000\u0097\u0099"+
		"\b\n\u0000\u0000\u0098\u0097\u0001\u0000\u0000\u0000\u0099\u009a\u0001"+
		"\u0000\u0000\u0000\u009a\u0098\u0001\u0000\u0000\u0000\u009a\u009b\u0001"+
		"\u0000\u0000\u0000\u009b,\u0001\u0000\u0000\u0000\u0010\u0000\u0001\u0002"+
		"\u0003\u000419ILZdq\u0080\u0083\u0088\u009a\n\u0005\u0003\u0000\u0005"+
		"\u0001\u0000\u0004\u0000\u0000\u0005\u0002\u0000\u0006\u0000\u0000\u0007"+
		"\n\u0000\u0007\u0001\u0000\u0007\u0003\u0000\u0002\u0004\u0000\u0007\u000f"+
		"\u0000";
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}