/*
 * Lets the user tune brightness, saturation and contrast of one picture with three sliders, then
 * save the result as a PNG in the album and record it in ImageRecordStore. initView loads the
 * source bitmap, and for a re-edit also the saved bitmap, on background tasks. It wires the
 * sliders so that dragging only updates the float values and the static progress fields, while
 * releasing a slider rebuilds the shown image from the untouched source through BitmapAdjuster.
 * initData then opens the slider chosen by tmpPos. Saving either puts a new record first or
 * rewrites the stored record whose path equals savePath and deletes the old file.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import adjust.BitmapAdjuster;

import flc.ast.BaseAc;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.databinding.ActivityImageColorBinding;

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

/**
 * Screen for tuning brightness, saturation and contrast of one image. Its input is handed over
 * through static fields that must be set before launch: saveType 1 edits the first entry of
 * picPuzzleList, saveType 2 re-edits the record saved at savePath, again from that entry.
 */
public class ImageColorActivity extends BaseAc<ActivityImageColorBinding> {

    /**
     * This list is passed whole into every record created on save, but only element 0 is loaded as
     * the picture.
     */
    public static List<ImageBean> picPuzzleList;

    /**
     * With 1, editing starts from fixed values and save adds a record. With 2, the values are
     * rebuilt from progress1 to progress3 and save replaces the matching record.
     */
    public static int saveType;

    /**
     * On save this is compared with every stored record's path, and the file it names is deleted
     * once a match is rewritten.
     */
    public static String savePath;

    /**
     * This is the open tab: 1 brightness, 2 saturation, 3 contrast; any other value shows no
     * slider. It is written into the saved record as its state.
     */
    public static int tmpPos;

    /**
     * This is the brightness slider position, written by its listener on every change and stored
     * in the record. In saveType 2 it is read back to rebuild mBrightness.
     */
    public static int progress1;

    /**
     * This is the saturation slider position, kept the same way as progress1 and used to rebuild
     * mSaturation.
     */
    public static int progress2;

    /**
     * This is the contrast slider position, kept the same way as progress1 and used to rebuild
     * mContrast.
     */
    public static int progress3;

    /**
     * The image loaded from picPuzzleList, used as the adjustment source and always shown while
     * the compare button is held.
     */
    private Bitmap mResultBitmap;

    /**
     * The image loaded from savePath. It is only set when saveType is 2 and is shown until a
     * slider is released.
     */
    private Bitmap currentBitmap;

    /**
     * This holds the latest BitmapAdjuster output. It stays null until a slider is released after
     * the source has loaded, and saving is refused while it is null.
     */
    private Bitmap adjustBitmap;

    private Bitmap tmpBitmap;

    /**
     * Each value is in its own ColorTuneRange scale and is mapped from a slider as min + range *
     * progress / max.
     */
    private float mBrightness;
    private float mSaturation;
    private float mContrast;
    /**
     * This is a copy of the stored records taken in initView; a new save inserts its record at
     * index 0 and writes the whole copy back.
     */
    private List<ImageRecordBean> mStkResBeanList;

    /**
     * This clears every tab and slider, so the caller can then select and show exactly one.
     */
    private void changeFtn() {
        mDataBinding.tvTintBrightness.setSelected(false);
        mDataBinding.tvTintSaturation.setSelected(false);
        mDataBinding.tvTintContrast.setSelected(false);
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
    }

    /** The slider position, rounded, at which the listeners' mapping gives val. */
    private int toProgress(SeekBar seekBar, float val, ColorTuneRange range) {
        // For example, with a range of min 0 and span 2 on a bar whose max is 100, val 1.0 gives
        // round(0.5 * 100) = 50. This is the inverse of the listeners' mapping.
        return Math.round((val - range.getMin()) / range.getRange() * seekBar.getMax());
    }

