// Stand-in for the OCR SDK's OcrTask (runs recognition in the background, answers on the main thread).
package com.stark.imgocr.api;

import android.graphics.Bitmap;

import com.stark.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * For RxUtil.create: recognises the bitmap with the client, then calls the callback with
 * (text, message, List of OcrRetBean.Word); on failure (null, error message, null).
 */
public class OcrTask implements RxUtil.Callback<OcrRetBean> {
    private final OcrClient client;
    private final Bitmap bitmap;
    private final String language;
    private final OcrCallback callback;

    /** language: tesseract language code, null for the default. */
    public OcrTask(OcrClient client, Bitmap bitmap, String language, OcrCallback callback) {
        this.client = client;
        this.bitmap = bitmap;
        this.language = language;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<OcrRetBean> emitter) {
        OcrRetBean ret = new OcrRetBean();
        try {
            if (bitmap == null) throw new IllegalArgumentException("no image to recognise");
            ret.words = client.recognize(bitmap, language);
            ret.msg = ret.words.isEmpty() ? "no text recognised" : "ok";
        } catch (Exception e) {
            ret.msg = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        emitter.onNext(ret);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(OcrRetBean ret) {
        if (callback == null) return;
        if (ret.words == null) {
            callback.onResult(null, ret.msg, null);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (OcrRetBean.Word w : ret.words) {
            text.append(text.length() > 0 ? "\n" : "").append(w.getWords());
        }
        callback.onResult(text.toString(), ret.msg, ret.words);
    }
}
