package app.query.translate;

import java.math.BigInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An integer constant argument of a call, with the variable named by the call's first argument.
 */
public record FunctionArg(@NotNull BigInteger value, @Nullable String columnName) {
}
