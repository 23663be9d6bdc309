/*
 * The tokens of a text block, the markup of a message: plain text, :emoji:, &escapes;, ${variables}
 * with an optional |fallback, and tags such as <b>, <i> and <link type="url" value="...">.
 * TextBlockLexer and TextBlockParser in io.channel.desk.android.domain.model.antlr and
 * com.dordavel.channel.plugin.android.antlr are generated from this grammar and TextBlockParser.g4:
 *     java -cp antlr4-4.13.2-complete.jar org.antlr.v4.Tool -no-listener -package <package> *.g4
 * (the plug-in package with -listener, keeping its own listener files).
 */
lexer grammar TextBlockLexer;

ESCAPE      : '&' [a-zA-Z]+ ';' ;
EMOJI       : ':' [a-zA-Z0-9_+\-]+ ':' ;
VAR_START   : '${' -> pushMode(VAR) ;
TAG_OPEN    : '<' -> pushMode(TAG) ;
TEXT        : ~[<&:$]+ | [&:$] ;

mode TAG;
TAG_CLOSE   : '>' -> popMode ;
TAG_SLASH   : '/' ;
TAG_EQUALS  : '=' ;
TAG_NAME    : [a-zA-Z_] [a-zA-Z0-9_\-]* ;
DQUOTE      : '"' -> pushMode(ATTR) ;
TAG_WS      : [ \t\r\n]+ -> skip ;

mode ATTR;
ATTR_END    : '"' -> type(DQUOTE), popMode ;
ATTR_ESCAPE : '&' [a-zA-Z]+ ';' -> type(ESCAPE) ;
ATTR_VAR    : '${' -> type(VAR_START), pushMode(VAR) ;
ATTR_TEXT   : ~["&$]+ | [&$] ;

mode VAR;
VAR_NAME    : ~[|}]+ ;
VAR_BAR     : '|' -> mode(FALLBACK) ;
VAR_END     : '}' -> popMode ;

mode FALLBACK;
FALLBACK_END  : '}' -> type(VAR_END), popMode ;
FALLBACK_TEXT : ~[}]+ ;
