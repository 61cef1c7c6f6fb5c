// Stand-in for the OCR SDK's OcrCallback (recognition result, delivered on the main thread).
package com.stark.imgocr.api;

/**
 * text = whole recognised text (null on failure), msg = message for the user,
 * result = the recognised lines (List of OcrRetBean.Word), null on failure.
 */
public interface OcrCallback<T> {
    void onResult(String text, String msg, T result);
}
