/*
 * Lets the user type text over one picture, pick its colour from a horizontal palette, and save
 * the picture with the text drawn into it. The picture is loaded with Glide at half the screen
 * size on a background thread, from the first picPuzzleList entry for a new edit or from savePath
 * for a re-edit, and it is loaded again after every text change. Static fields carry the text, the
 * chosen colour index, the save mode and paths between sessions. Saving inverts the view's image
 * matrix to place the sticker text on the full bitmap, writes a PNG to the album and adds or
 * rewrites a type 7 record in ImageRecordStore.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.MultiHolder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicColorAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityImageTextBinding;

import helper.TextBeanHelper;

import store.ImageRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import util.BitmapFileHelper;
import util.DateFormatter;
import util.FileDeleter;

public class ImageTextActivity extends BaseAc<ActivityImageTextBinding> {

    /**
     * The text last typed, stored in the saved record.
     */
    public static String mText;
    /**
     * Index of the selected palette colour, or -1 for none; it is saved as the record's state so a
     * re-edit selects it again.
     */
    public static int tmpPos;
    private PicColorAdapter picColorAdapter;
    /**
     * The loaded base picture; saving is refused while it is null.
     */
    private Bitmap mResultBitmap;
    public static int saveType;
    public static String savePath;
    public static List<ImageBean> picPuzzleList;
    private List<TextBean> mTextBeanList;
    private List<ImageRecordBean> mStkResBeanList;

    @Override
    public int onCreate() {
        return R.layout.activity_image_text;
    }

    @Override
    public void initData() {
        // Uses picColorAdapter, so initView must already have created it.
        getTextData();
        // On a re-edit the stored index must lie within the eight palette entries added by
        // getTextData.
        if (saveType == 2 && tmpPos != -1) {
            picColorAdapter.getItem(tmpPos).setSelected(true);
            picColorAdapter.notifyDataSetChanged();
            mDataBinding.txtStickerView.setTextColor(Color.parseColor(picColorAdapter.getItem(tmpPos).getTextColor()));
        }
    }

    private void changeFtn() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container1);
        if (saveType == 1) {
            // A new edit starts with no colour selected.
            tmpPos = -1;
        }
        mTextBeanList = new ArrayList<>();
        mStkResBeanList = new ArrayList<>();
        List<ImageRecordBean> newRecordList = ImageRecordStore.getRecords();
        if (newRecordList != null && newRecordList.size() != 0) {
            mStkResBeanList.addAll(newRecordList);
        }
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.txtStickerView.setText("");
        starFtn();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picColorAdapter = new PicColorAdapter();
        mDataBinding.rvColor.setAdapter(picColorAdapter);
        picColorAdapter.setOnItemClickListener(this);
        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the text into the sticker view and reloads the picture, which
                // also resets the zoom set in starFtn.
                mText = mDataBinding.etText.getText().toString();
                mDataBinding.txtStickerView.setText(mText);
                starFtn();
            }
        });
    }

    /**
     * Fills the palette with eight entries through TextBeanHelper and sets the starting sticker
     * colour.
     */
    private void getTextData() {
        TextBeanHelper.add("", mTextBeanList);
        TextBeanHelper.add("", mTextBeanList);
        TextBeanHelper.add("", mTextBeanList);
        TextBeanHelper.add("", mTextBeanList);
        TextBeanHelper.add("", mTextBeanList);
        TextBeanHelper.add("", mTextBeanList);
        TextBeanHelper.add("", mTextBeanList);
        TextBeanHelper.add("", mTextBeanList);
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(""));
        picColorAdapter.setList(mTextBeanList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        changeFtn();
        switch (view.getId()) {
            case R.id.ivSave:
                if (mResultBitmap == null) {
                    ToastUtils.showShort(R.string.pic_not_loaded);
                    break;
                }
                showDialog(getString(R.string.save_loading));
                RxUtil.create(new RxUtil.Callback<File>() {

                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        Matrix viewMatrix = mDataBinding.ivPicTextImage.getImageViewMatrix();
                        // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a
                        // mutable bitmap, and it leaves mResultBitmap unchanged.
                        Bitmap bitmap = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(bitmap);
                        float[] matrixValues = new float[9];
                        viewMatrix.getValues(matrixValues);

                        // Invert the view's image matrix to map the text from view space onto the bitmap
                        MultiHolder imageMatrix = new MultiHolder(matrixValues);
                        imageMatrix = imageMatrix.inverse();

                        Matrix resMatrix = new Matrix();
                        resMatrix.setValues(imageMatrix.copyFloats());
                        float[] values = new float[9];
                        resMatrix.getValues(values);

                        // Only translation and scale are used, and the translation is cut to whole
                        // pixels. Example: a view matrix with scale 2 and offset (100, 50) inverts
                        // to scale 0.5 and offset (-50, -25), so a view point at (300, 150) lands
                        // on the bitmap at 0.5*300-50 = 100 and 0.5*150-25 = 50.
                        int tx = (int) values[2];
                        int ty = (int) values[5];
                        float sx = values[0];
                        float sy = values[4];
                        // save and restore keep the transform limited to the sticker drawing.
                        canvas.save();
                        canvas.translate(tx, ty);
                        canvas.scale(sx, sy);
                        mDataBinding.txtStickerView.c(canvas, mDataBinding.txtStickerView.o, mDataBinding.txtStickerView.p, mDataBinding.txtStickerView.t, mDataBinding.txtStickerView.s);
                        canvas.restore();
                        File file = BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                        String time = DateFormatter.format(System.currentTimeMillis(), "");

                        // Type 7, with the colour index as the state and the text, so a re-edit
                        // can restore both.
                        ImageRecordBean bean = new ImageRecordBean(file.getPath(), picPuzzleList, 7, time, tmpPos, mText);
                        if (saveType == 1) {
                            mStkResBeanList.add(0, bean);
                            ImageRecordStore.saveRecords(mStkResBeanList);
                        } else {
                            List<ImageRecordBean> newRecordList = ImageRecordStore.getRecords();
                            if (newRecordList != null && newRecordList.size() != 0) {
                                for (int i = 0; i < newRecordList.size(); i++) {
                                    // Each record with the old path gets the new file, time,
                                    // colour and text, and the old image file is deleted.
                                    if (newRecordList.get(i).getPath().equals(savePath)) {
                                        newRecordList.get(i).setPath(file.getPath());
                                        newRecordList.get(i).setType(7);
                                        newRecordList.get(i).setTime(time);
                                        newRecordList.get(i).setState(tmpPos);
                                        newRecordList.get(i).setText(mText);
                                        FileDeleter.delete(savePath);
                                    }
                                }
                            }
                            ImageRecordStore.saveRecords(newRecordList);
                        }

                        emitter.onNext(file);
                    }

                    @Override
                    public void accept(File file) {
                        dismissDialog();
                        mDataBinding.txtStickerView.b();
                        mDataBinding.txtStickerView.e();
                        // Clearing the field fires the TextWatcher, which empties mText and starts
                        // one more starFtn load.
                        mDataBinding.etText.setText("");
                        ToastUtils.showShort(R.string.save_album_success);
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                        finish();
                    }
                });
                break;
        }

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the previous colour so that only one palette entry is marked.
        if (tmpPos != -1) {
            picColorAdapter.getItem(tmpPos).setSelected(false);
        }
        picColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        picColorAdapter.notifyDataSetChanged();
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(picColorAdapter.getItem(position).getTextColor()));
    }

    private void starFtn() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide's get() blocks until the picture loads, so it runs here off the main
                // thread at half the screen size.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                Bitmap bp = null;
                try {
                    if (saveType == 1) {
                        bp = Glide.with((Context) mContext)
                                .asBitmap()
                                .load(picPuzzleList.get(0).getImage())
                                .submit(width, height)
                                .get();
                    } else {
                        bp = Glide.with((Context) mContext)
                                .asBitmap()
                                .load(savePath)
                                .submit(width, height)
                                .get();
                    }
                    emitter.onNext(bp);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap bp) {

                if (bp != null) {
                    mResultBitmap = bp;
                    mDataBinding.ivPicTextImage.setImageBitmap(bp);
                    // Fitting to the screen with zoom off means the matrix read on save holds only
                    // this fit transform.
                    mDataBinding.ivPicTextImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivPicTextImage.setScaleEnabled(false);
                }
            }
        });
    }
}
