/*
 * Lets the user type text, show it as a text sticker over the picture at imgPath, choose its
 * colour from a swatch grid, and save a capture of the combined view as a PNG in the album.
 * initView builds the colour grid and the confirmation dialog, and initData loads the picture and
 * fills the swatches. oldPosition and each ColorItem's selected flag together keep exactly one
 * swatch highlighted. Saving hides the helper box, waits, captures rlTextSaveView in RxUtil's
 * doBackground and then opens HomeActivity. The back key and the back arrow both open the
 * confirmation dialog.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import util.BitmapFileHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import bean.ColorItem;

public class TextActivity extends BaseAc<ActivityTextBinding> {

    /**
     * Static source path; initData returns early when it is null or empty, so no picture or
     * swatches are loaded.
     */
    public static String imgPath = "";
    private Dialog myTipDialog;
    private ColorAdapter colorAdapter;
    /**
     * Index of the highlighted swatch; it starts at 0 because setColorData marks only the first
     * colour, white, as selected.
     */
    private int oldPosition = 0;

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
            case R.id.ivTextSave:
                // Saving needs text already shown on the sticker, not just typed into the
                // EditText; null or empty text gives a toast and nothing is saved.
                String txt = mDataBinding.txtStickerView.getText();
                if (txt == null || TextUtils.isEmpty(txt)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }

                // hide the helper box before the view is captured
                mDataBinding.txtStickerView.setShowHelpBox(false);
                // The 500 ms wait lets the view redraw without the box; saveImg adds another 1000
                // ms, so the capture happens about 1.5 s after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveImg();
                    }
                }, 500);
                break;
            case R.id.ivTextShow:
                // Copies the EditText content onto the sticker; an empty field only shows a toast
                // and leaves the current sticker text unchanged.
                String etTxt = mDataBinding.etText.getText().toString();
                if (TextUtils.isEmpty(etTxt)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                mDataBinding.txtStickerView.setText(etTxt);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight before setting the new one, so tapping the highlighted swatch
        // again leaves it selected. For example, tapping position 2 moves oldPosition from 0 to 2
        // and colours the text #FF7A7A; only those two cells are redrawn.
        colorAdapter.getItem(oldPosition).setSelected(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelected(true);
        colorAdapter.notifyItemChanged(position);
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    /**
     * Shows the progress dialog, waits one second, then captures rlTextSaveView with the picture
     * and text, writes the capture as a PNG and emits an empty string, which only serves to
     * trigger accept.
     */
    private void saveImg() {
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
                        Bitmap bitmap = BitmapFileHelper.viewToBitmap(mDataBinding.rlTextSaveView);
                        BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    /**
     * Fourteen #RRGGBB strings in the order Color.parseColor reads them fill two rows of the
     * seven-column grid; only the first is marked selected, and the text colour is set to that
     * same white so the text and the highlight agree from the start.
     */
    private void setColorData() {
        List<ColorItem> list = new ArrayList<>();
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
        mDataBinding.txtStickerView.setTextColor(Color.parseColor("#FFFFFF"));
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
        return R.layout.activity_text;
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
        // Fit-to-screen with scaling disabled keeps the picture at its fitted size beneath the
        // text.
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        // setColorData needs colorAdapter, which only initView creates.
        setColorData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivTextSave.setOnClickListener(this);
        mDataBinding.ivTextShow.setOnClickListener(this);
        mDataBinding.rvColorList.setLayoutManager(new GridLayoutManager(mContext, 7));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        // myTipDialog stays null until this call, and both back paths dereference it.
        tipDialog();
    }
}
