/*
 * Contract for a translation backend: translates the text from src to dst language and reports a
 * TranslateRet through callback, given a lifecycle owner.
 */
package app.translate2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import callback.ProcessResultCallback;

import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public interface Translator {
    void translate(LifecycleOwner owner, @NonNull String from,
                   @NonNull LanCode src, @NonNull LanCode dst,
                   ProcessResultCallback<TranslateRet> callback);
}
