/*
 * Base for expressions that report SCALAR kind and produce a Value when evaluate is called.
 */
package expr.types;

import org.jetbrains.annotations.NotNull;

public abstract class ScalarExpression implements Expression {
    @Override
    @NotNull
    public ExpressionKind getKind() {
        return ExpressionKind.SCALAR;
    }

    @NotNull
    public abstract Value evaluate();
}
