/*
 * Lets the user pick a crop ratio from a horizontal list, frame part of the image loaded from
 * imgPath, and save that part as a PNG to the album. initData decodes the bitmap, fits it to the
 * screen with zoom turned off, and fills the ratio list. An item click moves the single selection
 * and passes the chosen ratio to the crop view. On save, the crop rectangle is mapped from view
 * space into bitmap pixels before the cut. Both the back key and the back button open a bottom
 * confirm dialog, whose right button finishes the activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CutAdapter;
import flc.ast.databinding.ActivityCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import bean.CropRatioItem;

import app.util.MultiHolder;

public class CutActivity extends BaseAc<ActivityCutBinding> {


    /**
     * Static so the launching screen can set it before starting this activity; initData reads it
     * once, and a null or empty value leaves nothing loaded or listed.
     */
    public static String imgPath = "";

    private Bitmap mImgBitmap;
    private CutAdapter cutAdapter;
    private Dialog myTipDialog;
    /**
     * Index of the selected ratio item; it starts at 0 to match the item initData creates already
     * selected, so exactly one item is selected at a time.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before oldPosition moves on; clicking the selected item again
        // clears it, reselects it and reapplies the same ratio.
        cutAdapter.getItem(oldPosition).selected = false;
        cutAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;

        cutAdapter.getItem(position).selected = true;
        cutAdapter.notifyItemChanged(position);

        // The crop frame is reset over the bitmap's on-screen rect with the chosen ratio; the
        // first item passes its -1 ratio as it is.
        mDataBinding.cropView.b(mDataBinding.imageView.getBitmapRect(), cutAdapter.getItem(oldPosition).ratio);
    }

    private void saveImg() {
        showDialog(getString(R.string.save_picture_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                //影像將從裁切視圖進行裁切
                RectF realCropRect = mDataBinding.cropView.getCropRect();

                //圖像視圖矩陣
                Matrix imageViewMatrix = mDataBinding.imageView.getImageViewMatrix();
                // getValues fills nine floats, the 3x3 display matrix in row-major order.
                float[] matrixValues = new float[9];
                imageViewMatrix.getValues(matrixValues);
                //標準化
                MultiHolder imageMatrix = new MultiHolder(matrixValues).inverse();
                //變換矩陣并獲取裁切圖片部分的裁切矩形
                Matrix temp = new Matrix();
                temp.setValues(imageMatrix.copyFloats());
                // mapRect rewrites realCropRect in place as the bounding box of its mapped
                // corners, so from here on it holds bitmap coordinates rather than view
                // coordinates.
                temp.mapRect(realCropRect);
                //從原始影像裁切出選取區域並保存
                Bitmap newSticker = Bitmap.createBitmap(mImgBitmap, (int) realCropRect.left, (int) realCropRect.top,
                        (int) realCropRect.width(), (int) realCropRect.height());
                BitmapFileHelper.saveToAlbum(newSticker, Bitmap.CompressFormat.PNG);

                // The empty string only signals completion; accept ignores it, hides the progress
                // dialog, shows a toast and opens the home screen.
                emitter.onNext("");
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                startActivity(HomeActivity.class);
            }
        });
    }

    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(view);
        // Not cancelable, so only its two buttons close it.
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is 95% of the screen, truncated, so a 1080 px screen gives 1026 px; with
        // bottom gravity, y = 20 lifts the dialog 20 px off the bottom edge.
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 20;
        window.setAttributes(p);
        ImageView ivDialogTipCancel = view.findViewById(R.id.ivDialogTipCancel);
        ImageView ivDialogTipRight = view.findViewById(R.id.ivDialogTipRight);
        ivDialogTipCancel.setOnClickListener(this);
        ivDialogTipRight.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // This lambda and onBackPressed both need myTipDialog, which tipDialog builds at the end
        // of initView before any click can arrive.
        mDataBinding.backButton.setOnClickListener(v -> myTipDialog.show());
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.cutList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        cutAdapter = new CutAdapter();
        mDataBinding.cutList.setAdapter(cutAdapter);
        cutAdapter.setOnItemClickListener(this);
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        // Rapid repeat clicks are dropped, so one tap starts only one save.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivCutSave:
                saveImg();
                break;
            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }

        mImgBitmap = BitmapFileHelper.getBitmap(imgPath);
        mDataBinding.imageView.setImageBitmap(mImgBitmap);
        //圖像在螢幕
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        //取消影像縮放
        mDataBinding.imageView.setScaleEnabled(false);

        //截圖視圖在影像區域重置
        mDataBinding.imageView.post(() -> {
            // Deferred with post so the bitmap rect is read after the image view has laid out the
            // fitted image; read at once, it could reflect the view before layout.
            mDataBinding.cropView.setCropRect(mDataBinding.imageView.getBitmapRect());
        });
        List<CropRatioItem> list = new ArrayList<>();
        list.add(new CropRatioItem(getString(R.string.img_text), R.drawable.wu, -1, true));
        // Each ratio is the label's first number divided by its second; the f suffix forces float
        // division, so 2f / 3 is about 0.667, while 2 / 3 would be 0.
        list.add(new CropRatioItem("1:1", R.drawable.bili11, 1f / 1, false));
        list.add(new CropRatioItem("1:2", R.drawable.bili12, 1f / 2, false));
        list.add(new CropRatioItem("1:3", R.drawable.bili13, 1f / 3, false));
        list.add(new CropRatioItem("2:3", R.drawable.bili23, 2f / 3, false));
        list.add(new CropRatioItem("3:4", R.drawable.bili34, 3f / 4, false));
        cutAdapter.setList(list);
    }

}
