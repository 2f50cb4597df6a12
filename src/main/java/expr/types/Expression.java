/*
 * Contract for expression nodes, each reporting whether it yields a scalar or a window.
 */
package expr.types;

import org.jetbrains.annotations.NotNull;

public interface Expression {

    @NotNull
    ExpressionKind getKind();
}
