/*
 * Lets the user paint a mosaic pattern over a photo and saves the photo with that painted layer
 * drawn on top at the bitmap's own resolution. initData decodes the file at the static imgPath
 * into myBitmap, configures the mosaic paint view and fills a horizontal list of six pattern
 * tiles; picking a tile swaps the pattern the paint view uses. The brush and eraser buttons toggle
 * the paint view's eraser flag, each with its own width seek bar. Saving copies myBitmap,
 * transforms the paint view's layer by the translation and scale taken from the displayed image
 * matrix, draws it in and writes a PNG to the album.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MosaicAdapter;
import flc.ast.databinding.ActivityMosaicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import v2.MosaicItem;

import app.util.MultiHolder;

public class MosaicActivity extends BaseAc<ActivityMosaicBinding> {

    /**
     * Decoded source image, used both for display and as the base of the saved picture.
     */
    private Bitmap myBitmap;

    private Dialog myTipDialog;

    private MosaicAdapter mosaicAdapter;
    /**
     * Index of the selected tile; starts at 0 to match the first tile, created with selected true.
     */
    private int oldPosition = 0;

    /**
     * The paint view takes brush and eraser widths through separate setters; eraserWidth is only
     * pushed to it when the eraser bar moves.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;

    /**
     * Read once in initData; when it is null or empty, initData returns before the image, pen or
     * tile list are set up.
     */
    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_mosaic;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivMosaicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivMosaicSave.setOnClickListener(this);
        mDataBinding.ivMosaicBrush.setOnClickListener(this);
        mDataBinding.ivMosaicEraser.setOnClickListener(this);

        mDataBinding.rvMosaicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mosaicAdapter = new MosaicAdapter();
        mDataBinding.rvMosaicList.setAdapter(mosaicAdapter);
        mosaicAdapter.setOnItemClickListener(this);

        // Created here so the dialog exists before any back press or back-icon click can call show
        // on it.
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        // Back only shows the confirmation; the confirm button is what finishes the screen.
        myTipDialog.show();
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }

        //加载图片
        myBitmap = BitmapFileHelper.getBitmap(imgPath);
        // Fit-to-screen with scaling disabled keeps the image fixed under the paint view.
        mDataBinding.ivMosaicImg.setImageBitmap(myBitmap);
        mDataBinding.ivMosaicImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivMosaicImg.setScaleEnabled(false);
        //配置画笔
        initPen();
        List<MosaicItem> list = new ArrayList<>();
        // Each tile carries its decoded bitmap plus its resource id; the first is preselected,
        // matching the m1 pattern set in initPen.
        list.add(new MosaicItem(BitmapFileHelper.getBitmap(R.drawable.m1), R.drawable.m1, true));
        list.add(new MosaicItem(BitmapFileHelper.getBitmap(R.drawable.m2), R.drawable.m2, false));
        list.add(new MosaicItem(BitmapFileHelper.getBitmap(R.drawable.m3), R.drawable.m3, false));
        list.add(new MosaicItem(BitmapFileHelper.getBitmap(R.drawable.m4), R.drawable.m4, false));
        list.add(new MosaicItem(BitmapFileHelper.getBitmap(R.drawable.m5), R.drawable.m5, false));
        list.add(new MosaicItem(BitmapFileHelper.getBitmap(R.drawable.m6), R.drawable.m6, false));
        mosaicAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous tile is cleared before the new one is set, so clicking the selected tile
        // keeps it selected.
        mosaicAdapter.getItem(oldPosition).selected = false;
        mosaicAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mosaicAdapter.getItem(position).selected = true;
        // oldPosition already equals position here, so this redraws the newly selected row.
        mosaicAdapter.notifyItemChanged(oldPosition);
        // Later strokes use the chosen tile's bitmap as their mosaic pattern.
        mDataBinding.mosaicPaintView.setMosaicBitmap(mosaicAdapter.getItem(position).bitmap);
    }

    @Override
    public void onClickCallback(View view) {
        // Rapid repeat clicks are dropped, including those on the two dialog buttons.
        if (FastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            //取消退出
            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            // Confirming leaves the screen without saving.
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
            //画笔
            case R.id.ivMosaicBrush:
                // clearView resets both tools first, so only the chosen one is highlighted with
                // its seek bar shown.
                clearView();
                mDataBinding.ivMosaicBrush.setImageResource(R.drawable.huabi2);
                mDataBinding.sbMosaicBrush.setVisibility(View.VISIBLE);
                // No width is reapplied here because the paint view holds separate brush and
                // eraser widths.
                mDataBinding.mosaicPaintView.setEraser(false);
                break;
            //橡皮
            case R.id.ivMosaicEraser:
                clearView();
                mDataBinding.ivMosaicEraser.setImageResource(R.drawable.xiangpi1);
                mDataBinding.sbMosaicEraser.setVisibility(View.VISIBLE);
                mDataBinding.mosaicPaintView.setEraser(true);
                break;
            //保存
            case R.id.ivMosaicSave:
                saveImg();
                break;
        }
    }

    /**
     * Returns both tool icons to their unselected images and hides both seek bars.
     */
    private void clearView() {
        mDataBinding.ivMosaicBrush.setImageResource(R.drawable.huabi1);
        mDataBinding.ivMosaicEraser.setImageResource(R.drawable.xiangpi2);
        mDataBinding.sbMosaicBrush.setVisibility(View.GONE);
        mDataBinding.sbMosaicEraser.setVisibility(View.GONE);
    }

    //初始化画笔参数
    private void initPen() {
        // The start value 15 matches seek bar progress 5, since 5 + 5 * 2 = 15.
        mDataBinding.mosaicPaintView.setWidth(paintWidth);
        mDataBinding.mosaicPaintView.setMosaicBitmap(BitmapFileHelper.getBitmap(R.drawable.m1));

        // Max 50 gives widths from 5 to 105; progress 10, for example, gives 25.
        mDataBinding.sbMosaicBrush.setMax(50);
        mDataBinding.sbMosaicBrush.setProgress(5);
        mDataBinding.sbMosaicBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = 5 + progress * 2;
                mDataBinding.mosaicPaintView.setWidth(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbMosaicEraser.setMax(50);
        mDataBinding.sbMosaicEraser.setProgress(5);
        mDataBinding.sbMosaicEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = 5 + progress * 2;
                // Same mapping as the brush bar, sent through the eraser-specific setter.
                mDataBinding.mosaicPaintView.setEraserWidth(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    //保存图片
    private void saveImg() {
        // Unlike the graffiti screen, the work here starts at once with no delay.
        showDialog(getResources().getString(R.string.save_img_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The on-screen image matrix places and scales the photo. Its values are run
                // through MultiHolder, then only its translation and scale are used to place the
                // paint layer onto the full-size bitmap.
                Matrix imgMatrix = mDataBinding.ivMosaicImg.getImageViewMatrix();
                //复制底图为可编辑的图片
                Bitmap bitmap = Bitmap.createBitmap(myBitmap).copy(Bitmap.Config.ARGB_8888, true);
                //启用画布
                Canvas canvas = new Canvas(bitmap);
                // The nine values are read in the row-major order used by android.graphics.Matrix,
                // which is what the MTRANS and MSCALE index constants below address.
                float[] floatMatrices = new float[9];
                imgMatrix.getValues(floatMatrices);
                float[] matrixValues = new MultiHolder(floatMatrices).inverse().copyFloats();
                Matrix matrix = new Matrix();
                matrix.setValues(matrixValues);
                float[] floats = new float[9];
                matrix.getValues(floats);
                // The casts truncate toward zero, so a translation of -200.7 becomes -200.
                int left = (int) floats[Matrix.MTRANS_X];
                int top = (int) floats[Matrix.MTRANS_Y];
                float imgWidth = floats[Matrix.MSCALE_X];
                float imgHeight = floats[Matrix.MSCALE_Y];
                // Translate then scale places a paint-layer pixel at (left + x * imgWidth, top + y
                // * imgHeight); with left -200 and scale 2, pixel 100 lands at 0. save and restore
                // keep this transform to the overlay only.
                canvas.save();
                canvas.translate(left, top);
                canvas.scale(imgWidth, imgHeight);
                // With no paint layer the saved file is an unchanged copy of the source image.
                if (mDataBinding.mosaicPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mDataBinding.mosaicPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                // The copied bitmap is written out; myBitmap itself is never drawn on.
                BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                // The value is ignored; it only triggers accept.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean saved) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                // The home screen is opened after the toast; this activity is not finished here.
                startActivity(HomeActivity.class);
            }
        });
    }

    //退出提示
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        //将布局设置给Dialog
        myTipDialog.setContentView(inflate);
        // Not cancelable, so back and outside touches do not dismiss it; only its two buttons do.
        myTipDialog.setCancelable(false);
        //获取Dialog所在的窗体
        Window dialogWindow = myTipDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得屏幕的宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置Dialog的参数
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog takes 95% of the screen width, e.g. 720 px gives 684 px.
        params.width = (int) (dm.widthPixels * 0.95);
        // With bottom gravity this offset lifts the dialog 20 px above the screen's bottom edge.
        params.y = 20;
        dialogWindow.setAttributes(params);
        ImageView ivDialogTipCancel = inflate.findViewById(R.id.ivDialogTipCancel);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        // Both buttons are handled in onClickCallback under their dialog ids.
        ivDialogTipCancel.setOnClickListener(MosaicActivity.this);
        ivDialogTipRight.setOnClickListener(MosaicActivity.this);
    }
}
