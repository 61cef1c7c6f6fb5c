/*
 * Lets the user place stickers from a grid of ten drawables over the picture at imgPath, then
 * saves a capture of the combined view as a PNG in the album. initView builds the grid, its
 * adapter and the confirmation dialog. initData loads the picture with Glide and fills the
 * adapter, so it depends on the stickerAdapter that initView creates. Tapping a grid cell decodes
 * that drawable and adds it as a new sticker layer. Saving hides the helper frame, waits, and
 * captures rlStickerSaveView in RxUtil's doBackground before returning to HomeActivity.
 */
package flc.ast.activity;

import sticker.StickerLayer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import bean.StickerIcon;

public class StickerActivity extends BaseAc<ActivityStickerBinding> {

    /**
     * Static source path; initData returns early when it is null or empty, so neither the picture
     * nor the sticker grid is filled.
     */
    public static String imgPath = "";
    private Dialog myTipDialog;
    /**
     * Created in initView and filled in initData; onItemClickCallback also reads it to find which
     * drawable was tapped.
     */
    private StickerAdapter stickerAdapter;

    @Override
    public void onClickCallback(View v) {
        // Drops a tap that FastClickUtil reports as a fast repeat.
        if(FastClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            // Confirm closes the dialog and leaves the screen without saving.
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivStickerSave:
                LinkedHashMap<Integer, StickerLayer> stickerLayers = mDataBinding.ivStickerView.getStickerLayers();
                // Saving proceeds only when at least one sticker layer exists; with none, the tap
                // does nothing and shows no message.
                if (stickerLayers != null && stickerLayers.size() > 0) {
                    // hide the helper frame before the view is captured
                    mDataBinding.ivStickerView.setShowHelpToolFlag(false);
                    // The 500 ms wait gives the view time to redraw without the frame; saveImg
                    // adds another 1000 ms, so the capture happens about 1.5 s after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveImg();
                        }
                    }, 500);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes the item's drawable into a new Bitmap and adds it as another layer, so
        // tapping the same icon twice gives two stickers.
        mDataBinding.ivStickerView.addSticker(BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).getResId()));
    }

    /**
     * Shows the progress dialog, waits one second, then captures rlStickerSaveView with the
     * picture and stickers, writes the capture as a PNG and emits an empty string, which only
     * serves to trigger accept.
     */
    private void saveImg() {
        showDialog(getString(R.string.save_picture_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {

                    @Override
                    public void accept(String s) {
                        // Runs after the emit: closes the progress dialog, confirms the save and
                        // opens HomeActivity.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        Bitmap bitmap = BitmapFileHelper.viewToBitmap(mDataBinding.rlStickerSaveView);
                        BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    /**
     * Builds the non-cancelable confirmation dialog once, anchored to the bottom with a 20-pixel y
     * offset, and sends both of its buttons to onClickCallback.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        params.width = (int) (d.widthPixels * 0.95); // 宽度设置为屏幕的0.95
        params.y = 20;
        window.setAttributes(params);
        ImageView ivCancel = inflate.findViewById(R.id.ivDialogTipCancel);
        ImageView ivRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivCancel.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
        // Fit-to-screen with scaling disabled keeps the picture at its fitted size beneath the
        // stickers.
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        // Ten icons in fixed order, each given false as its second argument; in the five-column
        // grid they fill two rows, and onItemClickCallback maps a position straight to one of
        // these resource ids.
        List<StickerIcon> iconList = new ArrayList<>();
        iconList.add(new StickerIcon(R.drawable.iv_tz1, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz2, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz3, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz4, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz5, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz6, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz7, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz8, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz9, false));
        iconList.add(new StickerIcon(R.drawable.iv_tz10, false));
        // Needs stickerAdapter, which only initView creates.
        stickerAdapter.setList(iconList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivStickerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivStickerSave.setOnClickListener(this);
        mDataBinding.rvStickerList.setLayoutManager(new GridLayoutManager(mContext, 5));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvStickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        // myTipDialog stays null until this call, and both back paths dereference it.
        tipDialog();
    }
}
