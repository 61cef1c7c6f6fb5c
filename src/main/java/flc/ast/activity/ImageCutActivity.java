/*
 * Lets the user crop one picture to a preset ratio and save the crop as a PNG in the album,
 * recording it in ImageRecordStore. initView loads the first picPuzzleList entry for saveType 1,
 * or the file at savePath for saveType 2, at half screen size, shows it with zoom off and then
 * sets up the crop view. initData fills the ratio list and, for a re-edit, reselects the stored
 * index. Saving maps the crop rectangle back into bitmap pixels and cuts that region out. It then
 * either puts a new record first or rewrites the one whose path equals savePath and deletes the
 * old file.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicCutAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.databinding.ActivityImageCutBinding;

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

import app.util.MultiHolder;

import util.BitmapFileHelper;
import util.DateFormatter;
import util.FileDeleter;

/**
 * Input arrives through the static fields below, which must be set before launch.
 */
public class ImageCutActivity extends BaseAc<ActivityImageCutBinding> {

    /**
     * This list is passed whole into every saved record, and only element 0 is loaded, for
     * saveType 1 only.
     */
    public static List<ImageBean> picPuzzleList;
    /**
     * With 1, save makes a new record first in the store; with 2, it replaces the record whose
     * path equals savePath.
     */
    public static int saveType;
    public static String savePath;
    /**
     * This is the index into mCutList of the chosen ratio. It is saved as the record's state, and
     * for saveType 2 it reselects that entry and its ratio.
     */
    public static int tmpPos;
    private List<RatioItem> mCutList;
    private PicCutAdapter picCutAdapter;
    /**
     * The crop is cut from this bitmap, so the save step converts crop coordinates into its pixel
     * space.
     */
    private Bitmap mResultBitmap;
    private Bitmap currentBitmap;
    /**
     * This is a copy of the stored records; a new save inserts at index 0 and writes the whole
     * copy back.
     */
    private List<ImageRecordBean> mStkResBeanList;


