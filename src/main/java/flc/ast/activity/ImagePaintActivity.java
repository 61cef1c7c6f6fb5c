/*
 * Lets the user draw with a pen brush over an image, pick the pen colour from a horizontal list
 * and the pen width from a seek bar, then saves the painted area as a PNG in the album with a
 * stored record. Static fields passed in before launch choose the mode: saveType 1 starts from the
 * first entry of picPuzzleList and adds a new record, while saveType 2 reopens the image at
 * savePath with its saved colour position and width and overwrites that record. initView builds
 * the adapter, brush and listeners, and initData then relies on them to restore the selection.
 * Images load off the main thread through RxUtil and Glide, and saving captures the paint
 * container on a background thread before finishing.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adapter.PicColorAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityImagePaintBinding;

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

public class ImagePaintActivity extends BaseAc<ActivityImagePaintBinding> {

    /**
     * Static state is shared with the launching screen: tmpPos is the selected colour position (-1
     * means none chosen yet), mProgress is the raw seek bar value, and both are written into the
     * saved record.
     */
    public static List<ImageBean> picPuzzleList;
    public static int tmpPos = 0;
    public static int saveType;
    public static String savePath;
    public static int mProgress;
    private Bitmap tmpBitmap;
    /**
     * First picture of picPuzzleList at half screen size, also shown as the unedited original;
     * stays null if loading fails.
     */
    private Bitmap mResultBitmap;
    private List<TextBean> mTextBeanList;
    private PicColorAdapter picColorAdapter;
    private int paintWidth = 30;

    /**
     * Records loaded from ImageRecordStore when the screen opens; a new-mode save prepends to this
     * list and writes it back.
     */
    private List<ImageRecordBean> mStkResBeanList;

    private PenBrush mPenBrush;

    /**
     * Previously saved drawing read from savePath, loaded only when saveType is 2.
     */
    private Bitmap currentBitmap;

    /**
     * Adds eight colour entries and shows them; in new mode position 7, the last entry, is marked
     * selected, matching tmpPos being -1.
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
        picColorAdapter.setList(mTextBeanList);
        if (saveType == 1) {
            picColorAdapter.getItem(7).setSelected(true);
            picColorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        getTextData();
        if (saveType == 2) {
            if (tmpPos != -1) {
                picColorAdapter.getItem(tmpPos).setSelected(true);
                picColorAdapter.notifyDataSetChanged();
                mPenBrush.setColor(Color.parseColor((picColorAdapter.getItem(tmpPos).getTextColor())));
            } else {
                picColorAdapter.getItem(7).setSelected(true);
                picColorAdapter.notifyDataSetChanged();
                mPenBrush.setColor(Color.parseColor((picColorAdapter.getItem(7).getTextColor())));
            }
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        if (saveType == 1) {
            // New mode resets the shared selection so the first colour tap clears the default item
            // 7.
            tmpPos = -1;
        }
        mTextBeanList = new ArrayList<>();
        mStkResBeanList = new ArrayList<>();

        List<ImageRecordBean> records = ImageRecordStore.getRecords();
        // Records may be null or empty when nothing is stored yet, so only a non-empty list is
        // copied.
        if (records != null && records.size() != 0) {
            mStkResBeanList.addAll(records);
        }

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picColorAdapter = new PicColorAdapter();
        mDataBinding.rvColor.setAdapter(picColorAdapter);
        picColorAdapter.setOnItemClickListener(this);

        mPenBrush = PenBrush.defaultBrush();
        if (saveType == 2) {
            // The seek bar listener is attached further down, so this setProgress does not fire it
            // and the size is applied directly: with mProgress 40 the brush size becomes 20, the
            // same as the listener would give; in new mode 30 gives 15.
            paintWidth = mProgress;
            mDataBinding.sbPaintWidth.setProgress(mProgress);
        }
        mPenBrush.setSize(paintWidth / 2);
        mDataBinding.drawingView.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.drawingView.setBrush(mPenBrush);

        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.previousStep.setOnClickListener(this);
        mDataBinding.nextStep.setOnClickListener(this);

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide decodes at half the screen width and height; submit().get() blocks, which
                // is allowed inside doBackground.
                int screenWidth = DensityUtil.getWith(mContext) / 2;
                int screenHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with((Context) mContext).asBitmap().load(picPuzzleList.get(0).getImage())
                            .submit(screenWidth, screenHeight).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // On failure nothing is emitted, so accept never runs and the bitmap fields
                    // stay null.
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap picBitmap) {
                if (picBitmap != null) {
                    mResultBitmap = picBitmap;
                    mDataBinding.ivPaintImage.setImageBitmap(picBitmap);
                    mDataBinding.ivOriginal.setImageBitmap(picBitmap);
                    mDataBinding.ivPaintImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        if (saveType == 2) {
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    int screenWidth = DensityUtil.getWith(mContext) / 2;
                    int screenHeight = DensityUtil.getHeight(mContext) / 2;
                    try {
                        // Re-edit mode also loads the earlier saved result, which replaces the
                        // main image while the original from picPuzzleList stays in ivOriginal for
                        // comparison.
                        Bitmap bitmap = Glide.with((Context) mContext).asBitmap().load(savePath)
                                .submit(screenWidth, screenHeight).get();
                        emitter.onNext(bitmap);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(R.string.pic_not_loaded);
                    }
                }

                @Override
                public void accept(Bitmap picBitmap) {
                    if (picBitmap != null) {
                        currentBitmap = picBitmap;
                        mDataBinding.ivPaintImage.setImageBitmap(currentBitmap);
                        mDataBinding.ivPaintImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    }
                }
            });
        }

        //绘制的内容变化时
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                // The undo and redo buttons are shown as selected only while the drawing view
                // reports that step as available.
                mDataBinding.previousStep.setSelected(canUndo);
                mDataBinding.nextStep.setSelected(canRedo);
            }
        });

        //画笔粗细改变
        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is halved into the brush size, e.g. 40 gives 20, while the raw value is
                // kept in mProgress for the record.
                paintWidth = progress / 2;
                mProgress = progress;
                mPenBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //按住显示原始图片
        mDataBinding.ivContrast.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true below keeps this view receiving the gesture, so the matching UP
                // or CANCEL arrives to restore the paint view.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.ivOriginal.setVisibility(View.VISIBLE);
                        mDataBinding.ivPaintImage.setVisibility(View.GONE);
                        mDataBinding.drawingView.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mDataBinding.ivOriginal.setVisibility(View.GONE);
                        mDataBinding.ivPaintImage.setVisibility(View.VISIBLE);
                        // Puts back the image for the current mode: the original picture in new
                        // mode, the saved drawing otherwise.
                        if (saveType == 1) {
                            mDataBinding.ivPaintImage.setImageBitmap(mResultBitmap);
                        } else {
                            mDataBinding.ivPaintImage.setImageBitmap(currentBitmap);
                        }
                        mDataBinding.drawingView.setVisibility(View.VISIBLE);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back is handled here; every other click goes to the base class handler.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        changeFtn();
        int id = view.getId();
        if (id == R.id.previousStep) {
            mDataBinding.drawingView.undo();
        } else if (id == R.id.nextStep) {
            mDataBinding.drawingView.redo();
        } else if (id == R.id.ivSave) {
            // With no image loaded in either mode there is nothing to capture, so saving stops
            // with a message.
            if (mResultBitmap == null && currentBitmap == null) {
                ToastUtils.showShort(R.string.pic_not_loaded);
                return;
            }
            mDataBinding.ivContrast.setVisibility(View.GONE);
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // Captures the whole paint container, image plus strokes, as one bitmap and
                    // writes it to the album as PNG.
                    Bitmap shotBitmap = BitmapFileHelper.viewToBitmap(mDataBinding.flPaint);
                    File shotFile = BitmapFileHelper.saveToAlbum(shotBitmap, Bitmap.CompressFormat.PNG);
                    String createTime = DateFormatter.format(System.currentTimeMillis(), "");
                    // Record stores the new file path, the source pictures, type 8, the time, the
                    // colour position and the raw width progress so a later re-edit can restore
                    // them.
                    ImageRecordBean imageRecordBean = new ImageRecordBean(shotFile.getPath(), picPuzzleList, 8, createTime, tmpPos, mProgress);
                    if (saveType == 1) {
                        mStkResBeanList.add(0, imageRecordBean);
                        ImageRecordStore.saveRecords(mStkResBeanList);
                    } else {
                        // Re-edit mode reloads the stored list and updates each record whose path
                        // matches savePath to the new file, deleting the old file; records with
                        // other paths are kept as they are.
                        List<ImageRecordBean> imageRecordBeans = ImageRecordStore.getRecords();
                        if (imageRecordBeans != null && imageRecordBeans.size() != 0) {
                            for (int i = 0; i < imageRecordBeans.size(); i++) {
                                if (imageRecordBeans.get(i).getPath().equals(savePath)) {
                                    imageRecordBeans.get(i).setPath(shotFile.getPath());
                                    imageRecordBeans.get(i).setType(8);
                                    imageRecordBeans.get(i).setTime(createTime);
                                    imageRecordBeans.get(i).setState(tmpPos);
                                    imageRecordBeans.get(i).setProgress(mProgress);
                                    FileDeleter.delete(savePath);
                                }
                            }
                        }
                        ImageRecordStore.saveRecords(imageRecordBeans);
                    }
                    emitter.onNext(shotFile);
                }

                @Override
                public void accept(File shotFile) {
                    // After saving, both the picture picker and this screen are closed.
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                    finish();
                }
            });
        }
    }

    private void changeFtn() {
    }

    @Override
    public int onCreate() {
        return R.layout.activity_image_paint;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TextBean textBean;
        if (tmpPos == -1) {
            textBean = picColorAdapter.getItem(7);
        } else {
            textBean = picColorAdapter.getItem(tmpPos);
        }
        textBean.setSelected(false);
        picColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        picColorAdapter.notifyDataSetChanged();
        mPenBrush.setColor(Color.parseColor(picColorAdapter.getItem(position).getTextColor()));
    }
}
