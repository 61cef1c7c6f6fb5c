/*
 * Puts the first picture of picPuzzleList on a chosen background color at an adjustable size, then
 * saves the framed view to the album and records it. Launch state comes through static fields:
 * saveType 1 starts with no color chosen, and saveType 2 restores the seek-bar progress and color
 * index of the existing record at savePath. Glide loads the picture on a background thread and it
 * is scaled to picWidth by picHeight, and the seek bar rescales it. Saving renders flImage to a
 * bitmap and writes it to the album. It then either prepends a new ImageRecordBean or rewrites the
 * record whose path equals savePath, deleting the old file.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicColorAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityImageBackBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import helper.TextBeanHelper;
import store.ImageRecordStore;
import util.BitmapFileHelper;
import util.DateFormatter;
import util.FileDeleter;

public class ImageBackActivity extends BaseAc<ActivityImageBackBinding> {

    /**
     * Only the first entry's image is shown, but the whole list is stored in each saved record.
     */
    public static List<ImageBean> picPuzzleList;
    private List<TextBean> mTextBeanList;
    public static int saveType;
    private List<ImageRecordBean> mStkResBeanList;
    public static String savePath;
    private PicColorAdapter picColorAdapter;
    /**
     * The base size is 750 by 1050; the seek bar adds its progress plus 10 to the width and plus
     * 20 to the height.
     */
    private int picWidth = 750;
    private int picHeight = 1050;
    private Bitmap mResultBitmap;
    /**
     * Static, so the last progress survives into the next launch; it is stored in each saved
     * record.
     */
    public static int mProgress;
    /**
     * Index of the selected color in picColorAdapter, with -1 meaning none chosen; saving is
     * refused while it is -1.
     */
    public static int tmpPos ;


    @Override
    public int onCreate() {
        return R.layout.activity_image_back;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // A new edit clears any color index left over from an earlier launch.
        if (saveType == 1) {
            tmpPos = -1;
        }
        if (saveType == 2) {
            // Restores the size saved with the record: with mProgress 30 this gives 790 by 1100,
            // the same as the seek bar computes for 30.
            picWidth += mProgress + 10;
            picHeight += mProgress + 20;
            mDataBinding.sbSize.setProgress(mProgress);
        }
        mTextBeanList = new ArrayList<>();
        mStkResBeanList = new ArrayList<>();
        // Existing records are loaded so that a new save can be prepended to them.
        List<ImageRecordBean> list = ImageRecordStore.getRecords();
        if (list != null && list.size() != 0) {
            mStkResBeanList.addAll(list);
        }
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                try {
                    // submit().get() blocks until Glide finishes, which is why it runs in
                    // doBackground.
                    Bitmap bitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(picPuzzleList.get(0).getImage())
                            .submit()
                            .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // On failure nothing is emitted, so accept never runs and mResultBitmap stays
                    // null.
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    // Scales to the size current when loading finishes, which includes any
                    // seek-bar change made before the load.
                    mResultBitmap = Bitmap.createScaledBitmap(mResultBitmap, picWidth, picHeight, true);
                    mDataBinding.ivImage.setImageBitmap(mResultBitmap);
                    mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        picColorAdapter = new PicColorAdapter();
        mDataBinding.rvColor.setAdapter(picColorAdapter);
        picColorAdapter.setOnItemClickListener(this);

        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 leaves the size unchanged and only shows a toast.
                if (progress == 0) {
                    ToastUtils.showShort("");
                    return;
                }
                // For progress 50 this gives 810 by 1120.
                picWidth = 750 + 10 + progress;
                picHeight = 1050 + 20 + progress;
                mProgress = progress;
                // Before the picture has loaded only the size is kept; the load then scales to it.
                if (mResultBitmap == null) return;
                // Each change scales from mResultBitmap, not from the last bitmap shown, so
                // quality loss does not build up over repeated moves.
                Bitmap bitmap = Bitmap.createScaledBitmap(mResultBitmap, picWidth, picHeight, true);
                mDataBinding.ivImage.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        // The color list must be filled first, because the restore below indexes it with tmpPos.
        getTextData();
        if (saveType == 2) {
            // Expects tmpPos to be a valid index of the eight colors, as it is for a record saved
            // here, since saving requires a chosen color.
            picColorAdapter.getItem(tmpPos).setSelected(true);
            picColorAdapter.notifyDataSetChanged();
            // The background comes from parsing the entry's color string with Color.parseColor.
            mDataBinding.flImage.setBackgroundColor(Color.parseColor(picColorAdapter.getItem(tmpPos).getTextColor()));
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ivBack){
            onBackPressed();
        }else {
            super.onClick(v);
        }
    }

    /**
     * Fills the palette with eight entries, whose positions are the indexes stored as tmpPos.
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
    }

    /**
     * Moves the selection to the tapped color, clearing the previous one if any, and applies it as
     * the frame background.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (tmpPos != -1) {
            picColorAdapter.getItem(tmpPos).setSelected(false);
            picColorAdapter.getItem(position).setSelected(true);
            tmpPos = position;
            picColorAdapter.notifyDataSetChanged();
            mDataBinding.flImage.setBackgroundColor(Color.parseColor(picColorAdapter.getItem(position).getTextColor()));
        } else {
            picColorAdapter.getItem(position).setSelected(true);
            tmpPos = position;
            picColorAdapter.notifyDataSetChanged();
            mDataBinding.flImage.setBackgroundColor(Color.parseColor(picColorAdapter.getItem(position).getTextColor()));
        }
    }

    private void changeFtn() {

    }

    @Override
    public void onClickCallback(View v) {
        changeFtn();
        if (v.getId() == R.id.ivSave) {
            // A background color is required before saving.
            if (tmpPos == -1) {
                ToastUtils.showShort("");
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    //保存图片
                    Bitmap bitmap = BitmapFileHelper.viewToBitmap(mDataBinding.flImage);
                    // Renders the whole frame, background included, and saves it to the album as
                    // PNG.
                    File file = BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                    String imagePath = file.getPath();
                    String timePath = DateFormatter.format(System.currentTimeMillis(), "");
                    // Type 4, the color index and the progress are stored so that a later saveType
                    // 2 launch can restore this edit.
                    ImageRecordBean recordBean = new ImageRecordBean(imagePath, picPuzzleList, 4, timePath, tmpPos, mProgress);
                    if (saveType == 1) {
                        // A new record goes to the front of the list loaded in initView.
                        mStkResBeanList.add(0, recordBean);
                        ImageRecordStore.saveRecords(mStkResBeanList);
                    } else {
                        // Rereads the store and edits the entry in place rather than adding a
                        // duplicate.
                        List<ImageRecordBean> list = ImageRecordStore.getRecords();
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // The record matching savePath is pointed at the new image, and
                                // the old image file is deleted.
                                if (list.get(i).getPath().equals(savePath)) {
                                    list.get(i).setPath(imagePath);
                                    list.get(i).setType(4);
                                    list.get(i).setTime(timePath);
                                    list.get(i).setState(tmpPos);
                                    list.get(i).setProgress(mProgress);
                                    FileDeleter.delete(savePath);
                                }
                            }
                        }
                        ImageRecordStore.saveRecords(list);
                    }
                    emitter.onNext(file);
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    // Closes SelectPicture along with this screen, so the user returns past the
                    // picker.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                    finish();
                }
            });
        }
    }

}
