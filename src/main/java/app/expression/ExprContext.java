/*
 * root drives a hand-written recursive descent in which each precedence level is one private
 * method that parses its tighter neighbour first and then loops over its own operators, so the
 * chain expr, or, and, equality, relation, additive, multiplicative, unary, primary follows the
 * precedence order. A subtree gets its parent only when the enclosing level adds it, and every
 * node records its first and last token through span. Only next consumes tokens, and it stops at
 * EOF; error and expect report without consuming, so an offending token is left for the enclosing
 * level. Nodes dispatch to NodeVisitor and NodeListener, while other ANTLR visitors just walk the
 * children.
 */
package app.expression;

import java.util.List;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

/**
 * Parser of the expression language over the tokens of {@link ExpressionLexer}, by precedence
 * climbing (loosest first): ternary (right-associative), ||, &&, == !=, > >= < <=, + -, * / %,
 * unary - and !, then literals, calls, variables and parentheses. Binary levels are
 * left-associative. Syntax errors go to the error listeners; parsing never throws.
 */
@SuppressWarnings("unchecked")
public class ExprContext extends Parser {

    /**
     * Indexed by getRuleIndex: ParenExpr gives 0, every other Expr 1, ArgList 2 and NumberContext
     * 3, so ANTLR tools that print rule names, such as toStringTree with this parser, label nodes
     * root, expr, argList and number.
     */
    private static final String[] RULE_NAMES = {"root", "expr", "argList", "number"};

    /**
     * Reports go to the listeners inherited from Parser, a console listener unless the caller
     * replaces it through removeErrorListeners and addErrorListener.
     */
    public ExprContext(TokenStream input) {
        super(input);
    }

    @Override
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    @Override
    public String getGrammarFileName() {
        return "ExprContext";
    }

    @Override
    public ATN getATN() {
        return null;
    }

    @Override
    @Deprecated
    public String[] getTokenNames() {
        return ExpressionLexer.tokenNames;
    }

    @Override
    public Vocabulary getVocabulary() {
        return ExpressionLexer.VOCABULARY;
    }

    /** Entry rule: one expression, then the end of the input. */
    public ParenExpr root() {
        // Built first so that the inner expression becomes its first child, which inner() later
        // finds as the only Expr child.
        ParenExpr root = new ParenExpr();
        Expr inner = expr();
        root.add(inner);
        // Trailing tokens are reported once but neither consumed nor parsed: if a second number
        // follows the first, only the first is in the tree and the second is attached as the final
        // terminal.
        if (_input.LA(1) != Token.EOF) {
            error("extraneous input " + show(_input.LT(1)) + " expecting <EOF>");
        }
        // Normally this terminal is EOF; start and stop come from the inner expression, so the
        // root's span leaves it out.
        root.token(_input.LT(1));
        root.start = inner.start;
        root.stop = inner.stop;
        return root;
    }

    private Expr expr() {
        // The condition is parsed at the || level, so in a || b ? c : d the whole of a || b is the
        // condition.
        Expr condition = or();
        if (_input.LA(1) != ExpressionLexer.QUESTION) {
            return condition;
        }
        ConditionalExpr node = new ConditionalExpr();
        node.condition = node.add(condition);
        node.token(next());
        // Both branches recurse into expr, which makes the operator right-associative: a ? b : c ?
        // d : e parses as a ? b : (c ? d : e), and a ternary may also sit between ? and :.
        node.whenTrue = node.add(expr());
        // A missing ':' is reported, and whenFalse is still parsed from the current token.
        expect(node, ExpressionLexer.COLON, "':'");
        node.whenFalse = node.add(expr());
        return node.span(condition.start, node.whenFalse.stop);
    }

    private Expr or() {
        Expr left = and();
        while (_input.LA(1) == ExpressionLexer.OR) {
            // Java evaluates the arguments left to right, so next() consumes || before and()
            // parses the right operand; the loop nests a || b || c as (a || b) || c, each ||
            // becoming an IdentityExpr.
            left = binary(new IdentityExpr(), left, next(), and());
        }
        return left;
    }

    private Expr and() {
        Expr left = equality();
        while (_input.LA(1) == ExpressionLexer.AND) {
            // Each && becomes an EqualityExpr, nesting to the left as in or().
            left = binary(new EqualityExpr(), left, next(), equality());
        }
        return left;
    }

    private Expr equality() {
        Expr left = relation();
        while (true) {
            switch (_input.LA(1)) {
                // == builds a FunctionExpr and != a CallExpr; a == b == c is accepted and nests as
                // (a == b) == c.
                case ExpressionLexer.EQ -> left = binary(new FunctionExpr(), left, next(), relation());
                case ExpressionLexer.NEQ -> left = binary(new CallExpr(), left, next(), relation());
                default -> {
                    return left;
                }
            }
        }
    }

