/*
 * Static helpers of several unrelated kinds: AES/CBC text encryption with hex output and its
 * inverse, reading and storing a trade token from an SDK result string, EXIF orientation to
 * degrees, boxing primitive classes, small list and int-range builders, and chunked logcat output.
 * encrypt and decrypt share getIv for their IV, and both swallow every exception and return null.
 * saveTradeToken builds on parseTradeToken. The class has no fields, so the methods share no state
 * and need no call order.
 */
package app.util2;

import android.content.Context;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import app.codec.Base64Codec;
import app.codec.EncodingUtils;
import app.collections.ArrayAsCollection;
import app.collections.EmptyList;
import app.log.LogUtils;
import app.prefs.PrefUtils;
import app.ranges.IntProgression;
import app.ranges.IntRange;
import app.reflect.TypeClass;
import app.runtime.ClassContainer;
import app.runtime.NullChecks;
import app.sdk.SdkContext;
import app.stats.Statistics;
import app.text.StringSearch;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {

    /**
     * IV used by both encrypt and decrypt; if decoding throws, a new 16-byte array is returned,
     * the AES block size that CBC requires for its IV.
     */
    public static byte[] getIv() {
        try {
            return Base64Codec.decode(EncodingUtils.decode("".getBytes("UTF-8"),
                    2));
        } catch (Exception e) {
            return new byte[16];
        }
    }

    /**
     * Encrypts the string's bytes (platform default charset) with AES/CBC/PKCS5Padding and returns
     * the ciphertext as uppercase hex, two characters per byte; any exception, for example from a
     * null str or from cipher setup, is swallowed and yields null.
     */
    public static String encrypt(String str) {
        byte[] result = null;
        try {
            byte[] bSecret = Base64Codec.decode(new byte[]{});
            byte[] bData = str.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(bSecret,
                    "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = getIv();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE,
                    skeySpec,
                    ivParameterSpec);
            result = cipher.doFinal(bData);
        } catch (Exception e) {
            // ignore
        }
        if (result != null) {
            final String hexes = "0123456789ABCDEF";
            StringBuffer sb = new StringBuffer(result.length * 2);
            for (int i = 0; i < result.length; i++) {
                // Each byte is split into its high and low nibble; masking with 0x0f after the
                // sign-extending shift keeps values in 0..15, so byte -1 (0xFF) gives "FF" and
                // 0x3A gives "3A".
                sb.append(hexes.charAt((result[i] >> 4) & 0x0f)).append(hexes.charAt((result[i]) & 0x0f));
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Inverse of encrypt: parses hex pairs into bytes, decrypts with the same algorithm, key and
     * getIv IV, and builds the String with the platform default charset; returns null on any
     * exception, such as a non-hex pair, bad padding or null input.
     */
    public static String decrypt(String str) {
        try {
            byte[] bSecret = Base64Codec.decode(new byte[]{});
            // len rounds down, so an odd trailing character is ignored: "ABC" yields one byte.
            int len = str.length() / 2;
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                // Radix 16 accepts either case; "ff" parses to 255, whose byteValue is -1. Each
                // pass then drops the two characters it consumed.
                data[i] = Integer.valueOf(str.substring(0, 2),
                        16).byteValue();
                str = str.substring(2);
            }
            SecretKeySpec skeySpec = new SecretKeySpec(bSecret,
                    "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = getIv();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE,
                    skeySpec,
                    ivParameterSpec);
            byte[] result = cipher.doFinal(data);
            return new String(result);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * Pulls trade_token out of a ';'-separated result string: it finds fields shaped result={...},
     * splits their body on '&' and takes the token value, stripping surrounding double quotes when
     * present. Returns null for null or empty input or when no token is found. The outer loop does
     * not stop at a match, so a token in a later result field replaces an earlier one.
     */
    public static String parseTradeToken(String sdkRet) {
        if (TextUtils.isEmpty(sdkRet)) {
            return null;
        }
        String[] fields = sdkRet.split(";");
        String tradeToken = null;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].startsWith("result={") && fields[i].endsWith("}")) {
                // 8 is the length of "result={" and the closing brace is cut, so
                // result={a=1&trade_token="T1"} leaves a=1&trade_token="T1".
                String resultJson = fields[i].substring(8, fields[i].length() - 1);
                String[] sdkRetFields = resultJson.split("&");
                for (int j = 0; j < sdkRetFields.length; j++) {
                    // The quoted form is tried first: 13 skips trade_token=" and the closing quote
                    // is cut, so trade_token="T1" gives T1; otherwise 12 skips trade_token= and
                    // keeps the rest as is, so trade_token=T1 also gives T1.
                    if (sdkRetFields[j].startsWith("trade_token=\"") && sdkRetFields[j].endsWith("\"")) {
                        tradeToken = sdkRetFields[j].substring(13, sdkRetFields[j].length() - 1);
                        break;
                    } else if (sdkRetFields[j].startsWith("trade_token=")) {
                        tradeToken = sdkRetFields[j].substring(12);
                        break;
                    }
                }
            }
        }
        return tradeToken;
    }

    /**
     * Stores a non-empty parsed token in preferences under pref_trade_token; an empty or missing
     * token leaves the stored value untouched. Any Throwable is recorded with Statistics as
     * SaveTradeTokenError and logged, never rethrown.
     */
    public static void saveTradeToken(SdkContext commonPref, Context context, String sdkRet) {
        try {
            String tradeToken = parseTradeToken(sdkRet);
            // A non-empty token is logged as <hidden> rather than its value.
            LogUtils.log("", "trade token: " + (TextUtils.isEmpty(tradeToken) ? tradeToken : "<hidden>"));
            if (!TextUtils.isEmpty(tradeToken)) {
                PrefUtils.putString(commonPref, context, "pref_trade_token", tradeToken);
            }
        } catch (Throwable e) {
            Statistics.recordError(commonPref, "", "SaveTradeTokenError", e);
            LogUtils.logError(e);
        }
    }

    /**
     * Maps an EXIF orientation constant to rotation degrees, grouping each mirrored orientation
     * with a rotation: FLIP_VERTICAL with 180, TRANSPOSE with 90, TRANSVERSE with 270.
     * FLIP_HORIZONTAL, NORMAL and any other value, ORIENTATION_UNDEFINED included, give 0; the
     * mirroring itself is not reported.
     */
    public static final int getExifRotation(int orientation) {
        int exifRotation;
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            default:
                exifRotation = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                exifRotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                exifRotation = 90;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                exifRotation = 270;
                break;
        }
        return exifRotation;
    }

    /**
     * Returns the wrapper class for a primitive class held by classRef, or the class itself when
     * it is not primitive: int gives Integer, String stays String. classRef must be a
     * ClassContainer, or the cast throws ClassCastException.
     */
    public static <T> Class<T> getBoxedClass(TypeClass<T> classRef) {
        NullChecks.checkParameter(classRef, "<this>");
        Class type = ((ClassContainer) classRef).getJavaClass();
        if (!type.isPrimitive()) {
            return type;
        }
        // All nine primitive names, void included, have a case, so default is never reached for a
        // primitive class.
        switch (type.getName()) {
            case "boolean":
                type = Boolean.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "short":
                type = Short.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "double":
                type = Double.class;
                break;
            case "void":
                type = Void.class;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Returns the shared EmptyList for size 0, a new immutable singleton list for size 1, and the
     * argument itself otherwise, so the result may be neither a copy nor mutable; a null list
     * throws on size().
     */
    public static final <T> List<T> normalizeList(List<? extends T> list) {
        switch (list.size()) {
            case 0:
                return (List<T>) EmptyList.INSTANCE;
            case 1:
                List<T> list2 = (List<T>) singletonListOf(list.get(0));
                return list2;
            default:
                return (List<T>) list;
        }
    }

    /**
     * Collections.singletonList gives an immutable one-element list and accepts a null element.
     */
    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        NullChecks.checkExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * Turns a count into a larger capacity: negatives pass through, counts below 3 get one more,
     * and larger counts are divided by 0.75 and given one more, truncated, so 4 gives 6 and 12
     * gives 17. From 2^30 upward the result is capped at Integer.MAX_VALUE.
     */
    public static final int expandCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) (i / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Always throws ArithmeticException; never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Returns a new mutable ArrayList holding the elements in order; a null array fails the
     * parameter check, and an empty array gives an empty list without building the wrapper.
     */
    public static final <T> List<T> listOfElements(T... elements) {
        NullChecks.checkParameter(elements, "elements");
        return elements.length > 0 ? new ArrayList<>(new ArrayAsCollection(elements,
                true)) : new ArrayList<>();
    }

    /**
     * Builds an IntProgression from from to to with step -1.
     */
    public static final IntProgression downTo(int from, int to) {
        return new IntProgression(from, to, -1);
    }

    /**
     * Half-open range: until(0, 3) becomes IntRange(0, 2). For to equal to Integer.MIN_VALUE, to -
     * 1 would wrap to Integer.MAX_VALUE, so the empty range is returned instead.
     */
    public static final IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(from, to - 1);
    }

    /**
     * Keeps first and last but replaces the step size while keeping the old direction: a step of 2
     * on a progression with step -1 gives step -2. A step of zero or less throws
     * IllegalArgumentException.
     */
    public static final IntProgression step(IntProgression progression, int step) {
        NullChecks.checkParameter(progression, "<this>");
        Integer boxedStep = step;
        int newStep = 0;
        boolean positive = boxedStep > 0;
        String message = "Step must be positive, was: " + boxedStep + '.';
        NullChecks.checkParameter(boxedStep, "step");
        if (!positive) {
            throw new IllegalArgumentException(message);
        }
        int first = progression.first;
        int last = progression.last;
        if (progression.step > 0) {
            newStep = step;
        } else {
            newStep = -step;
        }
        return new IntProgression(first, last, newStep);
    }

    /**
     * Writes message, plus the stack trace of tr when given, to logcat under tag OkHttp, line by
     * line in pieces of at most 4000 characters. Priority 5 (Log.WARN) is kept and any other value
     * becomes 3 (Log.DEBUG). An empty message with no tr logs nothing.
     */
    public static final void logWithStackTrace(int priority, String message, Throwable tr) {
        int pri = priority == 5 ? 5 : 3;
        if (tr != null) {
            message = message + "" + Log.getStackTraceString(tr);
        }
        int i = 0;
        for (int length = message.length(); i < length; ) {
            // -1 means no newline follows i, so the rest of the message is treated as the last
            // line.
            int lineEnd = StringSearch.indexOf(message, '\n', i, false, 4);
            if (lineEnd == -1) {
                lineEnd = length;
            }
            // split each line into chunks of at most 4000 characters
            while (true) {
                // For a 9000-character line the pieces are [0,4000), [4000,8000) and [8000,9000),
                // then i becomes 9001, skipping the newline. An empty line still prints one empty
                // piece.
                int min = Math.min(lineEnd, i + 4000);
                Log.println(pri, "OkHttp", message.substring(i, min));
                if (min >= lineEnd) {
                    i = min + 1;
                    break;
                }
                i = min;
            }
        }
    }

    /**
     * Returns size - 1, which is -1 for an empty list.
     */
    public static final <T> int lastIndex(List<? extends T> list) {
        NullChecks.checkParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Unwraps ParameterizedType layers until a Class is reached, so List<String> gives List.class;
     * any other Type, such as a wildcard, type variable or generic array type, throws
     * IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {
        while (true) {
            if (type instanceof Class) {
                return (Class<?>) type;
            } else if (!(type instanceof ParameterizedType)) {
                throw new IllegalArgumentException("TODO");
            } else {
                type = ((ParameterizedType) type).getRawType();
            }
        }
    }

    /**
     * True for primitive classes, String, the eight wrapper classes and Void; the checks use
     * equals, so every other class, Number and Object included, gives false.
     */
    public static boolean isBasicType(Class<?> cls) {
        if (cls.isPrimitive()) {
            return true;
        }

        if (cls.equals(String.class)) {
            return true;
        }
        if (cls.equals(Integer.class)) {
            return true;
        }

        if (cls.equals(Long.class)) {
            return true;
        }
        if (cls.equals(Double.class)) {
            return true;
        }
        if (cls.equals(Float.class)) {
            return true;
        }
        if (cls.equals(Boolean.class)) {
            return true;
        }
        if (cls.equals(Short.class)) {
            return true;
        }
        if (cls.equals(Character.class)) {
            return true;
        }
        if (cls.equals(Byte.class)) {
            return true;
        }
        if (cls.equals(Void.class)) {
            return true;
        }
        return false;
    }

    /**
     * Same result as listOfElements but without the parameter check; a null array throws
     * NullPointerException on elements.length.
     */
    public static final <T> ArrayList<T> arrayListOf(T... elements) {
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayAsCollection(elements, true));
    }

}
