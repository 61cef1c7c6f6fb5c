/*
 * Lets the user rotate or flip the picture at imgPath and save the result as a new PNG in the
 * album. initData loads the bitmap into a fit-to-screen touch view and then hands that bitmap and
 * its displayed rect to the rotate view. The 90-degree button, both flip buttons and the seek bar
 * all update currentAngel and then call rotateImg, which shows the rotate view and marks the image
 * as edited. Saving redraws the source bitmap using the rotate view's angle, scale and rect inside
 * RxUtil's doBackground, then accept returns to HomeActivity. The system back key and the back
 * arrow open a confirmation dialog, and its confirm button finishes the screen.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityRotateBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class RotateActivity extends BaseAc<ActivityRotateBinding> {

    /**
     * Static source path read by initData; when it is empty initData returns before loading
     * anything, and mImgBitmap stays null.
     */
    public static String imgPath = "";
    /**
     * Angle in degrees that rotateImg passes to the rotate view; the 90-degree button, both flips
     * and the seek bar all write this one shared value.
     */
    private int currentAngel = 0;
    /**
     * Becomes true the first time rotateImg runs and is never reset; the save button refuses to
     * save until then.
     */
    private boolean isEdit = false;
    /**
     * Source bitmap decoded from imgPath; the rotate view displays it, and saveImgRotate redraws
     * the saved file from it rather than capturing the screen.
     */
    private Bitmap mImgBitmap;
    /**
     * Built only by tipDialog; onBackPressed and the back arrow call show on it, so it must exist
     * before either can fire.
     */
    private Dialog myTipDialog;

    @Override
    public void onClickCallback(View v) {
        // Drops a tap that FastClickUtil reports as a fast repeat, so one double tap cannot apply
        // a step twice.
        if(FastClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            // Both dialog buttons reach this method because tipDialog registers this activity as
            // their listener; cancel only closes the dialog.
            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            // Confirm closes the dialog and leaves the screen without saving.
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivRotateSave:
                if (!isEdit) {
                    ToastUtils.showShort(R.string.please_edit_img);
                    return;
                }
                saveImgRotate();
                break;
            case R.id.tvRotate90:
                // Trace: 0 becomes 90, 180, 270, and 360 is wrapped back to 0; the else branch
                // maps a result of exactly 0 to 360, which happens only when the angle was -90
                // before the step.
                currentAngel += 90;
                if (currentAngel == 360) {
                    currentAngel = 0;
                } else if (currentAngel == 0) {
                    currentAngel = 360;
                }
                rotateImg();
                break;
            case R.id.tvRotateHorizontal:
                // Flips add 180 with no wrap, so 0 goes to 180 and then 360; rotateImg sends that
                // total to setAngle before setHorizontal receives it.
                currentAngel += 180;
                rotateImg();
                mDataBinding.myRotateView.setHorizontal(currentAngel);
                break;
            case R.id.tvRotateVertical:
                currentAngel += 180;
                rotateImg();
                // Same angle step as the horizontal flip, but the total goes to setVertical.
                mDataBinding.myRotateView.setVertical(currentAngel);
                break;
        }
    }

    /**
     * Every change path ends here: it hides the touch view, shows the rotate view at the new angle
     * and unlocks saving.
     */
    private void rotateImg() {
        mDataBinding.imageViewTouch.setVisibility(View.GONE);
        mDataBinding.myRotateView.setVisibility(View.VISIBLE);
        mDataBinding.myRotateView.setAngle(currentAngel);
        isEdit = true;
    }

    private void saveImgRotate() {
        showDialog(getString(R.string.save_img_ing));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The rotate view's rect for the transformed image sets the output size; the int
                // casts drop fractions, so a width of 499.7 becomes 499.
                RectF rect = mDataBinding.myRotateView.getImageNewRect();
                // Draws from a mutable ARGB_8888 copy, a separate bitmap from mImgBitmap.
                Bitmap tBitmap = Bitmap.createBitmap(mImgBitmap).copy(Bitmap.Config.ARGB_8888, true);

                Bitmap bitmap = Bitmap.createBitmap((int) rect.width(), (int) rect.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The source is centred in the output. For example, a 400x300 source in a 500x500
                // output gives halfWidth 200 and halfHeight 150, so it is drawn at left 50 and top 100.
                int halfWidth = tBitmap.getWidth() >> 1;
                int halfHeight = tBitmap.getHeight() >> 1;
                float left = rect.width() / 2f - halfWidth;
                float top = rect.height() / 2f - halfHeight;
                RectF dstRect = new RectF(left, top, left + tBitmap.getWidth(), top + tBitmap.getHeight());

                // Scale and rotate both pivot on the output centre, which matches the centring
                // above, so the image turns about its middle; restore undoes them after the single
                // draw.
                canvas.save();
                canvas.scale(mDataBinding.myRotateView.getScaleX(), mDataBinding.myRotateView.getScaleY(),
                        rect.width() / 2, rect.height() / 2);
                canvas.rotate(mDataBinding.myRotateView.getRotateAngle(), rect.width() / 2, rect.height() / 2);
                canvas.drawBitmap(tBitmap, new Rect(0, 0, tBitmap.getWidth(), tBitmap.getHeight()), dstRect, null);
                canvas.restore();
                // The PNG is written before the emit, so accept and the navigation to HomeActivity
                // happen only after saveToAlbum returns.
                BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                startActivity(HomeActivity.class);
            }
        });
    }

    /**
     * Builds the non-cancelable confirmation dialog once, anchored to the bottom with a 20-pixel y
     * offset, and sends both of its image buttons to onClickCallback.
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
        return R.layout.activity_rotate;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        mImgBitmap = BitmapFileHelper.getBitmap(imgPath);
        mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        // Deferred with post so that getBitmapRect is read after the touch view has laid out the
        // fitted image, not during initData; the rotate view then starts from the same on-screen
        // bounds.
        mDataBinding.imageViewTouch.post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.myRotateView.setImageData(mImgBitmap, mDataBinding.imageViewTouch.getBitmapRect());
            }
        });

        // The range 0 to 360 matches currentAngel. Only onStopTrackingTouch acts, so releasing at
        // 45 sets currentAngel to 45 and replaces any earlier turns or flips.
        mDataBinding.sbRotate.setMax(360);
        mDataBinding.sbRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentAngel = seekBar.getProgress();
                rotateImg();
            }
        });

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The back arrow opens the same confirmation as the system back key.
        mDataBinding.ivRotateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivRotateSave.setOnClickListener(this);
        mDataBinding.tvRotate90.setOnClickListener(this);
        mDataBinding.tvRotateHorizontal.setOnClickListener(this);
        mDataBinding.tvRotateVertical.setOnClickListener(this);
        // myTipDialog stays null until this call, and both back paths dereference it.
        tipDialog();
    }
}