    private Expr relation() {
        Expr left = additive();
        while (true) {
            switch (_input.LA(1)) {
                // > builds EqualityExpr2, >= LessThanExpr, < ComparisonExpr and <= InequalityExpr;
                // comparisons chain to the left, so a < b < c is accepted as (a < b) < c.
                case ExpressionLexer.GT -> left = binary(new EqualityExpr2(), left, next(), additive());
                case ExpressionLexer.GTE -> left = binary(new LessThanExpr(), left, next(), additive());
                case ExpressionLexer.LT -> left = binary(new ComparisonExpr(), left, next(), additive());
                case ExpressionLexer.LTE -> left = binary(new InequalityExpr(), left, next(), additive());
                default -> {
                    return left;
                }
            }
        }
    }

    private Expr additive() {
        Expr left = multiplicative();
        while (true) {
            switch (_input.LA(1)) {
                // + builds an AdditionExpr and binary - a CastExpr; both share one loop, so a - b
                // + c groups as (a - b) + c.
                case ExpressionLexer.PLUS -> left = binary(new AdditionExpr(), left, next(), multiplicative());
                case ExpressionLexer.MINUS -> left = binary(new CastExpr(), left, next(), multiplicative());
                default -> {
                    return left;
                }
            }
        }
    }

    private Expr multiplicative() {
        Expr left = unary();
        while (true) {
            switch (_input.LA(1)) {
                // * builds an AndExpr, / a MultiplicationExpr and % a DivisionExpr; operands come
                // from unary, so -a * b is (-a) * b.
                case ExpressionLexer.STAR -> left = binary(new AndExpr(), left, next(), unary());
                case ExpressionLexer.SLASH -> left = binary(new MultiplicationExpr(), left, next(), unary());
                case ExpressionLexer.PERCENT -> left = binary(new DivisionExpr(), left, next(), unary());
                default -> {
                    return left;
                }
            }
        }
    }

    private Expr unary() {
        // A minus where an operand starts is taken as prefix, since the binary loops see minus
        // only after a complete left operand: a - -b is a CastExpr whose right side is a
        // ChildExpr.
        Unary node = switch (_input.LA(1)) {
            case ExpressionLexer.MINUS -> new ChildExpr();
            case ExpressionLexer.NOT -> new NotExpr();
            default -> null;
        };
        if (node == null) {
            return primary();
        }
        Token op = next();
        node.token(op);
        // Recursing into unary rather than primary lets prefixes stack, so - - x and ! - x nest
        // one node per operator.
        node.operand = node.add(unary());
        return node.span(op, node.operand.stop);
    }

    private Expr primary() {
        // Peeks without consuming; each case consumes only the tokens it turns into terminals.
        Token token = _input.LT(1);
        switch (token.getType()) {
            case ExpressionLexer.INTEGER, ExpressionLexer.DECIMAL -> {
                LiteralExpr literal = new LiteralExpr();
                NumberContext number = new NumberContext();
                // The number token sits inside a NumberContext, which the LiteralExpr holds as its
                // only child; both span that single token.
                number.token(next());
                literal.add(number.span(token, token));
                return literal.span(token, token);
            }
            case ExpressionLexer.TRUE, ExpressionLexer.FALSE -> {
                BooleanExpr bool = new BooleanExpr();
                bool.token(next());
                return bool.span(token, token);
            }
            case ExpressionLexer.IDENTIFIER -> {
                // Two-token lookahead tells a call f(x) from a variable f; the call path consumes
                // nothing here and leaves the name and '(' to call().
                if (_input.LA(2) == ExpressionLexer.LPAREN) {
                    return call();
                }
                IdentifierExpr identifier = new IdentifierExpr();
                identifier.token(next());
                return identifier.span(token, token);
            }
            case ExpressionLexer.LPAREN -> {
                DirectExpr direct = new DirectExpr();
                // '(' is kept as a terminal child, so the children read '(', expression, ')'; a
                // missing ')' ends the span at the last consumed token.
                direct.token(next());
                direct.expression = direct.add(expr());
                return direct.span(token, expect(direct, ExpressionLexer.RPAREN, "')'"));
            }
            default -> {
                // Nothing is consumed: the caller goes on with the same token.
                error("mismatched input " + show(token) + " expecting an expression");
                // At the end of input, as in 1 +, the right operand of + becomes this empty
                // literal spanning EOF, after the error is reported.
                LiteralExpr missing = new LiteralExpr();
                return missing.span(token, token);
            }
        }
    }

