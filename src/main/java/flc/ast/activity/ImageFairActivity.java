/*
 * Loads the first picture of the static list picPuzzleList, lets the user adjust skin whitening
 * and smoothing with two seek bars, and saves the result as a PNG in the album plus an entry in
 * ImageRecordStore. Callers set the static fields saveType, savePath, tmpPos, skinValue and
 * smoothValue before starting it. With saveType 2, the picture at savePath is also loaded and the
 * stored strengths are reapplied once the original arrives. Each effect is computed from
 * mOriginalBitmap on a background task, and mResultBitmap holds the latest output. Saving adds a
 * record at the front of the list when saveType is 1, or otherwise rewrites the record whose path
 * equals savePath and deletes that old file.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.databinding.ActivityImageFairBinding;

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

public class ImageFairActivity extends BaseAc<ActivityImageFairBinding> {

    /**
     * Only element 0 is loaded for editing, but the whole list is stored in the saved record.
     */
    public static List<ImageBean> picPuzzleList;

    /**
     * Path of an earlier saved result; with saveType 2 it is loaded as the first preview, and on
     * save the record with this path is repointed to the new file and this file is deleted.
     */
    public static String savePath;
    /**
     * 1 resets both strengths in initView and saves a new record; 2 loads savePath and reapplies
     * the stored strengths; the save branch treats any value other than 1 as an update.
     */
    public static int saveType = 0;
    /**
     * 1 means the skin tool, 2 the smooth tool; set by the tab clicks, stored as the record state
     * and used by initData to reselect the tool.
     */
    public static int tmpPos;
    /**
     * Static so the strengths survive into a later launch; they mirror seekBar2 and seekBar1 and
     * are the inputs to PhotoProcessing.
     */
    public static int smoothValue = 0;
    public static int skinValue = 0;

    /**
     * Snapshot of the stored records taken in initView; only the new-record save path writes it
     * back.
     */
    private List<ImageRecordBean> mStkResBeanList;

    private List<FilterBean> mFilterBeanList;

    /**
     * Unedited source; every effect starts from it, so repeated slider moves do not stack on
     * earlier output.
     */
    private Bitmap mOriginalBitmap;
    /**
     * Picture loaded from savePath, shown when the contrast button is released while no new result
     * exists.
     */
    private Bitmap tmpBitmap;

    /**
     * Latest effect output; null while both strengths are 0, and save refuses to run while it is
     * null.
     */
    private Bitmap mResultBitmap;

    private PicFilterAdapter picFilterAdapter;

    /**
     * Deselects both tabs and hides both bars; callers then enable one tool, so at most one slider
     * shows.
     */
    private void changeFtn() {
        mDataBinding.tvSmooth.setSelected(false);
        mDataBinding.tvSkin.setSelected(false);
        mDataBinding.seekBar1.setVisibility(View.GONE);
        mDataBinding.seekBar2.setVisibility(View.GONE);
    }

    private void doBeautyTask2() {
        // Both strengths at 0 means no effect: show the original and clear the result, which
        // blocks saving and makes the contrast button fall back.
        if (smoothValue == 0 && skinValue == 0) {
            mDataBinding.ivPicFairImage.setImageBitmap(mOriginalBitmap);
            mResultBitmap = null;
        } else if (mOriginalBitmap == null) {
            ToastUtils.showShort(R.string.pic_not_loaded);
        } else {
            showDialog("图片处理");
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // A mutable ARGB_8888 copy is processed in place, so mOriginalBitmap itself is
                    // never handed to the filter; for example skin 30 and smooth 0 gives one pass
                    // over the original with those values.
                    Bitmap bitmap = Bitmap.createBitmap(mOriginalBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, smoothValue, skinValue);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    // A null result leaves the previous preview and result unchanged.
                    if (bitmap != null) {
                        mResultBitmap = bitmap;
                        mDataBinding.ivPicFairImage.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_image_fair;
    }

    @Override
    public void initData() {
        changeFtn();
        // Re-edit: reselect the stored tool with a simulated click, then move its bar to the
        // stored strength; setProgress fires only onProgressChanged, so no effect is computed
        // here.
        if (saveType == 2) {
            if (tmpPos == 1) {
                mDataBinding.tvSkin.performClick();
                mDataBinding.seekBar1.setProgress(skinValue);
            } else if (tmpPos == 2) {
                mDataBinding.tvSmooth.performClick();
                mDataBinding.seekBar2.setProgress(smoothValue);
            }
            // The effect is reapplied once initView's load has delivered mOriginalBitmap.
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container1);
        // New edit: drop strengths left over from an earlier launch.
        if (saveType == 1) {
            smoothValue = 0;
            skinValue = 0;
        }
        mStkResBeanList = new ArrayList<>();
        List<ImageRecordBean> recordList = ImageRecordStore.getRecords();
        // A null or empty store leaves the snapshot empty.
        if (recordList != null && recordList.size() != 0) {
            mStkResBeanList.addAll(recordList);
        }
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSmooth.setOnClickListener(this);
        mDataBinding.tvSkin.setOnClickListener(this);

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Requests half the screen size; on a 1080x2340 screen that is 540x1170.
                int w = DensityUtil.getWith(mContext) / 2;
                int h = DensityUtil.getHeight(mContext) / 2;
                try {
                    // Loads the first picture of picPuzzleList at half the screen width and
                    // height; an empty or null list fails here. On failure the user is told,
                    // nothing is emitted and mOriginalBitmap stays null.
                    Bitmap bitmap = Glide.with((Context) mContext).asBitmap().load(picPuzzleList.get(0).getImage()).submit(w, h).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mOriginalBitmap = bitmap;
                    mDataBinding.ivPicFairImage.setImageBitmap(bitmap);
                    mDataBinding.ivPicFairImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Re-edit: rebuild mResultBitmap from the original with the stored strengths
                    // so the picture can be saved again without touching a slider.
                    if (saveType == 2) {
                        doBeautyTask2();
                    }
                }
            }
        });


        // Re-edit: the earlier saved picture is shown as a preview and kept in tmpBitmap for the
        // contrast button.
        if (saveType == 2) {
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    int w = DensityUtil.getWith(mContext) / 2;
                    int h = DensityUtil.getHeight(mContext) / 2;
                    try {
                        Bitmap bitmap = Glide.with((Context) mContext).asBitmap().load(savePath).submit(w, h).get();
                        emitter.onNext(bitmap);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(R.string.pic_not_loaded);
                    }
                }

                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap != null) {
                        tmpBitmap = bitmap;
                        mDataBinding.ivPicFairImage.setImageBitmap(bitmap);
                        mDataBinding.ivPicFairImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    }
                }
            });
        }
        // Skin strength is tracked on every step, but the costly effect runs only when the finger
        // is lifted.
        mDataBinding.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                skinValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                doBeautyTask2();
            }
        });
        // Same pattern for the smoothing strength on seekBar2.
        mDataBinding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                smoothValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                doBeautyTask2();
            }
        });
        // Holding the contrast button shows the original picture, releasing it shows the edited one again
        mDataBinding.ivContrast.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Press shows the unedited original.
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.ivPicFairImage.setImageBitmap(mOriginalBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release or cancel restores the result if one exists, else the saved
                        // picture for a re-edit, else the original.
                        if (mResultBitmap != null) {
                            mDataBinding.ivPicFairImage.setImageBitmap(mResultBitmap);
                        } else {
                            if (saveType != 1) {
                                mDataBinding.ivPicFairImage.setImageBitmap(tmpBitmap);
                            } else {
                                mDataBinding.ivPicFairImage.setImageBitmap(mOriginalBitmap);
                            }
                        }
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what keeps ACTION_UP and
                // ACTION_CANCEL arriving at this listener.
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                // No effect applied yet, so there is nothing to save.
                if (mResultBitmap == null) {
                    ToastUtils.showShort("生成效果...");
                    return;
                }
                mDataBinding.ivContrast.setVisibility(View.GONE);
                RxUtil.create(new RxUtil.Callback<File>() {
                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {

                        // Written as PNG, and the record time keeps only month and day ("MM-dd").
                        File file = BitmapFileHelper.saveToAlbum(mResultBitmap, Bitmap.CompressFormat.PNG);
                        String time = DateFormatter.format(System.currentTimeMillis(), "MM-dd");
                        // Type 2 plus the source list, tool and both strengths are stored so the
                        // record can be reopened for re-editing.
                        ImageRecordBean bean = new ImageRecordBean(file.getPath(), picPuzzleList, 2, time, tmpPos, skinValue, smoothValue);
                        if (saveType == 1) {
                            // Newest record goes first, and the whole snapshot is written back.
                            mStkResBeanList.add(0, bean);
                            ImageRecordStore.saveRecords(mStkResBeanList);
                        } else {
                            // Re-read from the store rather than the snapshot; every entry
                            // matching savePath is updated in place, and the old file is deleted
                            // once per match.
                            List<ImageRecordBean> newRecordList = ImageRecordStore.getRecords();
                            if (newRecordList != null && newRecordList.size() != 0) {
                                for (int i = 0; i < newRecordList.size(); i++) {
                                    if (newRecordList.get(i).getPath().equals(savePath)) {
                                        LogUtils.d("进入重新编辑页面", newRecordList.get(i).getPath());
                                        newRecordList.get(i).setPath(file.getPath());
                                        newRecordList.get(i).setType(2);
                                        newRecordList.get(i).setTime(time);
                                        newRecordList.get(i).setState(tmpPos);
                                        newRecordList.get(i).setProgress(skinValue);
                                        newRecordList.get(i).setProgress1(smoothValue);
                                        FileDeleter.delete(savePath);
                                    }
                                }
                            }
                            // newRecordList may be null or empty here and is passed on as is.
                            ImageRecordStore.saveRecords(newRecordList);
                        }
                        emitter.onNext(file);
                    }

                    @Override
                    public void accept(File response) {
                        // The toast, closing of SelectPicture and finish run only after the file
                        // and records are written.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_album_success);
                        // Closes the picture picker as well, so the user does not land back on it.
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                        finish();
                    }
                });
                break;
            case R.id.tvSkin:
                changeFtn();
                mDataBinding.tvSkin.setSelected(true);
                mDataBinding.seekBar1.setVisibility(View.VISIBLE);
                tmpPos = 1;
                break;
            case R.id.tvSmooth:
                changeFtn();
                mDataBinding.tvSmooth.setSelected(true);
                mDataBinding.seekBar2.setVisibility(View.VISIBLE);
                tmpPos = 2;
                break;
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back is handled here, and every other view goes to the base class handler.
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }
}
