/*
 * Shows a live camera preview where the user can take a photo, switch between the front and back
 * lenses, or pick an image from the album, then passes the result on to the next screen. The
 * static cameraType must be set before this activity starts. It chooses the title in initView and
 * is copied onto CameraResultActivity or SelectPicture, depending on which path the user takes. A
 * captured picture goes from the camera listener through a possibly downscaled bitmap conversion
 * into static fields of CameraResultActivity, and only then is that activity started.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCameraBinding;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class MyCameraActivity extends BaseAc<ActivityCameraBinding> {

    private CameraOptions mCameraOptions;

    /**
     * Static, so it must be assigned before launch and keeps its value across instances; 14 to 17
     * each set a title, and any other value leaves the title as laid out.
     */
    public static int cameraType;

    private void initCameraView() {
        // Tying the view to this activity's lifecycle lets the library open and close the camera
        // on resume and pause, with no manual start or stop calls.
        mDataBinding.cameraView.setLifecycleOwner(this);
        //设置拍照分辨率
        int width = DensityUtil.getWith(mContext);
        // A size is kept only if both selectors accept it: its area is at most the getWith ×
        // getHeight area and its width equals getWith, e.g. with 1080 and 2340 a 1080x1440 size
        // passes but 1440x1080 does not.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(SizeSelectors.maxArea(width * DensityUtil.getHeight(mContext)),
                SizeSelectors.withFilter(size -> size.getWidth() == width)));

        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
            }

            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The dialog stays up until onBitmapReady dismisses it.
                showDialog("识别中");
                Size pictureSize = result.getSize();
                int picWidth = pictureSize.getWidth(), picHeight = pictureSize.getHeight();
                int targetWidth = picWidth;
                int targetHeight = picHeight;
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // Only pictures whose area exceeds the screen's are shrunk, e.g. a 3000x4000 shot
                // on a 1080x2340 screen is requested at 1080x2340, while a 720x960 shot keeps its
                // own size.
                if (picWidth * picHeight > screenWidth * screenHeight) {
                    targetWidth = screenWidth;
                    targetHeight = screenHeight;
                }
                result.toBitmap(targetWidth, targetHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The bitmap is annotated nullable and is passed on unchecked; it travels
                        // through static fields rather than the Intent, so both fields are set
                        // before the result activity is started.
                        dismissDialog();
                        CameraResultActivity.resultBitmap = bitmap;
                        CameraResultActivity.resultType = cameraType;
                        startActivity(CameraResultActivity.class);
                    }
                });
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData() {
        initCameraView();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAlbum.setOnClickListener(this);
        mDataBinding.ivCamera.setOnClickListener(this);
        mDataBinding.ivTurn.setOnClickListener(this);
        mDataBinding.ivFh.setOnClickListener(this);
        switch (cameraType) {
            case 14:
                mDataBinding.tvTitle.setText("植物识别");
                break;
            case 15:
                mDataBinding.tvTitle.setText("动物识别");
                break;
            case 16:
                mDataBinding.tvTitle.setText("车型识别");
                break;
            case 17:
                mDataBinding.tvTitle.setText("文字识别");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled here directly; every other view is passed to the base class handler.
        if (v.getId() == R.id.ivFh) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbum) {
            // The album path runs only after the permission is granted; the picker's static fields
            // are set before launching it, carrying cameraType over as takeType, and 202 is the
            // request code for its result.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("将获取手机相册中的图片进行编辑，需申请文件存储权限").callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    SelectPicture.selectType = 13;
                    SelectPicture.takeType = cameraType;
                    SelectPicture.selectNum = 1;
                    startActivityForResult(new Intent(mContext, SelectPicture.class), 202);
                }
            }).request();
        } else if (id == R.id.ivCamera) {
            clickTakePic();
        } else if (id == R.id.ivTurn) {
            clickSwitchCamera();
        }
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK, so repeated taps alternate between the two
        // lenses.
        mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
    }

    private void clickTakePic() {
        // Taps during an ongoing capture are ignored, so quick repeated presses do not start
        // overlapping takePicture calls.
        if (mDataBinding.cameraView.isTakingPicture()) {
            return;
        }
        mDataBinding.cameraView.takePicture();
    }
}