    @Override
    public int onCreate() {
        return R.layout.activity_image_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // A new edit starts on entry 0, which the list shows selected.
        if (saveType == 1) {
            tmpPos = 0;
        }
        mCutList = new ArrayList<>();
        mStkResBeanList = new ArrayList<>();
        List<ImageRecordBean> list = ImageRecordStore.getRecords();
        if (list != null && list.size() != 0) {
            mStkResBeanList.addAll(list);
        }

        mDataBinding.rvCut.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picCutAdapter = new PicCutAdapter();
        mDataBinding.rvCut.setAdapter(picCutAdapter);
        picCutAdapter.setOnItemClickListener(this);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = null;
                    if (saveType == 1) {
                        // The reference is turned into a Uri before Glide loads it at half the
                        // screen width and height.
                        bitmap = Glide.with(mContext).asBitmap().load(BitmapFileHelper.toUri(picPuzzleList.get(0).getImage())).submit(width, height).get();
                    } else if (saveType == 2) {
                        bitmap = Glide.with(mContext).asBitmap().load(BitmapFileHelper.toUri(savePath)).submit(width, height).get();
                    }
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap bigBitmap) {
                if (bigBitmap != null) {
                    mResultBitmap = bigBitmap;
                    mDataBinding.ivImage.setImageBitmap(mResultBitmap);
                    mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Zoom is turned off, so the bitmap stays at its fit-to-screen size under the
                    // crop view.
                    mDataBinding.ivImage.setScaleEnabled(false);
                    // This is posted so the crop view is set up after the view has taken the new
                    // bitmap and getBitmapRect can report its on-screen bounds.
                    mDataBinding.ivImage.post(new Runnable() {
                        @Override
                        public void run() {
                            setAspectRatio();
                        }
                    });
                }
            }
        });

        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    private void getCutData() {
        // The order here defines the indexes that tmpPos stores, so reordering would change what
        // saved records reselect. The first two entries both carry ratio -1.
        mCutList.add(new RatioItem("原图", -1f, R.drawable.crop_btn1));
        mCutList.add(new RatioItem("自由", -1f, R.drawable.crop_btn2));
        mCutList.add(new RatioItem("正方形", 1f, R.drawable.crop_btn3));
        mCutList.add(new RatioItem("4:3", 4f / 3f, R.drawable.crop_btn4));
        mCutList.add(new RatioItem("3:4", 3f / 4f, R.drawable.crop_btn5));
        // Entry 0 is highlighted before the list is first shown.
        picCutAdapter.selectedPosition = 0;
        picCutAdapter.setList(mCutList);
    }

    @Override
    public void initData() {
        getCutData();
        if (saveType == 2) {
            // Only the highlight is restored here; the crop view gets the stored ratio in
            // setAspectRatio once the bitmap has loaded.
            picCutAdapter.selectedPosition = tmpPos;
            picCutAdapter.notifyDataSetChanged();
        }
    }

    private void changeFtn() {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The index is kept for the record, and the crop view is given the bitmap's on-screen rect
        // together with the item's ratio.
        RatioItem item = picCutAdapter.getItem(position);
        picCutAdapter.selectedPosition = position;
        picCutAdapter.notifyDataSetChanged();
        tmpPos = position;
        mDataBinding.cropView.b(mDataBinding.ivImage.getBitmapRect(), item.getRatio());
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
    public void onClickCallback(View v) {
        changeFtn();
        if (v.getId() == R.id.ivSave) {
            // Nothing can be cut before the source has loaded.
            if (mResultBitmap == null) {
                ToastUtils.showShort(R.string.pic_not_loaded);
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    RectF cropRect = mDataBinding.cropView.getCropRect();
                    // The view matrix maps bitmap pixels to view pixels, and its nine values are
                    // copied out for MultiHolder. For example, at scale 2 with offset 10, view x
                    // 110 maps back to bitmap x 50.
                    Matrix matrix = mDataBinding.ivImage.getImageViewMatrix();
                    float[] array = new float[9];
                    matrix.getValues(array);
                    // Map the crop rect from view coordinates back to bitmap coordinates
                    MultiHolder holder = new MultiHolder(array).inverse();
                    Matrix mapMatrix = new Matrix();
                    mapMatrix.setValues(holder.copyFloats());
                    mapMatrix.mapRect(cropRect);
                    // The mapped edges are truncated to whole pixels before the region is copied
                    // into a new bitmap, which is written as a PNG.
                    File savedFile = BitmapFileHelper.saveToAlbum(Bitmap.createBitmap(mResultBitmap,
                            (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height()), Bitmap.CompressFormat.PNG);
                    String currentTime = DateFormatter.format(System.currentTimeMillis(), "MM-dd");
                    // The record keeps the whole picPuzzleList and the chosen ratio index as its
                    // state.
                    ImageRecordBean imageRecordBean = new ImageRecordBean(savedFile.getPath(), picPuzzleList, 5, currentTime, tmpPos);
                    if (saveType == 1) {
                        mStkResBeanList.add(0, imageRecordBean);
                        ImageRecordStore.saveRecords(mStkResBeanList);
                    } else {
                        // The store is read again, and every record whose path equals savePath
                        // gets the new path, type, time and state before the old file is deleted.
                        List<ImageRecordBean> list = ImageRecordStore.getRecords();
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getPath().equals(savePath)) {
                                    list.get(i).setPath(savedFile.getPath());
                                    list.get(i).setType(5);
                                    list.get(i).setTime(currentTime);
                                    list.get(i).setState(tmpPos);
                                    FileDeleter.delete(savePath);
                                }
                            }
                        }
                        ImageRecordStore.saveRecords(list);
                    }
                    // Emitting the file hands it to accept, which closes the dialog, finishes any
                    // SelectPicture screen and then this one.
                    emitter.onNext(savedFile);
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                    finish();
                }
            });
        }
    }

    /**
     * Resets the crop frame to the whole image, locked to the restored ratio when re-editing and
     * unlocked otherwise.
     */
    private void setAspectRatio() {
        // For saveType 2, tmpPos must be a valid index into mCutList. New edits pass -1, the same
        // value as the first two entries.
        mDataBinding.ivImage.post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.cropView.b(mDataBinding.ivImage.getBitmapRect(), saveType == 2 ? mCutList.get(tmpPos).getRatio() : -1);
            }
        });
    }
}