    /**
     * Re-applies all three values at once to the untouched original, never to the last or saved
     * result, so adjustments do not compound. If the original has not loaded yet, adjust may
     * return null and the view keeps its current image.
     */
    private void updateImageViewBitmap() {
        adjustBitmap = BitmapAdjuster.adjust(mResultBitmap, mBrightness, mSaturation, mContrast);
        if (adjustBitmap != null) {
            mDataBinding.ivImage.setImageBitmap(adjustBitmap);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_image_color;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // A new edit starts from fixed values. A re-edit rebuilds the floats from the stored
        // positions with the same min + range * fraction mapping that the listeners use.
        if (saveType == 1) {
            mBrightness = 1.0f;
            mSaturation = 1.0f;
            mContrast = 0.0f;
            // The slider positions of these defaults, so a record stores what was applied.
            progress1 = toProgress(mDataBinding.sbBrightness, mBrightness, ColorTuneRange.BRIGHTNESS);
            progress2 = toProgress(mDataBinding.sbSaturation, mSaturation, ColorTuneRange.SATURATION);
            progress3 = toProgress(mDataBinding.sbContrast, mContrast, ColorTuneRange.CONTRAST);
        } else if (saveType == 2) {
            // The cast to float makes the division fractional: progress 50 of max 100 gives 0.5
            // rather than integer 0.
            float brightnessPercent = ((float) progress1 / ((mDataBinding.sbBrightness.getMax())));
            mBrightness = ColorTuneRange.BRIGHTNESS.getRange() * brightnessPercent + ColorTuneRange.BRIGHTNESS.getMin();

            float saturationPercent = ((float) progress2 / ((mDataBinding.sbSaturation.getMax())));
            mSaturation = ColorTuneRange.SATURATION.getRange() * saturationPercent + ColorTuneRange.SATURATION.getMin();

            float contrastPercent = ((float) progress3 / ((mDataBinding.sbContrast.getMax())));
            mContrast = ColorTuneRange.CONTRAST.getRange() * contrastPercent + ColorTuneRange.CONTRAST.getMin();
        }
        // Starting from a fresh list means a null or empty store still leaves a list that the
        // new-record path can insert into.
        mStkResBeanList = new ArrayList<>();
        List<ImageRecordBean> list = ImageRecordStore.getRecords();
        if (list != null && list.size() != 0) {
            mStkResBeanList.addAll(list);
        }

        // These clicks land in onClick below, which handles back directly and hands every other id
        // to the base class.
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvTintBrightness.setOnClickListener(this);
        mDataBinding.tvTintSaturation.setOnClickListener(this);
        mDataBinding.tvTintContrast.setOnClickListener(this);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The target size passed to Glide is half of each screen dimension.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // Loads at half the screen size to limit memory. On failure the user is told and
                    // nothing is emitted, so mResultBitmap stays null.
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(picPuzzleList.get(0).getImage()).submit(width, height).get();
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
                    // A saved picture that arrived first stays shown.
                    mDataBinding.ivImage.setImageBitmap(currentBitmap == null ? mResultBitmap : currentBitmap);
                    // The zoom view is told to fit the new bitmap to the screen after each bitmap
                    // it receives.
                    mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        // This second load runs alongside the first; whichever finishes first, the saved picture
        // is what gets shown first.
        if (saveType == 2) {
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    int width = DensityUtil.getWith(mContext) / 2;
                    int height = DensityUtil.getHeight(mContext) / 2;
                    try {
                        Bitmap bitmap = Glide.with(mContext).asBitmap().load(savePath).submit(width, height).get();
                        emitter.onNext(bitmap);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(R.string.pic_not_loaded);
                    }
                }

                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap != null) {
                        // This is kept so the compare button can fall back to it on release when
                        // no adjustment has been made yet.
                        currentBitmap = bitmap;
                        mDataBinding.ivImage.setImageBitmap(currentBitmap);
                        mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    }
                }
            });
        }

        // Dragging only stores the position and recomputes mBrightness, and the bitmap rebuild
        // waits for the finger to lift. The listener also fires for the setProgress calls further
        // down when they change the value.
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int maxProgress = seekBar.getMax();
                progress1 = progress;
                // Multiplying by 1.0f forces float division, so 30 of 100 gives 0.3.
                float progressPercent = (progress * 1.0f / maxProgress);
                mBrightness = ColorTuneRange.BRIGHTNESS.getRange() * progressPercent + ColorTuneRange.BRIGHTNESS.getMin();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The rebuild uses all three current values, so releasing this slider also applies
                // any values restored or set for the other two.
                updateImageViewBitmap();
            }
        });

        // This uses the same scheme as brightness, writing progress2 and mSaturation and
        // rebuilding only on release.
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int maxProgress = seekBar.getMax();
                progress2 = progress;
                float progressPercent = (progress * 1.0f / maxProgress);
                mSaturation = ColorTuneRange.SATURATION.getRange() * progressPercent + ColorTuneRange.SATURATION.getMin();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateImageViewBitmap();
            }
        });

        // This uses the same scheme again, writing progress3 and mContrast.
        mDataBinding.sbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int maxProgress = seekBar.getMax();
                progress3 = progress;
                float progressPercent = (progress * 1.0f / maxProgress);
                mContrast = ColorTuneRange.CONTRAST.getRange() * progressPercent + ColorTuneRange.CONTRAST.getMin();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateImageViewBitmap();
            }
        });

        if (saveType == 2) {
            // These are set after the listeners are attached, so the change callbacks also set the
            // floats. setProgress does not call onStopTrackingTouch, so no adjusted bitmap is
            // built here.
            mDataBinding.sbBrightness.setProgress(progress1);
            mDataBinding.sbSaturation.setProgress(progress2);
            mDataBinding.sbContrast.setProgress(progress3);
        }

        // Show the original image while pressed, the adjusted one again on release
        mDataBinding.ivCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.ivImage.setImageBitmap(mResultBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // If nothing has been adjusted, release restores what initView shows: the
                        // source for a new edit and the saved picture otherwise.
                        if (adjustBitmap != null) {
                            mDataBinding.ivImage.setImageBitmap(adjustBitmap);
                        } else {
                            if (saveType == 1) {
                                mDataBinding.ivImage.setImageBitmap(mResultBitmap);
                            } else {
                                mDataBinding.ivImage.setImageBitmap(currentBitmap);
                            }
                        }
                        break;
                }
                // Consuming ACTION_DOWN is what makes the later ACTION_UP or ACTION_CANCEL reach
                // this listener.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Everything is hidden first, then the tab named by tmpPos is opened. tmpPos is static, so
        // it holds whatever the caller or the last tab click set.
        changeFtn();
        if (tmpPos == 1) {
            mDataBinding.tvTintBrightness.setSelected(true);
            mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
        } else if (tmpPos == 2) {
            mDataBinding.tvTintSaturation.setSelected(true);
            mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
        } else if (tmpPos == 3) {
            mDataBinding.tvTintContrast.setSelected(true);
            mDataBinding.sbContrast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled at once, and all other clicks go through the base class.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Each tab click clears all tabs, stores its number in tmpPos for the saved record and
        // shows its own slider.
        int id = v.getId();
        if (id == R.id.tvTintBrightness) {
            changeFtn();
            tmpPos = 1;
            mDataBinding.tvTintBrightness.setSelected(true);
            mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintSaturation) {
            changeFtn();
            tmpPos = 2;
            mDataBinding.tvTintSaturation.setSelected(true);
            mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintContrast) {
            changeFtn();
            tmpPos = 3;
            mDataBinding.tvTintContrast.setSelected(true);
            mDataBinding.sbContrast.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivSave) {
            // A save needs an adjusted bitmap, so at least one slider must be released after the
            // source has loaded.
            if (adjustBitmap == null) {
                ToastUtils.showShort("请先进行参数的调整");
                return;
            }
            mDataBinding.ivCompare.setVisibility(View.GONE);
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // This runs in the background: the adjusted bitmap is written as a PNG, and
                    // the record gets the time as month-day text.
                    File savedFile = BitmapFileHelper.saveToAlbum(adjustBitmap, Bitmap.CompressFormat.PNG);
                    String currentTime = DateFormatter.format(System.currentTimeMillis(), "MM-dd");
                    // The record keeps the whole picPuzzleList, the open tab and all three slider
                    // positions.
                    ImageRecordBean imageRecordBean = new ImageRecordBean(savedFile.getPath(), picPuzzleList, 6, currentTime, tmpPos, progress1, progress2, progress3);
                    if (saveType == 1) {
                        mStkResBeanList.add(0, imageRecordBean);
                        ImageRecordStore.saveRecords(mStkResBeanList);
                    } else {
                        // The store is read again here rather than using mStkResBeanList. The
                        // setter names run one behind: setProgress stores progress1, setProgress1
                        // stores progress2 and setProgress2 stores progress3.
                        List<ImageRecordBean> list = ImageRecordStore.getRecords();
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getPath().equals(savePath)) {
                                    list.get(i).setPath(savedFile.getPath());
                                    list.get(i).setType(6);
                                    list.get(i).setTime(currentTime);
                                    list.get(i).setState(tmpPos);
                                    list.get(i).setProgress(progress1);
                                    list.get(i).setProgress1(progress2);
                                    list.get(i).setProgress2(progress3);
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
}
