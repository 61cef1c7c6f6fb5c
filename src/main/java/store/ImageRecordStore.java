package store;

import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import flc.ast.bean.CollectBean;
import flc.ast.bean.ImageRecordBean;

import stark.common.basic.utils.SPUtil;

/**
 * Persists the edit records and the collected results as Gson lists through SPUtil, each list
 * type under its own fixed key. Each getter returns null when nothing was saved.
 */
public class ImageRecordStore {

    /**
     * The anonymous TypeToken subclasses keep the generic element type. Gson needs it to rebuild
     * List<ImageRecordBean> rather than a list of maps.
     */
    private static final Type RECORDS = new TypeToken<List<ImageRecordBean>>() {}.getType();
    private static final Type COLLECTS = new TypeToken<List<CollectBean>>() {}.getType();

    public static List<ImageRecordBean> getRecords() {
        return SPUtil.getObject(Utils.getApp(), RECORDS);
    }

    /**
     * The whole list is written at once, so there is no per-item update.
     */
    public static void saveRecords(List<ImageRecordBean> list) {
        SPUtil.putObject(Utils.getApp(), list, RECORDS);
    }

    public static List<CollectBean> getCollects() {
        return SPUtil.getObject(Utils.getApp(), COLLECTS);
    }

    public static void saveCollects(List<CollectBean> list) {
        SPUtil.putObject(Utils.getApp(), list, COLLECTS);
    }
}
