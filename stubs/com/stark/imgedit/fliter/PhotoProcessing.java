// Stand-in for the image-edit SDK's PhotoProcessing (native filters), done in plain Java.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Filters applied in place on a mutable ARGB_8888 bitmap. Index order = R.array.filters:
 * 0 original, 1 Instafix, 2 Ansel, 3 Testino, 4 XPro, 5 Retro, 6 black &amp; white, 7 sepia,
 * 8 Cyano, 9 Georgia, 10 Sahara, 11 HDR.
 */
public class PhotoProcessing {

    public static Bitmap a(Bitmap bitmap, int filterIndex) {
        return processImage(bitmap, filterIndex);
    }

    public static Bitmap processImage(Bitmap bitmap, int filterIndex) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        ColorMatrix cm = new ColorMatrix();
        switch (filterIndex) {
            case 1: // Instafix: livelier colours, a little more contrast
                cm.setSaturation(1.3f);
                cm.postConcat(contrast(1.15f));
                break;
            case 2: // Ansel: hard black and white
                cm.setSaturation(0f);
                cm.postConcat(contrast(1.6f));
                break;
            case 3: // Testino: warm, saturated, punchy
                cm.setSaturation(1.4f);
                cm.postConcat(contrast(1.25f));
                cm.postConcat(scale(1.1f, 1.0f, 0.85f, 0f, 0f, 0f));
                break;
            case 4: // XPro: cross process, yellow highlights and blue shadows
                cm.postConcat(contrast(1.35f));
                cm.postConcat(scale(1.1f, 1.05f, 0.8f, 0f, 0f, 40f));
                break;
            case 5: // Retro: faded and yellowed
                cm.setSaturation(0.6f);
                cm.postConcat(contrast(0.75f));
                cm.postConcat(scale(1.05f, 1.0f, 0.8f, 20f, 15f, 0f));
                break;
            case 6: // black and white
                cm.setSaturation(0f);
                break;
            case 7: // sepia
                cm.setSaturation(0f);
                cm.postConcat(scale(1.07f, 0.74f, 0.43f, 0f, 0f, 0f));
                break;
            case 8: // Cyano: cyanotype blue
                cm.setSaturation(0f);
                cm.postConcat(scale(0.55f, 0.85f, 1.0f, 0f, 10f, 40f));
                break;
            case 9: // Georgia: bright, soft and warm
                cm.postConcat(contrast(0.9f));
                cm.postConcat(scale(1.1f, 1.05f, 0.95f, 20f, 15f, 5f));
                break;
            case 10: // Sahara: washed out, sandy
                cm.setSaturation(0.5f);
                cm.postConcat(scale(1.05f, 1.0f, 0.8f, 25f, 20f, 5f));
                break;
            case 11: // HDR: local contrast boost
                localContrast(px, w, h, Math.max(2, Math.min(w, h) / 40), 1.2f);
                cm.setSaturation(1.15f);
                break;
            default: // 0: original
                return bitmap;
        }
        apply(px, cm.getArray());
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Skin smoothing (blur blended where the surface is even) and whitening (log curve).
     * Both values are seek-bar levels 0..100.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, float smooth, float white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float s = Math.max(0f, Math.min(smooth, 100f)) / 100f;
        if (s > 0f) {
            int[] blur = blur(px, w, h, Math.max(1, Math.round(s * Math.min(w, h) / 60f)));
            for (int i = 0; i < px.length; i++) {
                int p = px[i], q = blur[i];
                int diff = Math.abs(lum(p) - lum(q));
                float k = s * Math.max(0f, 1f - diff / 48f);
                px[i] = (p & 0xFF000000)
                        | mix(p >> 16 & 0xFF, q >> 16 & 0xFF, k) << 16
                        | mix(p >> 8 & 0xFF, q >> 8 & 0xFF, k) << 8
                        | mix(p & 0xFF, q & 0xFF, k);
            }
        }
        float wt = Math.max(0f, Math.min(white, 100f)) / 100f;
        if (wt > 0f) {
            double beta = 1 + wt * 4;
            int[] lut = new int[256];
            for (int v = 0; v < 256; v++) {
                lut[v] = (int) Math.round(255 * Math.log(v / 255.0 * (beta - 1) + 1) / Math.log(beta));
            }
            for (int i = 0; i < px.length; i++) {
                int p = px[i];
                px[i] = (p & 0xFF000000) | lut[p >> 16 & 0xFF] << 16 | lut[p >> 8 & 0xFF] << 8 | lut[p & 0xFF];
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static ColorMatrix contrast(float c) {
        float t = 128f * (1f - c);
        return new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix scale(float r, float g, float b, float tr, float tg, float tb) {
        return new ColorMatrix(new float[]{r, 0, 0, 0, tr, 0, g, 0, 0, tg, 0, 0, b, 0, tb, 0, 0, 0, 1, 0});
    }

    private static void apply(int[] px, float[] m) {
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            int r = p >> 16 & 0xFF, g = p >> 8 & 0xFF, b = p & 0xFF;
            px[i] = (p & 0xFF000000)
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[4]) << 16
                    | clamp(m[5] * r + m[6] * g + m[7] * b + m[9]) << 8
                    | clamp(m[10] * r + m[11] * g + m[12] * b + m[14]);
        }
    }

    /** Unsharp mask with a wide radius: p + amount * (p - blur). */
    private static void localContrast(int[] px, int w, int h, int radius, float amount) {
        int[] blur = blur(px, w, h, radius);
        for (int i = 0; i < px.length; i++) {
            int p = px[i], q = blur[i];
            px[i] = (p & 0xFF000000)
                    | clamp((p >> 16 & 0xFF) + amount * ((p >> 16 & 0xFF) - (q >> 16 & 0xFF))) << 16
                    | clamp((p >> 8 & 0xFF) + amount * ((p >> 8 & 0xFF) - (q >> 8 & 0xFF))) << 8
                    | clamp((p & 0xFF) + amount * ((p & 0xFF) - (q & 0xFF)));
        }
    }

    /** Separable box blur (RGB; alpha kept), edges clamped. */
    private static int[] blur(int[] src, int w, int h, int r) {
        int[] tmp = new int[src.length], out = new int[src.length];
        boxPass(src, tmp, w, h, r, 1, w);
        boxPass(tmp, out, h, w, r, w, 1);
        return out;
    }

    // lines of length len, count lines; step = index step along a line, lineStep = step between lines
    private static void boxPass(int[] in, int[] out, int len, int count, int r, int step, int lineStep) {
        int n = 2 * r + 1;
        for (int l = 0; l < count; l++) {
            int base = l * lineStep;
            int sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int p = in[base + Math.max(0, Math.min(len - 1, k)) * step];
                sr += p >> 16 & 0xFF; sg += p >> 8 & 0xFF; sb += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                int idx = base + i * step;
                out[idx] = (in[idx] & 0xFF000000) | (sr / n) << 16 | (sg / n) << 8 | (sb / n);
                int pOut = in[base + Math.max(0, i - r) * step];
                int pIn = in[base + Math.min(len - 1, i + r + 1) * step];
                sr += (pIn >> 16 & 0xFF) - (pOut >> 16 & 0xFF);
                sg += (pIn >> 8 & 0xFF) - (pOut >> 8 & 0xFF);
                sb += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static int lum(int p) {
        return ((p >> 16 & 0xFF) * 299 + (p >> 8 & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
    }

    private static int mix(int a, int b, float k) {
        return Math.round(a + (b - a) * k);
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
    }
}
