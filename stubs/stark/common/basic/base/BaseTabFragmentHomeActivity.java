// Stand-in for the maker's SDK tab home base: each tab view shows its fragment in one container.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BaseTabFragmentHomeActivity extends AppCompatActivity {

    private List<FragmentViewBinder> binders;

    protected abstract int onCreate();

    protected abstract int getFragmentContainerId();

    /** The tabs in order; the first is shown at start. */
    protected abstract List<FragmentViewBinder> getFragmentViewBinders();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreate());
        binders = getFragmentViewBinders();
        for (FragmentViewBinder binder : binders) {
            findViewById(binder.viewId).setOnClickListener(v -> onFragmentViewClick(this, binder, v));
        }
        onFragmentViewClick(this, binders.get(0), findViewById(binders.get(0).viewId));
    }

    public static void onFragmentViewClick(BaseTabFragmentHomeActivity activity, FragmentViewBinder binder, View view) {
        for (FragmentViewBinder b : activity.binders) {
            activity.findViewById(b.viewId).setSelected(b == binder);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(activity.getFragmentContainerId(), binder.fragment).commit();
    }

    public static class FragmentViewBinder {
        final int viewId;
        final Fragment fragment;

        public FragmentViewBinder(int viewId, Fragment fragment) {
            this.viewId = viewId;
            this.fragment = fragment;
        }
    }
}
