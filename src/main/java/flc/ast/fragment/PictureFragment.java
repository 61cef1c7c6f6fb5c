/*
 * Offers the photo-editing tools as buttons and routes each tap to an activity. Because the target
 * activities read static fields when they start, each handler sets those fields before calling
 * startActivity. The camera button sets CameraActivity.selImg, and each editing tool calls
 * gotoSelPicture with its own kind value 0–7 for the picture picker.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.databinding.FragmentPictureBinding;

import sadw.qweh.wpeq.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.ivFilterCamera.setOnClickListener(this);
        mDataBinding.ivPictureText.setOnClickListener(this);
        mDataBinding.ivPictureRotate.setOnClickListener(this);
        mDataBinding.ivPictureCut.setOnClickListener(this);
        mDataBinding.ivPictureSticker.setOnClickListener(this);
        mDataBinding.ivPictureGraffiti.setOnClickListener(this);
        mDataBinding.ivPictureAdjust.setOnClickListener(this);
        mDataBinding.ivPictureMosaic.setOnClickListener(this);
        mDataBinding.ivPictureFilter.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Resets selImg to 0 before every launch, so a value left by an earlier launch is not
            // reused.
            case R.id.ivFilterCamera:
                CameraActivity.selImg = 0;
                startActivity(CameraActivity.class);
                break;
            // The tool kinds are text 0, rotate 1, cut 2, sticker 3, graffiti 4, adjust 5, mosaic
            // 6, filter 7; every tool passes isMore = false.
            case R.id.ivPictureCut:
                gotoSelPicture(false, 2);
                break;
            case R.id.ivPictureSticker:
                gotoSelPicture(false, 3);
                break;
            case R.id.ivPictureRotate:
                gotoSelPicture(false, 1);
                break;
            case R.id.ivPictureText:
                gotoSelPicture(false, 0);
                break;
            case R.id.ivPictureAdjust:
                gotoSelPicture(false, 5);
                break;
            case R.id.ivPictureMosaic:
                gotoSelPicture(false, 6);
                break;
            case R.id.ivPictureFilter:
                gotoSelPicture(false, 7);
                break;
            case R.id.ivPictureGraffiti:
                gotoSelPicture(false, 4);
                break;
        }
    }

    /**
     * Both statics are written immediately before the launch, so the new SelPictureActivity sees
     * the values for this tap.
     */
    private void gotoSelPicture(boolean isMore, int kind) {
        SelPictureActivity.isMore = isMore;
        SelPictureActivity.kind = kind;
        startActivity(SelPictureActivity.class);
    }
}
