/*
 * Shows the image at imgPath, lets the user pick one of twelve filters from a horizontal list, and
 * saves the result as a PNG to the album. initData decodes the bitmap for processing, while Glide
 * displays the image from the path. Each item click moves the single selection and reprocesses a
 * fresh copy of the original, using the clicked position as the filter index, then replaces the
 * displayed image. Saving uses the last filtered bitmap, or the original if no filter has been
 * applied, and then opens the home screen. The back key and back button both open a bottom confirm
 * dialog, whose right button finishes the activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.PictureFilterAdapter;
import flc.ast.databinding.ActivityFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import bean.FilterItem;

public class FilterActivity extends BaseAc<ActivityFilterBinding> {

    /**
     * Set by the caller before launch; a null or empty value makes initData return before anything
     * is decoded or listed.
     */
    public static String imgPath = "";

    private Bitmap mImgBitmap;
    private PictureFilterAdapter filterAdapter;
    /**
     * Null until the first filter finishes; each later filter replaces it, and save falls back to
     * mImgBitmap while it is null.
     */
    private Bitmap mFilterBitmap;
    private Dialog myTipDialog;
    /**
     * Starts at 0 because the first filter item is created selected, which keeps exactly one item
     * selected.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        filterAdapter.getItem(oldPosition).selected = false;
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;

        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);

        // The list position doubles as the index passed to PhotoProcessing.a, so reordering the
        // list in initData changes which index each item sends; clicking the first item still
        // reprocesses, with index 0.
        setFilter(oldPosition);
    }

    private void saveImg(Bitmap bitmap) {
        showDialog(getString(R.string.save_picture_ing));
        // new Handler() uses the looper of the calling thread, the main thread for a click, so the
        // save starts 1000 ms after the progress dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // bitmap was captured when save was clicked, so a filter chosen during the
                        // one-second delay does not change what is saved.
                        BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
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
        }, 1000);
    }


    private void setFilter(int filterIndex) {
        showDialog(getString(R.string.set_filter_ing));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Each run starts from a mutable ARGB_8888 copy of the original, so filters never
                // stack: choosing index 3 and then 5 gives only index 5's result, and mImgBitmap
                // is left untouched.
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.a(bitmap, filterIndex);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // Only a non-null result replaces the shown image; the progress dialog is
                // dismissed either way.
                if (bitmap != null) {
                    mFilterBitmap = bitmap;
                    mDataBinding.imageView.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(view);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Ninety-five percent of the screen width, truncated, so a 720 px screen gives 684 px; y =
        // 20 keeps the dialog 20 px above the bottom edge.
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
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // myTipDialog is built by tipDialog at the end of initView, before any click can reach
        // this lambda or onBackPressed.
        mDataBinding.backButton.setOnClickListener(v -> myTipDialog.show());
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new PictureFilterAdapter();
        mDataBinding.filterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        // Drops rapid repeat clicks, so one tap starts only one save.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivFilterSave:
                // Saves the filtered image if one exists, and otherwise the unfiltered original.
                saveImg(mFilterBitmap == null ? mImgBitmap : mFilterBitmap);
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
        // Glide shows the image from the path, while mImgBitmap is decoded separately for
        // filtering; once a filter runs, the view shows mFilterBitmap instead.
        Glide.with(this).load(imgPath).into(mDataBinding.imageView);
        //圖像在螢幕
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        //取消影像縮放
        mDataBinding.imageView.setScaleEnabled(false);
        // The filters array must hold at least twelve entries, because indices 0 to 11 are read
        // directly; fewer would throw ArrayIndexOutOfBoundsException.
        String[] filterName = getResources().getStringArray(R.array.filters);
        List<FilterItem> list = new ArrayList<>();
        // Only this first item starts selected, matching oldPosition = 0.
        list.add(new FilterItem(filterName[0], R.drawable.filter_1, true));
        list.add(new FilterItem(filterName[1], R.drawable.filter_2, false));
        list.add(new FilterItem(filterName[2], R.drawable.filter_3, false));
        list.add(new FilterItem(filterName[3], R.drawable.filter_4, false));
        list.add(new FilterItem(filterName[4], R.drawable.filter_5, false));
        list.add(new FilterItem(filterName[5], R.drawable.filter_6, false));
        list.add(new FilterItem(filterName[6], R.drawable.filter_7, false));
        list.add(new FilterItem(filterName[7], R.drawable.filter_8, false));
        list.add(new FilterItem(filterName[8], R.drawable.filter_9, false));
        list.add(new FilterItem(filterName[9], R.drawable.filter_10, false));
        list.add(new FilterItem(filterName[10], R.drawable.filter_11, false));
        list.add(new FilterItem(filterName[11], R.drawable.filter_12, false));
        filterAdapter.setList(list);
    }
}
