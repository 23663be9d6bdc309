/*
 * Declares the callbacks made during a walk over a TextBlockParser parse tree. Each grammar rule
 * has an enter method, called when the walk reaches that rule's node, and an exit method, called
 * once the node's children are done. Each method receives the matching context object, so an
 * implementation reads the node's children and tokens from it. The four generic callbacks at the
 * end come from ParseTreeListener and fire for every node, whatever its rule.
 * TextBlockParserBaseListener supplies empty versions of all of them, so a subclass overrides only
 * the rules it needs.
 */
package com.dordavel.channel.plugin.android.antlr;

import org.antlr.v4.runtime.ParserRuleContext;

import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link TextBlockParser}.
 */
public interface TextBlockParserListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#content}.
	 * @param ctx the parse tree
	 */
	void enterContent(TextBlockParser.ContentContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#content}.
	 * @param ctx the parse tree
	 */
	void exitContent(TextBlockParser.ContentContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#block}.
	 * @param ctx the parse tree
	 */
	void enterBlock(TextBlockParser.BlockContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#block}.
	 * @param ctx the parse tree
	 */
	void exitBlock(TextBlockParser.BlockContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#variable}.
	 * @param ctx the parse tree
	 */
	void enterVariable(TextBlockParser.VariableContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#variable}.
	 * @param ctx the parse tree
	 */
	void exitVariable(TextBlockParser.VariableContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#variableFallback}.
	 * @param ctx the parse tree
	 */
	void enterVariableFallback(TextBlockParser.VariableFallbackContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#variableFallback}.
	 * @param ctx the parse tree
	 */
	void exitVariableFallback(TextBlockParser.VariableFallbackContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#tag}.
	 * @param ctx the parse tree
	 */
	void enterTag(TextBlockParser.TagContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#tag}.
	 * @param ctx the parse tree
	 */
	void exitTag(TextBlockParser.TagContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#emoji}.
	 * @param ctx the parse tree
	 */
	void enterEmoji(TextBlockParser.EmojiContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#emoji}.
	 * @param ctx the parse tree
	 */
	void exitEmoji(TextBlockParser.EmojiContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#attribute}.
	 * @param ctx the parse tree
	 */
	void enterAttribute(TextBlockParser.AttributeContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#attribute}.
	 * @param ctx the parse tree
	 */
	void exitAttribute(TextBlockParser.AttributeContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#attrValue}.
	 * @param ctx the parse tree
	 */
	void enterAttrValue(TextBlockParser.AttrValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#attrValue}.
	 * @param ctx the parse tree
	 */
	void exitAttrValue(TextBlockParser.AttrValueContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#escape}.
	 * @param ctx the parse tree
	 */
	void enterEscape(TextBlockParser.EscapeContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#escape}.
	 * @param ctx the parse tree
	 */
	void exitEscape(TextBlockParser.EscapeContext ctx);
	/**
	 * Enter a parse tree produced by {@link TextBlockParser#plain}.
	 * @param ctx the parse tree
	 */
	void enterPlain(TextBlockParser.PlainContext ctx);
	/**
	 * Exit a parse tree produced by {@link TextBlockParser#plain}.
	 * @param ctx the parse tree
	 */
	void exitPlain(TextBlockParser.PlainContext ctx);

	/**
	 * Fires on entering any rule node, whatever its type; the standard ANTLR walker calls it just
	 * before the rule-specific enter method, so bookkeeping shared by all rules, such as depth
	 * tracking, can live here.
	 */
	@Override
	void enterEveryRule(ParserRuleContext ctx);

	/**
	 * Fires on leaving any rule node; the standard walker calls it after the rule-specific exit
	 * method, the reverse of the order used by enterEveryRule.
	 */
	@Override
	void exitEveryRule(ParserRuleContext ctx);

	/**
	 * Receives the nodes the parser creates while recovering from a syntax error, so malformed
	 * input still reaches the listener.
	 */
	@Override
	void visitErrorNode(ErrorNode node);

	/**
	 * Receives each token leaf of the tree, which holds the actual matched text; the rule-level
	 * callbacks see these tokens only through their context.
	 */
	@Override
	void visitTerminal(TerminalNode node);
}
