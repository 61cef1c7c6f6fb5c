package callback;

import androidx.annotation.Nullable;

/**
 * Result of a background job: whether it worked, a message for the user, and the data (null on
 * failure).
 */
public interface ProcessResultCallback<T> {
    /**
     * Callers should branch on isSuccess, not on whether data is null.
     */
    void onResult(boolean isSuccess, String msg, @Nullable T data);
}
