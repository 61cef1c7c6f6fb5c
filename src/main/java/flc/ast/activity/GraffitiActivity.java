/*
 * Lets the user paint freehand strokes over a photo whose path is put in the static imgPath before
 * launch, then saves the painted result as a PNG to the album. initView wires the toolbar buttons,
 * a seven-column colour grid and the exit confirmation dialog. initData loads the picture, builds
 * a single PenBrush and fills the palette. The brush and eraser buttons switch that one brush
 * between drawing and erasing, and each restores the width last chosen on its own seek bar. Saving
 * shows a progress dialog, waits one second, renders the graffiti container view to a bitmap in
 * RxUtil's background callback, then opens the home screen.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityGraffitiBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import bean.ColorItem;

public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> {

    /**
     * Each tool keeps its own width here because both tools share one PenBrush; switching tools
     * reapplies the stored value. The start value 15 matches seek bar progress 5, since 5 + 5 * 2
     * = 15.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;

    /**
     * Read once in initData; when it is null or empty, initData returns before the image, brush or
     * palette are set up.
     */
    public static String imgPath = "";

    private ColorAdapter colorAdapter;
    /**
     * Index of the palette entry currently marked selected; it starts at 0 to match the first
     * colour, which is created with selected true.
     */
    private int oldPosition = 0;
    private PenBrush penBrush;

    /**
     * Built by tipDialog during initView; both the back icon and the system back press only show
     * it.
     */
    private Dialog myTipDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_graffiti;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivGraffitiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivGraffitiSave.setOnClickListener(this);
        mDataBinding.ivGraffitiBrush.setOnClickListener(this);
        mDataBinding.ivGraffitiEraser.setOnClickListener(this);

        // Seven columns lay the 14 colours from initData out in two rows.
        mDataBinding.rvGraffitiColor.setLayoutManager(new GridLayoutManager(mContext, 7));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvGraffitiColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

        // Created here so the dialog exists before any back press or back-icon click can call show
        // on it.
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; only the confirm button in the dialog calls
        // finish.
        myTipDialog.show();
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        //加载图片
        Glide.with(this).load(imgPath).into(mDataBinding.ivGraffitiImg);
        // Fit-to-screen with scaling turned off keeps the photo fixed in place under the drawing
        // surface.
        mDataBinding.ivGraffitiImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivGraffitiImg.setScaleEnabled(false);

        // penBrush only exists after this call, so the palette and tool buttons depend on initData
        // having passed the path check.
        initPen();
        List<ColorItem> list = new ArrayList<>();
        // White comes first and is preselected, matching the white colour set in initPen and
        // oldPosition 0.
        list.add(new ColorItem("#FFFFFF", true));
        list.add(new ColorItem("#000000", false));
        list.add(new ColorItem("#FF7A7A", false));
        list.add(new ColorItem("#FFCA7B", false));
        list.add(new ColorItem("#F7FF84", false));
        list.add(new ColorItem("#95D764", false));
        list.add(new ColorItem("#FFA8A8", false));
        list.add(new ColorItem("#51FFB0", false));
        list.add(new ColorItem("#6DF9FF", false));
        list.add(new ColorItem("#446AFF", false));
        list.add(new ColorItem("#A362FF", false));
        list.add(new ColorItem("#E661FF", false));
        list.add(new ColorItem("#00A27F", false));
        list.add(new ColorItem("#FF5555", false));
        colorAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old entry is cleared before the new one is set, so clicking the already selected
        // entry leaves it selected; both rows are redrawn through notifyItemChanged.
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);
        // The parsed colour goes onto the shared brush whether it is in eraser mode or not.
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).color));
    }

    @Override
    public void onClickCallback(View view) {
        // Rapid repeat clicks are dropped, and this also applies to the two dialog buttons.
        if (FastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            //取消退出
            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            // Confirming leaves the screen without saving anything.
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
            //画笔
            case R.id.ivGraffitiBrush:
                // clearView resets both tools first, so only the chosen tool ends up highlighted
                // with its seek bar shown.
                clearView();
                mDataBinding.ivGraffitiBrush.setImageResource(R.drawable.huabi2);
                mDataBinding.sbGraffitiBrush.setVisibility(View.VISIBLE);
                penBrush.setIsEraser(false);
                // The eraser may have left a different size on the shared brush, so the stored
                // brush width is applied again.
                penBrush.setSize(paintWidth);
                break;
            //橡皮
            case R.id.ivGraffitiEraser:
                clearView();
                mDataBinding.ivGraffitiEraser.setImageResource(R.drawable.xiangpi1);
                mDataBinding.sbGraffitiEraser.setVisibility(View.VISIBLE);
                penBrush.setIsEraser(true);
                // Likewise restores the eraser's own width over whatever the brush last set.
                penBrush.setSize(eraserWidth);
                break;
            //保存
            case R.id.ivGraffitiSave:
                saveImg();
                break;
        }
    }

    /**
     * Puts both tool icons back to their unselected images and hides both seek bars.
     */
    private void clearView() {
        mDataBinding.ivGraffitiBrush.setImageResource(R.drawable.huabi1);
        mDataBinding.ivGraffitiEraser.setImageResource(R.drawable.xiangpi2);
        mDataBinding.sbGraffitiBrush.setVisibility(View.GONE);
        mDataBinding.sbGraffitiEraser.setVisibility(View.GONE);
    }

    private void initPen() {
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#FFFFFF"));
        penBrush.setSize(15);
        mDataBinding.graffitiDrawingView.setBrush(penBrush);

        // With max 50 the width runs from 5 to 105; for example progress 20 gives 5 + 20 * 2 = 45.
        mDataBinding.sbGraffitiBrush.setMax(50);
        mDataBinding.sbGraffitiBrush.setProgress(5);
        mDataBinding.sbGraffitiBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = 5 + progress * 2;
                // The size is applied at once, since this bar is only visible while the brush tool
                // is active.
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbGraffitiEraser.setMax(50);
        mDataBinding.sbGraffitiEraser.setProgress(5);
        mDataBinding.sbGraffitiEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as the brush bar, kept in a separate field so brush and eraser
                // widths stay independent.
                eraserWidth = 5 + progress * 2;
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void saveImg() {
        showDialog(getString(R.string.save_picture_ing));
        // The capture starts one second after the progress dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The saved image comes from rendering the container view, not from the
                        // file at imgPath.
                        Bitmap viewBitmap = BitmapFileHelper.viewToBitmap(mDataBinding.graffitiContainer);
                        BitmapFileHelper.saveToAlbum(viewBitmap, Bitmap.CompressFormat.PNG);
                        // The emitted string is ignored; it only triggers accept.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        // The home screen is opened after the toast; this activity is not finished
                        // here.
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        //将布局设置给Dialog
        myTipDialog.setContentView(inflate);
        // Not cancelable, so back and outside touches do not close it; only its two buttons do.
        myTipDialog.setCancelable(false);
        //获取Dialog所在的窗体
        Window dialogWindow = myTipDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得屏幕的宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置Dialog的参数
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog takes 95% of the screen width, e.g. 1080 px gives 1026 px.
        params.width = (int) (dm.widthPixels * 0.95);
        // With bottom gravity this offset lifts the dialog 20 px above the screen's bottom edge.
        params.y = 20;
        dialogWindow.setAttributes(params);
        ImageView ivDialogTipCancel = inflate.findViewById(R.id.ivDialogTipCancel);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        // Both buttons route to onClickCallback, where the cancel and confirm ids are handled.
        ivDialogTipCancel.setOnClickListener(GraffitiActivity.this);
        ivDialogTipRight.setOnClickListener(GraffitiActivity.this);
    }
}
