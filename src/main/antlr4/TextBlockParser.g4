/*
 * The rules of a text block; see TextBlockLexer.g4. A block is a run of content and tags, content a
 * run of plain text, emoji, escapes and variables.
 */
parser grammar TextBlockParser;

options { tokenVocab = TextBlockLexer; }

block            : (content | tag)* EOF ;
content          : (emoji | escape | plain | variable)+ ;
variable         : VAR_START VAR_NAME? (VAR_BAR variableFallback)? VAR_END ;
variableFallback : FALLBACK_TEXT* ;
tag              : TAG_OPEN TAG_NAME attribute* TAG_CLOSE (content | tag)* TAG_OPEN TAG_SLASH TAG_NAME TAG_CLOSE ;
emoji            : EMOJI ;
attribute        : TAG_NAME TAG_EQUALS DQUOTE attrValue DQUOTE ;
attrValue        : (escape | variable | ATTR_TEXT)* ;
escape           : ESCAPE ;
plain            : TEXT ;
