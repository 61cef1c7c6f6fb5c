/*
 * Keeps one untyped value whose kind is fixed by the constructor used. Each method casts that
 * value to the kind it expects, so calling a method on the wrong kind throws ClassCastException.
 * The float form is a 3x3 row-major matrix in nine slots. inverse treats it as scale plus
 * translation and returns a new holder, leaving this one unchanged.
 */
package app.util;

import android.util.Base64;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;

import okhttp3.Route;

import kotlin.jvm.internal.Intrinsics;

// Holds a 3x3 float matrix, a route set, a stack or raw bytes, depending on how it was built
public class MultiHolder {
    public Object value;

    /**
     * An id of 2 gives the nine-float matrix, 3 gives a LinkedHashSet, and any other id gives a
     * Stack.
     */
    public MultiHolder(int id) {
        switch (id) {
            case 2:
                this.value = new float[9];
                return;
            case 3:
                this.value = new LinkedHashSet();
                return;
            default:
                this.value = new Stack();
                return;
        }
    }

    public MultiHolder(byte[] bytes) {
        this.value = bytes;
    }

    public MultiHolder(float[] values) {
        this(2);
        int i = 0;
        // More than nine values throws ArrayIndexOutOfBoundsException; with fewer, the trailing
        // slots stay 0.
        for (float f : values) {
            ((float[]) this.value)[i] = f;
            i++;
        }
    }

    /**
     * One line without trailing '='.
     */
    public String encodeBase64() {
        return Base64.encodeToString((byte[]) this.value, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public boolean isStackEmpty() {
        return ((Stack) this.value).isEmpty();
    }

    /**
     * The lock is this holder; the set itself is an unsynchronized LinkedHashSet.
     */
    public synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((Set) this.value).remove(route);
    }

    public float[] copyFloats() {
        float[] copy = new float[9];
        // Needs the float form with at least nine entries, otherwise arraycopy throws.
        System.arraycopy(this.value, 0, copy, 0, 9);
        return copy;
    }

    public MultiHolder inverse() {
        // Works on a copy, so the source matrix in value is never modified.
        float[] result = new MultiHolder(copyFloats()).copyFloats();
        float m11 = result[0];
        float m22 = result[4];
        result[0] = 1.0f / m11;
        result[1] = 0.0f;
        float[] matrix = (float[]) this.value;
        // Only the scale terms at 0 and 4 and the translations at 2 and 5 are used. For example,
        // [2,0,4, 0,5,10, 0,0,1] gives [0.5,0,-2, 0,0.2,-2, 0,0,1].
        result[2] = (matrix[2] / m11) * -1.0f;
        result[3] = 0.0f;
        result[4] = 1.0f / m22;
        result[5] = (matrix[5] / m22) * -1.0f;
        result[6] = 0.0f;
        result[7] = 0.0f;
        result[8] = 1.0f;
        return new MultiHolder(result);
    }

}
