/*
 * Exposes the repair layout's two RelativeLayout containers, two text views and one image view as
 * final fields. A concrete subclass supplies the views in constructor order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the repair tab; old and enhance are the views with ids tvOld and tvEnhance.
 */
public abstract class FragmentRepairBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout container5;
    @NonNull
    public final TextView enhance;
    @NonNull
    public final ImageView ivLjsc;
    @NonNull
    public final TextView old;

    /**
     * The views are matched by position, not by name. The third view argument becomes enhance and
     * the fifth becomes old, so FragmentRepairBindingImpl's bindings[3] and bindings[5] land in
     * those fields.
     */
    public FragmentRepairBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, RelativeLayout container5, TextView tvEnhance, ImageView ivLjsc, TextView tvOld) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.enhance = tvEnhance;
        this.ivLjsc = ivLjsc;
        this.old = tvOld;
    }
}
