package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media store.
 */
public class MediaLoader {

    /**
     * Lists the images of the media store (type 1 = images, the only kind asked for), newest first.
     * The returned list is mutable; dateAdded is in seconds.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE};
        // The query sorts by DATE_ADDED descending, so the list comes out newest first with no
        // later sort.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null, and then an empty list is returned, never null.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // Column indices follow the projection order: 0 is DATA, 1 is DATE_ADDED, 2 is
                // SIZE.
                entity.setPath(cursor.getString(0));
                entity.setDateAdded(cursor.getLong(1));
                // Images carry no duration, so 0 is set.
                entity.setDuration(0);
                entity.setSize(cursor.getLong(2));
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
