/*
 * Abstract base for window-producing expressions: it fixes the kind to WINDOW and has subclasses
 * report element count, elements and element type.
 */
package expr.types;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class WindowExpression implements Expression {

    @Override
    @NotNull
    public ExpressionKind getKind() {
        return ExpressionKind.WINDOW;
    }
    
    public abstract int size();
    
    @NotNull
    public abstract List<Value> getElements();
    
    @NotNull
    public abstract ValueType getElementType();
}
