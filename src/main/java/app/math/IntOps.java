/*
 * Subtracts one from an int; a zero input throws NullPointerException.
 */
package app.math;

public class IntOps {
    public static int decrement(int value) {
        if (value == 0) throw null;
        return value - 1;
    }
}
