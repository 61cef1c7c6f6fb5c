/*
 * Shows a live camera preview with a horizontal strip of twelve filters and saves a filtered copy
 * of each shot to the album before closing. The chosen filter index lives in the static selImg,
 * which marks the highlighted item, changes on item taps and is read when the shot is processed. A
 * capture goes from the shot button through onPictureTaken and a screen-sized bitmap into
 * saveShot, which works in the background.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.stark.imgedit.fliter.PhotoProcessing;

import bean.FilterItem;

import flc.ast.BaseAc;
import flc.ast.adapter.ShotFilterAdapter;
import flc.ast.databinding.ActivityFilterCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import util.BitmapFileHelper;

/**
 * Filter camera: the shot gets filter selImg (index into R.array.filters) and is saved to the album.
 */
public class CameraActivity extends BaseAc<ActivityFilterCameraBinding> {

    /**
     * Static, so the last chosen filter carries over to the next opening of this screen; 0 picks
     * the first entry.
     */
    public static int selImg;
    private ShotFilterAdapter filterAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_filter_camera;
    }

    @Override
    public void initView() {
        mDataBinding.ivFilterCameraBack.setOnClickListener(this);
        mDataBinding.ivFilterCameraShot.setOnClickListener(this);
        mDataBinding.rvFilterCameraList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new ShotFilterAdapter();
        mDataBinding.rvFilterCameraList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // R.array.filters must hold at least twelve names, one per drawable below, since the loop
        // indexes it by drawable position.
        String[] filterName = getResources().getStringArray(R.array.filters);
        int[] images = {R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_3, R.drawable.filter_4,
                R.drawable.filter_5, R.drawable.filter_6, R.drawable.filter_7, R.drawable.filter_8,
                R.drawable.filter_9, R.drawable.filter_10, R.drawable.filter_11, R.drawable.filter_12};
        List<FilterItem> list = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            // Only the item at selImg starts selected, which onItemClickCallback relies on when it
            // clears that index.
            list.add(new FilterItem(filterName[i], images[i], i == selImg));
        }
        filterAdapter.setList(list);

        // Tying the view to this activity's lifecycle lets it open and close the camera along with
        // the screen.
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                showDialog(getString(R.string.save_picture_ing));
                // The shot is decoded within the screen's width and height; the dialog shown above
                // stays up until saveShot dismisses it.
                result.toBitmap(DensityUtil.getWith(mContext), DensityUtil.getHeight(mContext), new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        saveShot(bitmap);
                    }
                });
            }
        });
    }

    private void saveShot(Bitmap shot) {
        // A failed decode passes null; the dialog is closed and nothing is saved.
        if (shot == null) {
            dismissDialog();
            return;
        }
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // A mutable ARGB_8888 copy is what gets passed on, so shot itself is not handed to
                // the processing call.
                Bitmap bitmap = shot.copy(Bitmap.Config.ARGB_8888, true);
                PhotoProcessing.a(bitmap, selImg);
                BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                // The empty string only signals completion to accept.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                finish();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivFilterCameraBack) {
            finish();
        } else if (view.getId() == R.id.ivFilterCameraShot) {
            // A capture already in progress is ignored.
            if (mDataBinding.cameraView.isTakingPicture()) {
                return;
            }
            mDataBinding.cameraView.takePicture();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: with selImg 2 and a tap on item 5, item 2 is cleared, item 5 set and both rows
        // redrawn; tapping the selected item clears and re-sets it.
        filterAdapter.getItem(selImg).selected = false;
        filterAdapter.notifyItemChanged(selImg);
        selImg = position;
        filterAdapter.getItem(selImg).selected = true;
        filterAdapter.notifyItemChanged(selImg);
    }
}
