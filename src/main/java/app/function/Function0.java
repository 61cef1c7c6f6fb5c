/*
 * Function type with no parameters whose invoke computes an R.
 */
package app.function;

import app.lambda.Function;

public interface Function0<R> extends Function<R> {
    R invoke();
}
