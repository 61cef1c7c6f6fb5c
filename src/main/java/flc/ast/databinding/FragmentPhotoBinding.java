/*
 * Keeps eight views of one inflated layout in final fields set once by the constructor: a
 * RelativeLayout, four LinearLayouts, a RecyclerView and two TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the photo recognition tab.
 */
public abstract class FragmentPhotoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout llAnimal;
    @NonNull
    public final LinearLayout llCar;
    @NonNull
    public final LinearLayout llPlant;
    @NonNull
    public final LinearLayout llWord;
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvNoData;

    /**
     * Fields are filled by position. The four LinearLayout parameters sit next to each other, as
     * do the two TextView parameters, so swapping neighbors compiles but binds llAnimal, llCar,
     * llPlant, llWord, tvMore or tvNoData to the wrong view.
     */
    public FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, LinearLayout llAnimal, LinearLayout llCar, LinearLayout llPlant, LinearLayout llWord, RecyclerView rvCollect, TextView tvMore, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.llAnimal = llAnimal;
        this.llCar = llCar;
        this.llPlant = llPlant;
        this.llWord = llWord;
        this.rvCollect = rvCollect;
        this.tvMore = tvMore;
        this.tvNoData = tvNoData;
    }
}