    private DefaultExpr call() {
        ExprListExpr call = new ExprListExpr();
        // The identifier is kept both as the name field and as the first terminal child; primary
        // has already seen that the next token is '('.
        call.name = next();
        call.token(call.name);
        call.token(next());
        // For f() no ArgList is built and args stays null.
        if (_input.LA(1) != ExpressionLexer.RPAREN) {
            ArgList args = new ArgList();
            Expr first = args.add(expr());
            // Commas are stored as terminals of the ArgList between the arguments, while items()
            // returns only the Expr children.
            while (_input.LA(1) == ExpressionLexer.COMMA) {
                args.token(next());
                args.add(expr());
            }
            // The ArgList spans from the first argument's start to the last argument's stop, so
            // the commas fall inside it but the parentheses do not.
            call.args = call.add(args.span(first.start, ((Expr) args.items().getLast()).stop));
        }
        // The call spans from the name to ')', and the DefaultExpr wrapper copies that span.
        call.span(call.name, expect(call, ExpressionLexer.RPAREN, "')'"));
        DefaultExpr node = new DefaultExpr();
        node.add(call);
        return node.span(call.start, call.stop);
    }

    /**
     * Children are added as left, operator, right so that visitChildren and index-based lookups
     * see source order; left was built earlier without a parent and is adopted here.
     */
    private <E extends Binary> E binary(E node, Expr left, Token op, Expr right) {
        node.left = node.add(left);
        node.op = op;
        node.token(op);
        node.right = node.add(right);
        // The span covers both operands, so in a * b + c the AdditionExpr runs from a through c.
        return node.span(left.start, right.stop);
    }

    private Token next() {
        Token token = _input.LT(1);
        // At EOF nothing is consumed and EOF itself is returned, so repeated calls there keep
        // yielding the same token instead of running past the end.
        if (token.getType() != Token.EOF) {
            _input.consume();
        }
        return token;
    }

    /** Takes the expected token into node, or reports it missing and gives the last token. */
    private Token expect(Node node, int type, String display) {
        if (_input.LA(1) == type) {
            Token token = next();
            node.token(token);
            return token;
        }
        error("missing " + display + " at " + show(_input.LT(1)));
        // LT(-1) is the last consumed token, letting the span end on real input; it is null before
        // anything has been consumed, hence the fallback.
        Token last = _input.LT(-1);
        return last == null ? _input.LT(1) : last;
    }

    private void error(String message) {
        // Reports at the current token with no recognition exception; Parser counts each report,
        // so getNumberOfSyntaxErrors tells callers whether any error occurred.
        notifyErrorListeners(_input.LT(1), message, null);
    }

    private static String show(Token token) {
        return token.getType() == Token.EOF ? "<EOF>" : "'" + token.getText() + "'";
    }

    /** Builds children in source order; tokens become terminal nodes. */
    abstract static class Node extends ParserRuleContext {

        <C extends ParserRuleContext> C add(C child) {
            // The parent is set before the child joins the list, and the same instance comes back
            // so a caller can store it in one step, as in node.left = node.add(left).
            child.setParent(this);
            addAnyChild(child);
            return child;
        }

        void token(Token token) {
            // Tokens are wrapped as TerminalNodeImpl with this node as parent, so terminals and
            // rule children share one children list in source order.
            TerminalNodeImpl node = new TerminalNodeImpl(token);
            node.setParent(this);
            addAnyChild(node);
        }

        <C extends Node> C span(Token first, Token last) {
            // The cast is unchecked: the caller's expected type is not checked here, only where
            // the result is used.
            start = first;
            stop = last;
            return (C) this;
        }
    }

    /** Base of every expression node. */
    public abstract static class Expr extends Node {

        @Override
        public int getRuleIndex() {
            // Every expression node reports the expr rule unless it overrides this, as ParenExpr
            // does.
            return 1;
        }
    }

    /** Base of the binary operators. */
    public abstract static class Binary extends Expr {
        /**
         * Filled by binary(); the same objects are also the node's children.
         */
        public Expr left;
        public Expr right;
        public Token op;
    }

    /** Base of the prefix operators. */
    public abstract static class Unary extends Expr {
        /**
         * Set by unary(); also the node's last child.
         */
        Expr operand;

        public Expr expression() {
            return operand;
        }
    }

    /** The whole input: one expression and EOF. */
    public static class ParenExpr extends Expr {

        @Override
        public int getRuleIndex() {
            return 0;
        }

