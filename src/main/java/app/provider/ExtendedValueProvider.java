/*
 * Marker subtype of ValueProvider that adds no members of its own.
 */
package app.provider;

public interface ExtendedValueProvider extends ValueProvider {
}
