// Stand-in for the maker's cloud APIs stark.common.apis.ApiManager: no server here, answers are computed on the device from the given bitmap.
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import callback.ProcessResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgCarRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.apis.base.ImgRet;

public class ApiManager {

    private static final ImgApi IMG_API = new ImgApi();
    private static final VisionAiApi VISION_AI_API = new VisionAiApi();

    public static ImgApi imgApi() {
        return IMG_API;
    }

    public static VisionAiApi visionAiApi() {
        return VISION_AI_API;
    }

    /** Runs work off the main thread and reports on the main thread (null result = failure), unless the owner is gone. */
    private static <T> void run(LifecycleOwner owner, Callable<T> work, String okMsg, String failMsg, ProcessResultCallback<T> callback) {
        Schedulers.io().scheduleDirect(() -> {
            T data = null;
            try {
                data = work.call();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            T result = data;
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(result != null, result != null ? okMsg : failMsg, result);
                }
            });
        });
    }

    /** Image recognition: guesses named after the image's main colours, best first, scored by their share of the pixels. */
    public static class ImgApi {
        private static final String[] COLOR_NAMES = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "灰色", "黑色"};

        public void identifyPlant(LifecycleOwner owner, Bitmap bitmap, ProcessResultCallback<List<ImgPlantRet>> callback) {
            run(owner, () -> identify(bitmap, "植物", ImgPlantRet::new), "识别成功", "识别失败", callback);
        }

        public void identifyAnimal(LifecycleOwner owner, Bitmap bitmap, ProcessResultCallback<List<ImgAnimalRet>> callback) {
            run(owner, () -> identify(bitmap, "动物", ImgAnimalRet::new), "识别成功", "识别失败", callback);
        }

        public void identifyCar(LifecycleOwner owner, Bitmap bitmap, ProcessResultCallback<List<ImgCarRet>> callback) {
            run(owner, () -> identify(bitmap, "车辆", ImgCarRet::new), "识别成功", "识别失败", callback);
        }

        private static <R extends ImgRet> List<R> identify(Bitmap bitmap, String kind, Callable<R> maker) throws Exception {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int step = Math.max(1, Math.max(w, h) / 64);
            int[] count = new int[COLOR_NAMES.length];
            long[][] sum = new long[COLOR_NAMES.length][3];
            float[] hsv = new float[3];
            int total = 0;
            for (int y = 0; y < h; y += step) {
                for (int x = 0; x < w; x += step) {
                    int c = bitmap.getPixel(x, y);
                    Color.colorToHSV(c, hsv);
                    int bucket;
                    if (hsv[2] < 0.2f) {
                        bucket = 9;
                    } else if (hsv[1] < 0.15f) {
                        bucket = hsv[2] > 0.8f ? 7 : 8;
                    } else {
                        float hue = hsv[0];
                        bucket = hue < 15 || hue >= 345 ? 0 : hue < 45 ? 1 : hue < 70 ? 2 : hue < 170 ? 3 : hue < 200 ? 4 : hue < 260 ? 5 : 6;
                    }
                    count[bucket]++;
                    sum[bucket][0] += Color.red(c);
                    sum[bucket][1] += Color.green(c);
                    sum[bucket][2] += Color.blue(c);
                    total++;
                }
            }
            if (total == 0) {
                return null;
            }
            List<R> list = new ArrayList<>();
            while (true) {
                int best = -1;
                for (int i = 0; i < count.length; i++) {
                    if (count[i] > 0 && (best < 0 || count[i] > count[best])) {
                        best = i;
                    }
                }
                if (best < 0) {
                    return list;
                }
                R ret = maker.call();
                ret.name = COLOR_NAMES[best] + kind;
                ret.score = count[best] / (double) total;
                int avg = Color.rgb((int) (sum[best][0] / count[best]), (int) (sum[best][1] / count[best]), (int) (sum[best][2] / count[best]));
                ret.baike_info.description = String.format(Locale.getDefault(), "图片主色为%s（#%06X），约占画面的%.0f%%",
                        COLOR_NAMES[best], avg & 0xFFFFFF, ret.score * 100);
                list.add(ret);
                count[best] = 0;
            }
        }
    }

    /** Photo effects done with colour matrices and 3x3 convolutions on the pixels. */
    public static class VisionAiApi {

        /** Auto-contrast: stretches the 1%-99% luminance range to full range, slightly more saturated. */
        public void repairOldPhoto(LifecycleOwner owner, Bitmap bitmap, ProcessResultCallback<Bitmap> callback) {
            run(owner, () -> {
                int[] hist = new int[256];
                int[] p = pixels(bitmap);
                for (int c : p) {
                    hist[(Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000]++;
                }
                int lo = 0, hi = 255, acc = 0;
                while (lo < 254 && (acc += hist[lo]) < p.length / 100) {
                    lo++;
                }
                acc = 0;
                while (hi > lo + 1 && (acc += hist[hi]) < p.length / 100) {
                    hi--;
                }
                float scale = 255f / (hi - lo);
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(1.2f);
                cm.postConcat(new ColorMatrix(new float[]{scale, 0, 0, 0, -lo * scale, 0, scale, 0, 0, -lo * scale,
                        0, 0, scale, 0, -lo * scale, 0, 0, 0, 1, 0}));
                return applyMatrix(bitmap, p, cm);
            }, "处理成功", "处理失败", callback);
        }

        /** age >= 50: grey, sepia and flatter; younger: softened and brightened. */
        public void ageGeneration(LifecycleOwner owner, Bitmap bitmap, Integer age, ProcessResultCallback<Bitmap> callback) {
            run(owner, () -> {
                ColorMatrix cm = new ColorMatrix();
                if (age != null && age >= 50) {
                    cm.setSaturation(0);
                    cm.postConcat(contrast(0.85f));
                    ColorMatrix sepia = new ColorMatrix();
                    sepia.setScale(1.07f, 0.95f, 0.78f, 1f);
                    cm.postConcat(sepia);
                    return applyMatrix(bitmap, pixels(bitmap), cm);
                }
                cm.set(new float[]{1.1f, 0, 0, 0, 12, 0, 1.1f, 0, 0, 12, 0, 0, 1.1f, 0, 12, 0, 0, 0, 1, 0});
                Bitmap soft = convolve(bitmap, new float[]{1, 1, 1, 1, 1, 1, 1, 1, 1}, 9);
                return applyMatrix(soft, pixels(soft), cm);
            }, "处理成功", "处理失败", callback);
        }

        /** Sharpen, then more contrast. */
        public void enhancePhoto(LifecycleOwner owner, Bitmap bitmap, ProcessResultCallback<Bitmap> callback) {
            run(owner, () -> {
                Bitmap sharp = convolve(bitmap, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 1);
                return applyMatrix(sharp, pixels(sharp), contrast(1.15f));
            }, "处理成功", "处理失败", callback);
        }

        /** Gaussian smoothing, then brighter and a little warmer. */
        public void facePretty(LifecycleOwner owner, Bitmap bitmap, ProcessResultCallback<Bitmap> callback) {
            run(owner, () -> {
                Bitmap smooth = convolve(bitmap, new float[]{1, 2, 1, 2, 4, 2, 1, 2, 1}, 16);
                ColorMatrix cm = new ColorMatrix(new float[]{1.08f, 0, 0, 0, 18, 0, 1.06f, 0, 0, 15, 0, 0, 1.05f, 0, 12, 0, 0, 0, 1, 0});
                return applyMatrix(smooth, pixels(smooth), cm);
            }, "处理成功", "处理失败", callback);
        }

        private static ColorMatrix contrast(float c) {
            float t = 128 * (1 - c);
            return new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
        }

        private static int[] pixels(Bitmap bitmap) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] p = new int[w * h];
            bitmap.getPixels(p, 0, w, 0, 0, w, h);
            return p;
        }

        private static int clamp(float v) {
            return v < 0 ? 0 : v > 255 ? 255 : (int) v;
        }

        private static Bitmap applyMatrix(Bitmap src, int[] p, ColorMatrix cm) {
            float[] m = cm.getArray();
            int[] out = new int[p.length];
            for (int i = 0; i < p.length; i++) {
                int c = p[i];
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c), a = Color.alpha(c);
                out[i] = Color.argb(clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]),
                        clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]),
                        clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]),
                        clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]));
            }
            return Bitmap.createBitmap(out, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        }

        /** 3x3 convolution of the colour channels (edges clamped), kernel divided by div; alpha kept. */
        private static Bitmap convolve(Bitmap src, float[] k, float div) {
            int w = src.getWidth(), h = src.getHeight();
            int[] p = pixels(src);
            int[] out = new int[p.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    float r = 0, g = 0, b = 0;
                    for (int j = -1; j <= 1; j++) {
                        int yy = Math.min(h - 1, Math.max(0, y + j));
                        for (int i = -1; i <= 1; i++) {
                            int c = p[yy * w + Math.min(w - 1, Math.max(0, x + i))];
                            float kv = k[(j + 1) * 3 + i + 1];
                            r += kv * Color.red(c);
                            g += kv * Color.green(c);
                            b += kv * Color.blue(c);
                        }
                    }
                    out[y * w + x] = Color.argb(Color.alpha(p[y * w + x]), clamp(r / div), clamp(g / div), clamp(b / div));
                }
            }
            return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        }
    }
}
