// Stand-in for the OCR SDK's OcrRetBean (recognition result).
package com.stark.imgocr.api.bean;

import java.util.List;

/**
 * The recognised lines (null on failure) and a message.
 */
public class OcrRetBean {
    public List<Word> words;
    public String msg;

    /** One recognised line. */
    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
