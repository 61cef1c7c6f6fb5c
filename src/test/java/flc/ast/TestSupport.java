package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Shared by the job tests: image files listed in a media store, granted permissions, toasts, started screens. */
public final class TestSupport {

    /**
     * Newest first. MediaProvider returns its rows in this order, and setUp empties it.
     */
    private static final List<File> images = new ArrayList<>();

    private TestSupport() {
    }

    /** Grants camera and image permissions and puts an empty media store in place. Call first in each test. */
    public static void setUp() {
        // blankj's Utils must have the application before anything in the app code uses it.
        Utils.init(RuntimeEnvironment.getApplication());
        images.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Writes a solid PNG of the colour and lists it in the media store, newest first. */
    public static File addImage(int color, int width, int height) throws Exception {
        // The name comes from the list size (img0, img1, and so on), which stays unique until
        // setUp clears the list.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "img" + images.size() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Adding at index 0 keeps the list newest first.
        images.add(0, file);
        return file;
    }

    /** The newest picture saved to the album (its name is the save time), or null. */
    public static File newestSaved() {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File f : files == null ? new File[0] : files) {
            // Names are compared as strings. This follows time order only while all the names
            // share one fixed-width format.
            if (newest == null || f.getName().compareTo(newest.getName()) > 0) newest = f;
        }
        return newest;
    }

    public static Bitmap decode(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (RxUtil, ApiManager) finish and its results reach the main thread. */
    public static void settle() throws InterruptedException {
        // 40 rounds of 50 ms, about 2 s in all. The sleep lets real threads run, and idle delivers
        // what they posted to the main looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** A finger tap at the view's centre, sent through the window, so a word laid over the view sees it first. */
    public static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The activity that the given one started last, built and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the last started activity counts. The test fails when none was started or when
        // another class was started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Text of the newest toast, plain or blankj's custom-view toast. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Plain toasts have text here. blankj's custom-view toast gives null, so its view is
        // searched instead.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        View view = toast.getView();
        // Looks for the message view when the toast's view is not itself a TextView.
        TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return textView == null ? null : textView.getText().toString();
    }

    /** A media store holding the images that the test added. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored, and rows come in list order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : images) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each column is answered by its name: _data gets the path and _size the
                    // length. Any other column gets lastModified in seconds, e.g. 1700000123456 ms
                    // becomes 1700000123.
                    row[i] = "_data".equals(projection[i]) ? file.getPath()
                            : "_size".equals(projection[i]) ? file.length() : file.lastModified() / 1000;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
