/*
 * Wraps another ProcessResultCallback so that a translation result with non-empty text is
 * serialized into TranslationCache under cacheKey before it is forwarded. Failed or empty results
 * are still forwarded, just not cached.
 */
package app.translate2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import callback.ProcessResultCallback;
import app.support.TranslateResultMapper;
import app.support.TranslationCache;

import stark.common.other.bean.TranslateRet;

public class TranslateResultCallback implements ProcessResultCallback {

    public final String cacheKey;
    public final ProcessResultCallback callback;

    public TranslateResultCallback(TranslateApiManager translateApiManager, String cacheKey, ProcessResultCallback callback) {
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean b, String s, @Nullable Object o) {
        // o must be a TranslateRet or null, otherwise this cast throws ClassCastException.
        TranslateRet ret = (TranslateRet) o;
        if (ret != null && !TextUtils.isEmpty(ret.getResult())) {
            // Caching happens before forwarding, so the wrapped callback can already read the
            // entry.
            TranslationCache.put(cacheKey, TranslateResultMapper.serialize(ret));
        }
        // With a null callback the result is only cached.
        if (this.callback != null) {
            this.callback.onResult(b, s, ret);
        }
    }

}
