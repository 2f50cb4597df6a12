/*
 * Exposes validation, parsing, evaluation and type checking of expressions through one injectable
 * singleton. parse builds an ExpressionParser and wraps it, with its text, in a ParsedExpression.
 * evaluate and typeCheck then run against that object using the single FunctionRegistry this
 * service owns. validate only reports syntax errors and builds nothing.
 */
package app.query.translate;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import expr.types.Expression;
import expr.types.Value;
import heu.functions.FunctionRegistry;

@Singleton
public class ExpressionService {

    private final @NotNull Logger logger = LoggerFactory.getLogger(ExpressionService.class);
    /**
     * A single registry, filled with defaults in the constructor, is shared by every evaluate and
     * typeCheck call made through this service.
     */
    private final @NotNull FunctionRegistry functionRegistry = new FunctionRegistry();

    @Inject public ExpressionService() {
        this.functionRegistry.registerDefaults();
    }

    public @NotNull Optional<@NotNull List<@NotNull SyntaxError>> validate(@NotNull String expression) {
        if (logger.isTraceEnabled()) {
            logger.trace("Validate expression {}", expression);
        }
        return ExpressionParser.validate(expression);
    }

    /**
     * Throws IllegalArgumentException from the ExpressionParser constructor when the text has
     * syntax errors. Calling validate first returns those errors as a list instead.
     */
    public final @NotNull ParsedExpression parse(@NotNull String expression) {

        if (logger.isTraceEnabled()) {
            logger.trace("Create AST for expression {}", expression);
        }

        // create the expression tree
        var parser = new ExpressionParser(expression);
        return new ParsedExpression(expression, parser);
    }

    public final @NotNull Value evaluate(
            @NotNull ParsedExpression parsed,
            @NotNull Map<String, Expression> variables) {

        if (logger.isTraceEnabled()) {
            logger.trace("Evaluate expression {}", parsed.getExpression());
        }
        return parsed.evaluate(variables, this.functionRegistry);
    }

    public final @NotNull CallResult typeCheck(
            @NotNull ParsedExpression parsed,
            @NotNull Map<String, ColumnSpec> columns) {

        if (logger.isTraceEnabled()) {
            logger.trace("Check types for expression {}", parsed.getExpression());
        }
        return parsed.typeCheck(columns, this.functionRegistry);
    }
}
