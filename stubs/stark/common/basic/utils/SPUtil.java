// Stand-in for the maker's SDK helper stark.common.basic.utils.SPUtil (SharedPreferences, objects as Gson JSON).
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    /** The object stored for this type (the key is the type's name), or null. */
    public static <T> T getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putObject(Context context, Object value, Type type) {
        sp(context).edit().putString(type.toString(), new Gson().toJson(value, type)).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
