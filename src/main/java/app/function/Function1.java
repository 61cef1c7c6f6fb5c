/*
 * Function type with one parameter P1 whose invoke returns R.
 */
package app.function;

import app.lambda.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
