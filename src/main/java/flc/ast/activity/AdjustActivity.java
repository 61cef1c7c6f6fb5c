/*
 * Lets the user tune the brightness, saturation and contrast of one image file and save the result
 * to the album. initData decodes the file into a source bitmap. initView resets the three seek
 * bars and then attaches their listeners. Each seek bar change builds a fresh bitmap from the
 * untouched source using all three current values. The tab labels switch which seek bar is
 * visible, and the save button writes the latest adjusted bitmap, or the source if there is none,
 * as a PNG.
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
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityAdjustBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import adjust.BitmapAdjuster;

public class AdjustActivity extends BaseAc<ActivityAdjustBinding> {

    /**
     * Path of the image to edit. It is static, so it has to be set before this activity starts; an
     * empty value leaves the screen with no image and no source bitmap.
     */
    public static String imgPath = "";
    /**
     * Latest output of BitmapAdjuster, which this class replaces and recycles on each change. Null
     * means no adjustment is held, so saving falls back to the source.
     */
    private Bitmap mRetBitmap;
    /**
     * Source bitmap decoded from imgPath. Every adjustment starts from it, so changes never
     * compound, and it is never recycled here.
     */
    private Bitmap myBitmap;

    private Dialog myTipDialog;
    private float myBrightness = 1.0f;
    private float myContrast = 0.0f;
    private float mySaturation = 1.0f;

    /**
     * Wires the three seek bars. Each listener converts the progress to a real value, stores it in
     * its field and redraws, so any setProgress call made after this point also triggers an
     * adjustment.
     */
    private void adjustImg() {
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mySaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Maps a real value onto seek bar steps as progress = max * (val - min) / span, with the int
     * cast truncating toward zero. With max 100, min -1 and span 2, a value of 1.0 gives 100 and
     * 0.5 gives 75.
     */
    private int calSeekBarProgress(SeekBar seekBar, float val, ColorTuneRange range) {
        float temp = (val - range.getMin()) / range.getRange();
        return (int) (seekBar.getMax() * temp);
    }

    /**
     * Inverse of calSeekBarProgress: value = progress / max * span + min. With max 100, min -1 and
     * span 2, progress 75 gives 0.75 * 2 - 1 = 0.5. The multiply by 1.0f keeps this from being
     * integer division.
     */
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange range) {
        float temp = progress * 1.0f / seekBar.getMax();
        return temp * range.getRange() + range.getMin();
    }

    /**
     * Hides every seek bar and selection marker and gives all three labels the unselected color,
     * so the caller only has to reveal the chosen one.
     */
    private void clearView() {
        mDataBinding.tvBrightnessSel.setVisibility(View.GONE);
        mDataBinding.tvSaturationSel.setVisibility(View.GONE);
        mDataBinding.tvContrastSel.setVisibility(View.GONE);
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.tvBrightness.setTextColor(Color.parseColor("#30FFFFFF"));
        mDataBinding.tvSaturation.setTextColor(Color.parseColor("#30FFFFFF"));
        mDataBinding.tvContrast.setTextColor(Color.parseColor("#30FFFFFF"));
    }

    /**
     * Puts the tuning values back to their start and positions the seek bars to match. It runs
     * before adjustImg attaches the listeners, so these setProgress calls do not trigger an
     * adjustment.
     */
    private void initSb() {
        mRetBitmap = null;
        myBrightness = 1.0f;
        mySaturation = 1.0f;
        myContrast = 0.0f;
        mDataBinding.sbBrightness.setProgress(calSeekBarProgress(mDataBinding.sbBrightness, myBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgress(calSeekBarProgress(mDataBinding.sbSaturation, mySaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgress(calSeekBarProgress(mDataBinding.sbContrast, myContrast, ColorTuneRange.CONTRAST));
    }

    /**
     * Shows the progress dialog and waits one second on a Handler before saving through RxUtil.
     * doBackground writes the PNG and emits one empty string only as a completion signal. accept
     * then closes the dialog, shows a toast and opens HomeActivity.
     */
    private void saveImg(Bitmap bitmap) {
        showDialog(getString(R.string.save_picture_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    /**
     * Builds the leave-confirmation dialog once: bottom-aligned, 95% of the screen width and
     * lifted 20 px. It is not cancelable, so only its two buttons close it.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 20;
        window.setAttributes(p);
        ImageView ivDialogTipCancel = inflate.findViewById(R.id.ivDialogTipCancel);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        ivDialogTipCancel.setOnClickListener(this);
        ivDialogTipRight.setOnClickListener(this);
    }

    /**
     * Recomputes the adjusted bitmap from the source with all three current values and shows it.
     * The previous result is recycled only after the new one is on screen, and only if it is not
     * the source. If the adjuster returns null, the old bitmap stays on screen, is not recycled,
     * and mRetBitmap becomes null.
     */
    private void updateImageViewBitmap() {
        Bitmap cp = mRetBitmap;
        mRetBitmap = BitmapAdjuster.adjust(myBitmap, myBrightness, mySaturation, myContrast);
        if (mRetBitmap != null) {
            mDataBinding.imageViewTouch.setImageBitmap(mRetBitmap);
            //回收临时图片
            if (cp != null && !cp.isRecycled() && cp != myBitmap) {
                cp.recycle();
                cp = null;
            }
        }
    }

    /**
     * Decodes the source bitmap for later adjustments, but Glide loads the first display straight
     * from the path. The view fits the image to the screen with zooming turned off.
     */
    @Override
    public void initData() {
        if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
            myBitmap = BitmapFileHelper.getBitmap(imgPath);
            Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
            mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            mDataBinding.imageViewTouch.setScaleEnabled(false);
        }
    }

    /**
     * Order matters here. initSb must run before adjustImg so that resetting the seek bars does
     * not redraw, and tipDialog creates the dialog that the back button shows.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAdjustBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivAdjustSave.setOnClickListener(this);
        mDataBinding.tvBrightness.setOnClickListener(this);
        mDataBinding.tvContrast.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        initSb();
        adjustImg();
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_adjust;
    }

    /**
     * Ignores clicks that FastClickUtil reports as too quick. A tab click hides all the controls,
     * shows its own seek bar and marker, and sets textView so its label is recolored after the
     * switch.
     */
    @Override
    public void onClickCallback(View view) {
        if (FastClickUtil.isFastClick()) return;
        TextView textView = null;
        switch (view.getId()) {
            case R.id.ivAdjustSave://保存
                saveImg(mRetBitmap == null ? myBitmap : mRetBitmap);
                break;
            case R.id.ivDialogTipCancel://取消
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogTipRight://确认
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.tvBrightness://亮度
                clearView();
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
                mDataBinding.tvBrightnessSel.setVisibility(View.VISIBLE);
                textView = mDataBinding.tvBrightness;
                break;
            case R.id.tvContrast://对比度
                clearView();
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                mDataBinding.tvContrastSel.setVisibility(View.VISIBLE);
                textView = mDataBinding.tvContrast;
                break;
            case R.id.tvSaturation://饱和度
                clearView();
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                mDataBinding.tvSaturationSel.setVisibility(View.VISIBLE);
                textView = mDataBinding.tvSaturation;
                break;
        }
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#00E4AA"));
        }
    }
}
