/*
 * Shows a source image and applies one of four AI photo effects to it, chosen by the static
 * mFuncType that the caller sets before launch along with srcBitmap. initView loads the image,
 * wires the buttons and shows the option panel for the current type. Some effect buttons first go
 * through a free-use or pay check. openSpecialEffect sends srcBitmap to the vision API, and its
 * callback stores and shows the result. After that, holding the touch view previews the original,
 * and saving writes the processed PNG to the album and closes the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVisualFuncBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import callback.ProcessResultCallback;

import sadw.qweh.wpeq.R;

import stark.common.apis.ApiManager;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.RxUtil;

import util.BitmapFileHelper;

public class VisualFuncActivity extends BaseAc<ActivityVisualFuncBinding> {

    /**
     * Becomes true only when a request returns a non-null bitmap, and closeSpecialEffect resets
     * it; both the press-and-hold preview and saving check it first.
     */
    private boolean hasOpenSpecialEffect = false;
    /**
     * Keeps the last non-null result, and closing an effect does not clear it;
     * hasOpenSpecialEffect decides whether it is still used.
     */
    private Bitmap mSpecialEffectBmp;//特效处理后的图片

    /**
     * The original Bitmap. It is static and set by the caller before launch, and every effect
     * request and every restore reads from it.
     */
    public static Bitmap srcBitmap;//原始图片
    /**
     * Values 9 to 12 pick both the panel in initView and the API call in openSpecialEffect; other
     * values match no case in either. It is also appended to the free-use tag, so type 10 gives
     * "special_free_tag10" and each function counts its free uses separately.
     */
    public static int mFuncType;

    /**
     * 关闭效果时，重新显示原始图片
     */
    private void closeSpecialEffect() {
        // The original is reloaded only when one is set, but the flag is cleared either way, so
        // preview and save stop at once.
        if (srcBitmap != null) {
            Glide.with(mDataBinding.photo).load(srcBitmap).into(mDataBinding.photo);
        }
        hasOpenSpecialEffect = false;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // The original is shown as soon as the screen opens, before any effect exists.
        Glide.with(mContext)
                .load(srcBitmap)
                .into(mDataBinding.photo);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        mDataBinding.tvOpen.setOnClickListener(this);
        mDataBinding.tvClose.setOnClickListener(this);
        mDataBinding.tvCloseAge.setOnClickListener(this);
        mDataBinding.tvCloseEnhance.setOnClickListener(this);
        mDataBinding.tvCloseBeauty.setOnClickListener(this);
        mDataBinding.tvOpenEnhance.setOnClickListener(this);

        //以下功能需先使用免费次数或付费，成功后才执行
        mDataBinding.tvOld.setOnClickListener(view -> UserSysEventProxy.getInstance()
                .payEventWithFreeNumOfTimes(this, "special_free_tag" + mFuncType, 1, isSuccess -> {
                    // Only a successful free-use or payment check forwards the button to
                    // onClickCallback; otherwise nothing happens.
                    if (isSuccess) {
                        onClickCallback(mDataBinding.tvOld);
                    }
                }));
        mDataBinding.tvYoung.setOnClickListener(view -> UserSysEventProxy.getInstance()
                .payEventWithFreeNumOfTimes(this, "special_free_tag" + mFuncType, 1, isSuccess -> {
                    if (isSuccess) {
                        onClickCallback(mDataBinding.tvYoung);
                    }
                }));
        mDataBinding.tvOpenBeauty.setOnClickListener(view -> UserSysEventProxy.getInstance()
                .payEventWithFreeNumOfTimes(this, "special_free_tag" + mFuncType, 1, isSuccess -> {
                    if (isSuccess) {
                        onClickCallback(mDataBinding.tvOpenBeauty);
                    }
                }));

        // Shows the panel for the current function and preselects its close button, so the screen
        // starts with no effect applied.
        switch (mFuncType) {
            case 9:
                mDataBinding.tvFuncName.setText("老照片修复");
                mDataBinding.llOpen.setVisibility(View.VISIBLE);
                mDataBinding.tvClose.setSelected(true);
                break;
            case 10:
                mDataBinding.tvFuncName.setText("年龄变换");
                mDataBinding.llAge.setVisibility(View.VISIBLE);
                mDataBinding.tvCloseAge.setSelected(true);
                break;
            case 11:
                mDataBinding.tvFuncName.setText("图片增强");
                mDataBinding.llEnhance.setVisibility(View.VISIBLE);
                mDataBinding.tvCloseEnhance.setSelected(true);
                break;
            case 12:
                mDataBinding.tvFuncName.setText("智能变美");
                mDataBinding.llBeauty.setVisibility(View.VISIBLE);
                mDataBinding.tvCloseBeauty.setSelected(true);
                break;
        }
        mDataBinding.touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Until an effect has arrived, touches are consumed and the picture does not
                // change.
                if (!hasOpenSpecialEffect) return true;
                switch (motionEvent.getAction()) {
                    // Pressing shows the original image; lifting, or a cancel, shows the processed
                    // one.
                    case MotionEvent.ACTION_DOWN://原图
                        Glide.with(mDataBinding.photo)
                                .load(srcBitmap)
                                .into(mDataBinding.photo);

                        break;
                    case MotionEvent.ACTION_UP://特效图
                    case MotionEvent.ACTION_CANCEL:
                        // The stored result is set directly on the view, so releasing the finger
                        // restores the processed image shown before the press.
                        mDataBinding.photo.setImageBitmap(mSpecialEffectBmp);
                        break;
                }
                // Returning true for every event keeps the touch view receiving the rest of the
                // gesture, so the UP or CANCEL that restores the effect is delivered.
                return true;
            }
        });
    }

    /**
     * 功能按钮隐藏切换
     */
    private void changeFtn() {
        // Deselects every option button and hides all four panels; each caller then shows one
        // panel and selects one button, which keeps exactly one choice highlighted.
        mDataBinding.tvClose.setSelected(false);
        mDataBinding.tvOpen.setSelected(false);
        mDataBinding.tvCloseAge.setSelected(false);
        mDataBinding.tvOld.setSelected(false);
        mDataBinding.tvYoung.setSelected(false);

        mDataBinding.tvCloseEnhance.setSelected(false);
        mDataBinding.tvOpenEnhance.setSelected(false);
        mDataBinding.tvOpenBeauty.setSelected(false);
        mDataBinding.tvCloseBeauty.setSelected(false);


        mDataBinding.llAge.setVisibility(View.GONE);
        mDataBinding.llOpen.setVisibility(View.GONE);
        mDataBinding.llEnhance.setVisibility(View.GONE);
        mDataBinding.llBeauty.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Only back is handled here; every other click goes to the base class.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_visual_func;
    }

    /**
     * 已经开启了特效才能保存到相册
     */
    private void handleClickDownload() {
        // Needs both an applied effect and a stored result; if either is missing, only a toast
        // appears.
        if (hasOpenSpecialEffect && mSpecialEffectBmp != null) {
            showDialog(getString(R.string.saving));
            // doBackground emits the value returned by saveToAlbum, and accept receives it as a
            // File; a null File gives the failure toast.
            RxUtil.create(new RxUtil.Callback() {
                @Override
                public void accept(Object o) {
                    File file = (File) o;
                    dismissDialog();
                    ToastUtils.showShort(file == null ? "保存失败" : "已保存到相册");
                    // Both SelectPicture and this screen are closed after the attempt, whether the
                    // save succeeded or failed.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter emitter) {
                    emitter.onNext(BitmapFileHelper.saveToAlbum(mSpecialEffectBmp, Bitmap.CompressFormat.PNG));
                }
            });
            return;
        }
        ToastUtils.showShort("还未选择");
    }

    @Override
    public void onClickCallback(View v) {
        // Each close case resets the buttons, shows its own panel again, selects its close button
        // and restores the original. Each open case does the same with its open button and then
        // requests the effect.
        switch (v.getId()) {
            case R.id.ivSave://保存
                handleClickDownload();
                break;
            case R.id.tvClose:
                changeFtn();
                mDataBinding.llOpen.setVisibility(View.VISIBLE);
                mDataBinding.tvClose.setSelected(true);
                closeSpecialEffect();
                break;
            case R.id.tvCloseAge:
                changeFtn();
                mDataBinding.llAge.setVisibility(View.VISIBLE);
                mDataBinding.tvCloseAge.setSelected(true);
                closeSpecialEffect();
                break;
            case R.id.tvCloseEnhance:
                changeFtn();
                mDataBinding.llEnhance.setVisibility(View.VISIBLE);
                mDataBinding.tvCloseEnhance.setSelected(true);
                closeSpecialEffect();
                break;
            case R.id.tvCloseBeauty:
                changeFtn();
                mDataBinding.llBeauty.setVisibility(View.VISIBLE);
                mDataBinding.tvCloseBeauty.setSelected(true);
                closeSpecialEffect();
                break;
            case R.id.tvOpen:
                changeFtn();
                mDataBinding.llOpen.setVisibility(View.VISIBLE);
                mDataBinding.tvOpen.setSelected(true);
                //老照片修复
                openSpecialEffect(null);
                break;
            case R.id.tvOld:
                changeFtn();
                mDataBinding.llAge.setVisibility(View.VISIBLE);
                mDataBinding.tvOld.setSelected(true);

                //年龄变换
                //老人化
                openSpecialEffect(70);
                break;
            case R.id.tvYoung:
                changeFtn();
                mDataBinding.llAge.setVisibility(View.VISIBLE);
                mDataBinding.tvYoung.setSelected(true);

                //年龄变换
                //青春化
                openSpecialEffect(5);
                break;

            case R.id.tvOpenBeauty:
                changeFtn();
                mDataBinding.llBeauty.setVisibility(View.VISIBLE);
                mDataBinding.tvOpenBeauty.setSelected(true);
                //智能变美
                openSpecialEffect(null);
                break;
            case R.id.tvOpenEnhance:
                changeFtn();
                mDataBinding.llEnhance.setVisibility(View.VISIBLE);
                mDataBinding.tvOpenEnhance.setSelected(true);
                //图片增强
                openSpecialEffect(null);
                break;
        }
    }

    /**
     * 按当前功能类型调用AI接口处理原图，age 仅年龄变换使用
     */
    private void openSpecialEffect(@Nullable Integer age) {
        // Every result dismisses the dialog and shows msg. State changes only when ext holds a
        // bitmap, so a failed request keeps the previous effect and the flag as they were.
        ProcessResultCallback resultCallback = new ProcessResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object ext) {
                Bitmap effectBitmap = (Bitmap) ext;
                dismissDialog();
                ToastUtils.showShort(msg);
                if (effectBitmap != null) {
                    mSpecialEffectBmp = effectBitmap;
                    mDataBinding.photo.setImageBitmap(effectBitmap);
                    hasOpenSpecialEffect = true;
                }
            }
        };
        // The blocking dialog opens before the request is sent and is dismissed in the result
        // callback.
        showDialog("处理中，请不要退出该界面");
        // The request goes to the API for the current function, and age is forwarded only for type
        // 10.
        switch (mFuncType) {
            case 9://老照片修复
                ApiManager.visionAiApi().repairOldPhoto(this, srcBitmap, resultCallback);
                break;
            case 10://年龄变换
                ApiManager.visionAiApi().ageGeneration(this, srcBitmap, age, resultCallback);
                break;
            case 11://图片增强
                ApiManager.visionAiApi().enhancePhoto(this, srcBitmap, resultCallback);
                break;
            case 12://智能变美

                ApiManager.visionAiApi().facePretty(this, srcBitmap, resultCallback);
                break;
        }
    }
}
