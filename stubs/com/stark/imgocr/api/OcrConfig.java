// Stand-in for the OCR SDK's OcrConfig (backend settings; the local tesseract backend needs no key).
package com.stark.imgocr.api;

/**
 * Backend type and the cloud key/secret (kept, unused by the local tesseract backend).
 */
public class OcrConfig {
    public final int type;
    public final String appKey;
    public final String appSecret;

    public OcrConfig(int type, String appKey, String appSecret) {
        this.type = type;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
