/*
 * Lists the device's pictures in a three-column grid and passes the chosen ones on. getPicData
 * runs only after the storage permission is granted. It loads media on a background thread, drops
 * entries whose file is missing, and fills PictureAdapter in the callback. The static isMore and
 * kind must be set before launch. initView reads isMore to show the confirm button and to put the
 * adapter into select mode. Each tap reads both fields, then either toggles a picture or hands its
 * path to an editor through that editor's static imgPath.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import bean.PictureItem;

import flc.ast.BaseAc;
import flc.ast.adapter.PictureAdapter;
import flc.ast.databinding.ActivitySelPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;

import sadw.qweh.wpeq.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import util.FileDeleter;

/**
 * Picture picker. isMore false (kinds 0..7): one tap opens that editor with the picture.
 * isMore true (kind 8): taps toggle pictures, confirm returns their paths as "LIST_PATH".
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    /**
     * Read in initView and again on every tap. Changing it while the screen is open changes how
     * taps behave, but not the confirm button visibility or the adapter mode already set.
     */
    public static boolean isMore;
    /**
     * Only 0 to 7 have a case. With any other value, a single-mode tap starts nothing but still
     * closes the picker.
     */
    public static int kind;
    private PictureAdapter pictureAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelPictureBack.setOnClickListener(this);
        mDataBinding.tvSelPictureConfirm.setOnClickListener(this);
        mDataBinding.tvSelPictureConfirm.setVisibility(isMore ? View.VISIBLE : View.GONE);
        mDataBinding.rvSelPictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        pictureAdapter.selectMode = isMore;
        mDataBinding.rvSelPictureList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // getPicData is called only from onGranted, so if the permission is refused the grid stays
        // empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("将获取手机相册中的图片进行编辑，需申请文件存储权限")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getPicData();
                    }
                })
                .request();
    }

    private void getPicData() {
        RxUtil.create(new RxUtil.Callback<List<PictureItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<PictureItem>> emitter) {
                List<PictureItem> list = new ArrayList<>();
                // Each path is checked on disk before it is added, so media entries whose file is
                // gone never appear. Every item starts unselected.
                for (SelectMediaEntity entity : MediaLoader.loadMedia(mContext, 1)) {
                    if (FileDeleter.isFileExists(entity.getPath())) {
                        list.add(new PictureItem(entity.getPath(), false));
                    }
                }
                // Emits the whole list in one piece. accept then replaces the adapter contents, so
                // an empty list clears the grid.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<PictureItem> list) {
                pictureAdapter.setList(list);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSelPictureBack) {
            finish();
        } else if (view.getId() == R.id.tvSelPictureConfirm) {
            ArrayList<String> paths = new ArrayList<>();
            // Paths are collected in the order getValidData returns the items, not in tap order.
            // If nothing is selected, an empty list is still returned with RESULT_OK.
            for (PictureItem item : pictureAdapter.getValidData()) {
                if (item.selected) {
                    paths.add(item.path);
                }
            }
            // putExtra receives an ArrayList, so it is stored through the Serializable overload,
            // and the caller must read "LIST_PATH" with getSerializableExtra.
            setResult(RESULT_OK, new Intent().putExtra("LIST_PATH", paths));
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PictureItem item = pictureAdapter.getItem(position);
        // In multi mode a tap only flips the flag and redraws that one cell. The screen stays open
        // until confirm is pressed.
        if (isMore) {
            item.selected = !item.selected;
            pictureAdapter.notifyItemChanged(position);
            return;
        }
        // Each case stores the path in the target activity's static imgPath field before starting
        // it, rather than putting it in an intent extra.
        switch (kind) {
            case 0:
                TextActivity.imgPath = item.path;
                startActivity(TextActivity.class);
                break;
            case 1:
                RotateActivity.imgPath = item.path;
                startActivity(RotateActivity.class);
                break;
            case 2:
                CutActivity.imgPath = item.path;
                startActivity(CutActivity.class);
                break;
            case 3:
                StickerActivity.imgPath = item.path;
                startActivity(StickerActivity.class);
                break;
            case 4:
                GraffitiActivity.imgPath = item.path;
                startActivity(GraffitiActivity.class);
                break;
            case 5:
                AdjustActivity.imgPath = item.path;
                startActivity(AdjustActivity.class);
                break;
            case 6:
                MosaicActivity.imgPath = item.path;
                startActivity(MosaicActivity.class);
                break;
            case 7:
                FilterActivity.imgPath = item.path;
                startActivity(FilterActivity.class);
                break;
        }
        // Runs after any single-mode tap, whatever kind is, so leaving the editor does not return
        // to this picker.
        finish();
    }
}
