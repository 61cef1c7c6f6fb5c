package app.lambda;

// Marker super-interface of app.function.Function0..Function12 (as kotlin.Function<R>)
public interface Function<R> {
}
