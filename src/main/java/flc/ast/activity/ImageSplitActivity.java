/*
 * Joins the images in the static picPuzzleList into one long picture, either stacked top to bottom
 * or placed side by side, shows it, and can save the shown picture as a PNG in the album with a
 * record in ImageRecordStore. Callers set the static saveType, state, savePath and picPuzzleList
 * before this activity starts. With saveType 1 the vertical layout is built at once; otherwise
 * state picks which tab to select and the earlier result is decoded from savePath. Each layout is
 * built on a background thread through RxUtil and cached after the first non-null result, so
 * switching tabs reuses it. Saving either prepends a new record or rewrites the record whose path
 * equals savePath.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;

import flc.ast.BaseAc;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.databinding.ActivityImageSplitBinding;

import store.ImageRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import util.BitmapFileHelper;
import util.DateFormatter;
import util.FileDeleter;

public class ImageSplitActivity extends BaseAc<ActivityImageSplitBinding> {

    /**
     * Starts at -1 and is set to 0 when a vertical build delivers its bitmap.
     */
    private int first = -1;

    private List<ImageRecordBean> mStkResBeanList;

    private boolean hasVertical;
    /**
     * 1 means the vertical tab, 2 the horizontal tab; it is written into the saved record so a
     * re-edit can restore the same layout.
     */
    public static int state;
    private Bitmap firstBp;
    private Bitmap currentBp;
    /**
     * 1 creates a new record on save, 2 rewrites the record at savePath; with any other value the
     * save task emits nothing.
     */
    public static int saveType;
    public static String savePath;
    public static List<ImageBean> picPuzzleList;

    /**
     * Cached results per layout; null means that layout has not been built or restored yet.
     */
    private Bitmap verticalBitmap;
    private Bitmap horizontalBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_image_split;
    }

    @Override
    public void initData() {

    }

    /**
     * Clears both tabs so that only the tab handled next in onClickCallback ends up selected.
     */
    private void changeFtn() {
        mDataBinding.ivImage1.setSelected(false);
        mDataBinding.ivImage2.setSelected(false);
    }

    /**
     * Written on the background thread and read in accept, so one build's out-of-memory result can
     * be reported to the user.
     */
    private boolean isPicTooLarge;

    /**
     * Folds the list left to right: each decoded and rotated image is joined to the result so far,
     * so images A, B, C give join(join(A, B), C).
     */
    private void doPinTu(boolean vertical) {
        showDialog("");
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Reset on each run so an earlier failure does not raise the toast again.
                isPicTooLarge = false;
                Bitmap first = null;
                try {
                    // picPuzzleList must hold at least one entry whose path decodes; each image is
                    // rotated about its centre by the degree getRotateDegree reports for its path.
                    first = BitmapFactory.decodeFile(picPuzzleList.get(0).getImage());
                    first = BitmapFileHelper
                            .rotate(first, BitmapFileHelper.getRotateDegree(picPuzzleList.get(0).getImage()),
                                    first.getWidth() / 2, first.getHeight() / 2, true);
                    for (int i = 1; i < picPuzzleList.size(); i++) {
                        Bitmap second = BitmapFactory.decodeFile(picPuzzleList.get(i).getImage());
                        second = BitmapFileHelper.rotate(second,
                                BitmapFileHelper.getRotateDegree(picPuzzleList.get(i).getImage()),
                                second.getWidth() / 2, second.getHeight() / 2, true);
                        if (!vertical) {
                            first = horizontalPintu(first, second);
                        } else {
                            first = pintu(first, second);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    // first still holds the last finished join, or nothing if the first image
                    // failed, and that is what gets emitted below.
                    isPicTooLarge = true;
                }

                emitter.onNext(first);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                // Only a non-null result is cached, so a failed build is tried again on the next
                // tab click.
                if (bitmap != null) {
                    mDataBinding.ivPicSplitImage.setImageBitmap(bitmap);
                    if (vertical) {
                        firstBp = bitmap;
                        first = 0;
                        verticalBitmap = bitmap;
                    } else {
                        currentBp = bitmap;
                        horizontalBitmap = bitmap;
                    }
                }
            }
        });
    }

    /**
     * Keeps the left image at most 1024 pixels high, preserving its aspect ratio, and scales the
     * right image to the same height. Example: left 2000x3000 becomes 682x1024 (2000*1024/3000),
     * right 800x400 becomes 2048 wide (800*1024/400), and the result is 2730x1024. Because the
     * result feeds back in as the left image, a whole chain stays at or below 1024 high.
     */
    private Bitmap horizontalPintu(Bitmap bitmap, Bitmap bitmap2) {
        if (bitmap.getHeight() > 1024) {
            bitmap = BitmapFileHelper.scale(bitmap,
                    bitmap.getWidth() * 1024 / bitmap.getHeight(), 1024,
                    true);
        }
        Bitmap newBitmap;
        if (bitmap2.getHeight() != bitmap.getHeight()) {
            int width = bitmap2.getWidth() * bitmap.getHeight() / bitmap2.getHeight();
            newBitmap = Bitmap.createBitmap(bitmap.getWidth() + width,
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas houbuCanvas = new Canvas(newBitmap);
            bitmap2 = BitmapFileHelper.scale(bitmap2, width, bitmap.getHeight(), true);
            houbuCanvas.drawBitmap(bitmap, 0, 0, null);
            houbuCanvas.drawBitmap(bitmap2, bitmap.getWidth(), 0, null);
        } else {
            // The heights already match, so the right image is drawn unscaled.
            newBitmap = Bitmap.createBitmap(bitmap.getWidth() + bitmap2.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas houbuCanvas = new Canvas(newBitmap);
            houbuCanvas.drawBitmap(bitmap, 0, 0, null);
            houbuCanvas.drawBitmap(bitmap2, bitmap.getWidth(), 0, null);
        }
        return newBitmap;
    }

    /**
     * The vertical counterpart: the top image is capped at 1024 wide and the bottom one is scaled
     * to its width. Example: top 1024x500 and bottom 2048x1000 gives bottom height 1000*1024/2048
     * = 500 and a 1024x1000 result.
     */
    private Bitmap pintu(Bitmap bitmap, Bitmap bitmap2) {
        if (bitmap.getWidth() > 1024) {
            bitmap = BitmapFileHelper
                    .scale(bitmap, 1024,
                            bitmap.getHeight() * 1024 / bitmap.getWidth(),
                            true);
        }
        Bitmap newBitmap;
        if (bitmap2.getWidth() != bitmap.getWidth()) {
            int height =
                    bitmap2.getHeight() * bitmap.getWidth() / bitmap2.getWidth();
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight() + height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            bitmap2 = BitmapFileHelper.scale(bitmap2, bitmap.getWidth(), height, true);

            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap.getHeight(), null);
        } else {
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap.getHeight(), null);
        }
        return newBitmap;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container1);
        mDataBinding.ivBack.setOnClickListener(this);
        // Copies the stored records so a new save can put its record at the front and write the
        // whole list back.
        mStkResBeanList = new ArrayList<>();
        List<ImageRecordBean> newRecordList = ImageRecordStore.getRecords();
        if (newRecordList != null && newRecordList.size() != 0) {
            mStkResBeanList.addAll(newRecordList);
        }
        mDataBinding.ivImage1.setOnClickListener(this);
        mDataBinding.ivImage2.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        if (saveType == 1) {
            // A new session selects the vertical tab through the normal click path, which starts
            // the vertical build.
            mDataBinding.ivImage1.performClick();
        } else if (state == 1) {
            mDataBinding.ivImage1.setSelected(true);
            verticalBitmap = BitmapFactory.decodeFile(savePath);
            mDataBinding.ivPicSplitImage.setImageBitmap(verticalBitmap);
            hasVertical = true;
        } else if (state == 2) {
            mDataBinding.ivImage2.setSelected(true);
            horizontalBitmap = BitmapFactory.decodeFile(savePath);
            mDataBinding.ivPicSplitImage.setImageBitmap(horizontalBitmap);
            hasVertical = false;
        }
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
            case R.id.ivImage1:
                // A cached result shows at once; otherwise doPinTu shows the result when its
                // background work finishes.
                if (verticalBitmap != null) {
                    mDataBinding.ivPicSplitImage.setImageBitmap(verticalBitmap);
                } else {
                    doPinTu(true);
                }
                hasVertical = true;
                mDataBinding.ivImage1.setSelected(true);
                // state changes right away, before any build finishes, so a save made during the
                // build records the new tab.
                state = 1;
                break;
            case R.id.ivImage2:
                if (horizontalBitmap != null) {
                    mDataBinding.ivPicSplitImage.setImageBitmap(horizontalBitmap);
                } else {
                    doPinTu(false);
                }
                hasVertical = false;
                mDataBinding.ivImage2.setSelected(true);
                state = 2;
                break;
            case R.id.ivSave:
                showDialog(getString(R.string.save_loading));
                RxUtil.create(new RxUtil.Callback<File>() {

                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        // Captures what the image view currently displays rather than either
                        // cached bitmap.
                        Bitmap bitmap =
                                BitmapFileHelper.viewToBitmap(mDataBinding.ivPicSplitImage);
                        File file = BitmapFileHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                        String time = DateFormatter.format(System.currentTimeMillis(), "");

                        // The record stores type 1 and the current tab in state, which initView
                        // reads back on a re-edit.
                        ImageRecordBean bean = new ImageRecordBean(file.getPath(), picPuzzleList, 1, time, state);
                        if (saveType == 1) {
                            // Newest records go first in the list.
                            mStkResBeanList.add(0, bean);
                            ImageRecordStore.saveRecords(mStkResBeanList);
                        } else if (saveType == 2) {
                            // Replace the record being re-edited and delete its old image file
                            List<ImageRecordBean> newRecordList = ImageRecordStore.getRecords();
                            if (newRecordList != null && newRecordList.size() != 0) {
                                // Every record whose path matches is rewritten to the new file,
                                // and the old file is deleted.
                                for (int i = 0; i < newRecordList.size(); i++) {
                                    if (newRecordList.get(i).getPath().equals(savePath)) {
                                        LogUtils.d("进入重新编辑页面", newRecordList.get(i).getPath());
                                        newRecordList.get(i).setPath(file.getPath());
                                        newRecordList.get(i).setType(1);
                                        newRecordList.get(i).setTime(time);
                                        newRecordList.get(i).setState(state);
                                        FileDeleter.delete(savePath);
                                    }
                                }
                            }
                            ImageRecordStore.saveRecords(newRecordList);
                        } else {
                            // No file is emitted here, so accept does not run.
                            return;
                        }
                        emitter.onNext(file);
                    }

                    @Override
                    public void accept(File file) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_album_success);
                        // Closes the picture selection activity as well as this one after a
                        // successful save.
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                        finish();
                    }
                });
                break;
        }
    }
}
