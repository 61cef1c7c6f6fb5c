package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import flc.ast.bean.CollectBean;
import flc.ast.bean.ImageRecordBean;

/**
 * Persists the edit records and the collected results as Gson lists in SharedPreferences.
 * Each getter returns null when nothing was saved.
 */
public class ImageRecordStore {

    private static final String PREFS = "image_record_store";
    private static final String KEY_RECORDS = "records";
    private static final String KEY_COLLECTS = "collects";

    public static List<ImageRecordBean> getRecords() {
        return read(KEY_RECORDS, new TypeToken<List<ImageRecordBean>>() {}.getType());
    }

    public static void saveRecords(List<ImageRecordBean> list) {
        write(KEY_RECORDS, list);
    }

    public static List<CollectBean> getCollects() {
        return read(KEY_COLLECTS, new TypeToken<List<CollectBean>>() {}.getType());
    }

    public static void saveCollects(List<CollectBean> list) {
        write(KEY_COLLECTS, list);
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Type type) {
        String json = prefs().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    private static void write(String key, Object list) {
        if (list == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, new Gson().toJson(list)).apply();
        }
    }
}
