/*
 * Displays one picture full screen. onCreate gives BaseAc the layout id, initView routes the back
 * button to onClickCallback, and initData passes the static imgPath to Glide.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewBinding;

import sadw.qweh.wpeq.R;

/**
 * Shows the picture at imgPath, which the caller sets before starting this screen.
 */
public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    /**
     * Static, so every instance shares it and it keeps its last value until something assigns it
     * again.
     */
    public static String imgPath;

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // imgPath is read only here, so a value assigned after data is initialised does not change
        // this screen.
        Glide.with(this).load(imgPath).into(mDataBinding.ivPreviewImg);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPreviewBack) {
            finish();
        }
    }
}
