// Stand-in for the maker's SDK helper stark.common.basic.utils.StkPermissionHelper (runtime permission requests).
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    /** "stark.permission.ACCESS_IMAGE_VIDEO" stands for the platform's read-images permission. */
    public static StkPermissionHelper permission(String... permissions) {
        String[] real = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            real[i] = !"stark.permission.ACCESS_IMAGE_VIDEO".equals(permissions[i]) ? permissions[i]
                    : Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return new StkPermissionHelper(real);
    }

    /** Text shown to the user before the system asks. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /** Asks from the top activity; onGranted at once when everything is already granted. */
    public void request() {
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity)) {
            callback.onDenied();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        if (!TextUtils.isEmpty(desc)) {
            Toast.makeText(activity, desc, Toast.LENGTH_LONG).show();
        }
        ReqFragment fragment = new ReqFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "stk_permission").commitAllowingStateLoss();
    }

    public static abstract class ACallback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }

    /** Headless fragment that asks the system and receives its answer. */
    public static class ReqFragment extends Fragment {
        private String[] permissions;
        private ACallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // re-created by the system without a pending request
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