        /**
         * Takes the first Expr child, the inner expression; the trailing EOF or extraneous token
         * is a terminal and is skipped.
         */
        public Expr inner() {
            return getRuleContext(Expr.class, 0);
        }

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            // NodeVisitor gets the node through visitNode, and any other visitor just walks the
            // children; the other overrides of accept repeat this, apart from RootExpr and
            // StatementExpr.
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '(' expr ')' */
    public static class DirectExpr extends Expr {
        Expr expression;

        /**
         * Read from the field set by primary rather than from the children.
         */
        public Expr inner() {
            return expression;
        }

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** A function call used as an expression. */
    public static class DefaultExpr extends Expr {

        /**
         * The wrapped ExprListExpr is the only child.
         */
        public ExprListExpr call() {
            return getRuleContext(ExprListExpr.class, 0);
        }

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** name '(' args? ')' */
    public static class ExprListExpr extends Node {
        /**
         * Same token as the first terminal child.
         */
        public Token name;
        /**
         * Null when the call has no arguments.
         */
        public ArgList args;

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** expr (',' expr)* */
    public static class ArgList extends Node {

        @Override
        public int getRuleIndex() {
            return 2;
        }

        /**
         * Only the argument expressions, in order; the comma terminals are left out.
         */
        public List<Expr> items() {
            return getRuleContexts(Expr.class);
        }

        /**
         * The index counts arguments only, so item(1) is the second argument even though a comma
         * precedes it.
         */
        public Expr item(int i) {
            return getRuleContext(Expr.class, i);
        }
    }

    /** INTEGER | DECIMAL */
    public static class NumberContext extends Node {

        @Override
        public int getRuleIndex() {
            return 3;
        }

        /**
         * Exactly one of integer() and decimal() is non-null, matching the token primary saw.
         */
        public TerminalNode integer() {
            return getToken(ExpressionLexer.INTEGER, 0);
        }

        public TerminalNode decimal() {
            return getToken(ExpressionLexer.DECIMAL, 0);
        }
    }

    /** A variable. */
    public static class IdentifierExpr extends Expr {

        /**
         * The variable's name token, also the node's start and stop.
         */
        public TerminalNode IDENTIFIER() {
            return getToken(ExpressionLexer.IDENTIFIER, 0);
        }

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** A number. */
    public static class LiteralExpr extends Expr {

        /**
         * Null for the placeholder primary builds on a syntax error.
         */
        public NumberContext number() {
            return getRuleContext(NumberContext.class, 0);
        }

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** true | false */
    public static class BooleanExpr extends Expr {

        /**
         * No accessor exists; the single terminal child, also the start token, is TRUE or FALSE.
         */
        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '-' expr */
    public static class ChildExpr extends Unary {

        /**
         * Built by unary() for a prefix minus; the operand is read through expression().
         */
        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '!' expr */
    public static class NotExpr extends Unary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** condition '?' whenTrue ':' whenFalse */
    public static class ConditionalExpr extends Expr {
        /**
         * All three are also children, separated by the '?' terminal and, when present, the ':'
         * terminal.
         */
        public Expr condition;
        public Expr whenTrue;
        public Expr whenFalse;

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '*' multiply */
    public static class AndExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '/' divide */
    public static class MultiplicationExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '%' modulo */
    public static class DivisionExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '+' add */
    public static class AdditionExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** binary '-' subtract */
    public static class CastExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '>' */
    public static class EqualityExpr2 extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '>=' */
    public static class LessThanExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '<' */
    public static class ComparisonExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '<=' */
    public static class InequalityExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '==' */
    public static class FunctionExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '!=' */
    public static class CallExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '&&' */
    public static class EqualityExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** '||' */
    public static class IdentityExpr extends Binary {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitNode(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** Only named by the visitors and listeners; the parser never builds it. */
    public static class RootExpr extends Expr {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            // Unlike the other nodes, this reaches NodeVisitor through visitTopLevel.
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitTopLevel(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }

    /** Only named by the visitors and listeners; the parser never builds it. */
    public static class StatementExpr extends Expr {

        @Override
        public <T> T accept(ParseTreeVisitor<? extends T> v) {
            // Dispatches to visitTopLevel, as RootExpr does.
            return v instanceof NodeVisitor ? ((NodeVisitor<? extends T>) v).visitTopLevel(this) : v.visitChildren(this);
        }
        @Override
        public void enterRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.enterNode(this); }
        @Override
        public void exitRule(ParseTreeListener l) { if (l instanceof NodeListener n) n.exitNode(this); }
    }
}
