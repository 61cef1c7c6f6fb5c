package ocr;

import com.stark.imgocr.api.OcrClient;

/**
 * Holder of the OCR client shared by the screens that recognise text.
 */
public class ImgOcrEntry {

    /**
     * This is null until some caller assigns it, so readers must not assume it is set.
     */
    public static OcrClient ocrClient;
}
