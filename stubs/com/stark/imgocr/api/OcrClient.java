// Stand-in for the OCR SDK's OcrClient: the cloud OCR is replaced by the local `tesseract` command.
package com.stark.imgocr.api;

import android.graphics.Bitmap;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Recognises text by writing the bitmap to a temp PNG and running {@code tesseract in.png stdout}.
 */
public class OcrClient {
    private final OcrConfig config;

    public OcrClient(OcrConfig config) {
        this.config = config;
    }

    /** Blocking; one Word per non-blank output line. language null = tesseract's default. */
    public List<OcrRetBean.Word> recognize(Bitmap bitmap, String language) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        File err = File.createTempFile("ocr", ".err");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("cannot encode the image");
            }
            List<String> cmd = new ArrayList<>();
            cmd.add("tesseract");
            cmd.add(png.getPath());
            cmd.add("stdout");
            if (language != null) {
                cmd.add("-l");
                cmd.add(language);
            }
            Process process = new ProcessBuilder(cmd).redirectError(err).start();
            String text;
            try (InputStream in = process.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed: " + new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8).trim());
            }
            List<OcrRetBean.Word> words = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) words.add(new OcrRetBean.Word(line.trim()));
            }
            return words;
        } finally {
            png.delete();
            err.delete();
        }
    }
}
