/*
 * Single-method contract for any object that reports an int through getValue.
 */
package app.provider;

public interface ValueProvider {
    public abstract int getValue();
}
