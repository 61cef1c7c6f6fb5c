/*
 * Shows the first image of picPuzzleList, lets the user pick one of twelve filters from a
 * horizontal list and saves the result to the album with a record in ImageRecordStore. Images load
 * and filters run on background threads through RxUtil, whose accept callbacks update the view and
 * the bitmap fields. The static fields must be set before the screen opens: saveType 1 makes a new
 * record, and saveType 2 re-edits the saved file at savePath and rewrites its record. Holding the
 * contrast button compares the original with whichever bitmap the two flags select.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.bean.ImageBean;
import flc.ast.bean.ImageRecordBean;
import flc.ast.databinding.ActivityImageFilterBinding;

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
 * In initView, the original and, in re-edit mode, the saved image start loading before the adapter
 * is created; initData then fills the list.
 */
public class ImageFilterActivity extends BaseAc<ActivityImageFilterBinding> {

    /**
     * The unfiltered original, scaled to the load size. Every filter starts from a copy of it, so
     * it is never changed after loading.
     */
    private Bitmap mResultBitmap;
    private boolean noFilterPicked;

    private PicFilterAdapter picFilterAdapter;
    /**
     * The previously saved image, loaded only when saveType is 2.
     */
    private Bitmap currentBitmap;
    private boolean showingSaved;

    /**
     * The output of the latest finished filter. It stays null until one completes, and saving
     * falls back to mResultBitmap while it is null.
     */
    private Bitmap tmpBitmap;

    /**
     * These statics are shared by every instance and must be filled by the launching code. tmpPos
     * is the selected filter index and is stored as the record's state.
     */
    public static List<ImageBean> picPuzzleList;
    public static int saveType;
    public static int tmpPos;
    public static String savePath;

    private List<FilterBean> mFilterBeanList;
    private List<ImageRecordBean> mStkResBeanList;


    @Override
    public int onCreate() {
        return R.layout.activity_image_filter;
    }

    /**
     * This uses mFilterBeanList and picFilterAdapter, both created in initView, so initView must
     * run before this method. When saveType is 2, the stored filter at tmpPos is reselected here and
     * applied again once the original has loaded.
     */
    @Override
    public void initData() {
        getFilterData();
        if (saveType == 2) {
            picFilterAdapter.getItem(tmpPos).setSelected(true);
            picFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container1);

        // tmpPos is static, so a new edit resets it to 0; otherwise the index from an earlier edit
        // would stay selected.
        if (saveType == 1) {
            tmpPos = 0;
        }
        mFilterBeanList = new ArrayList<>();
        mStkResBeanList = new ArrayList<>();
        // The stored records are copied here so that saving in mode 1 can put the new record first
        // and write the whole list back.
        List<ImageRecordBean> records = ImageRecordStore.getRecords();
        if (records != null && records.size() != 0) {
            mStkResBeanList.addAll(records);
        }

        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);

        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide's submit(width, height).get() blocks this background thread until the
                // image is loaded. On a 1080x2340 screen it asks for 540x1170. If loading fails,
                // nothing is emitted and mResultBitmap stays null, which the filter and save
                // guards check.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with((Context) mContext).asBitmap().load(picPuzzleList.get(0).getImage())
                            .submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap bitmapReturn) {
                if (bitmapReturn != null) {
                    mResultBitmap = bitmapReturn;
                    // noFilterPicked and showingSaved tell the contrast release which bitmap to
                    // restore. Both are cleared as soon as the user picks a filter.
                    noFilterPicked = true;
                    mDataBinding.ivPicFilterImage.setImageBitmap(bitmapReturn);
                    mDataBinding.ivPicFilterImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Re-edit mode applies the stored filter again as soon as the original is
                    // available.
                    if (saveType == 2) {
                        doFilterFtn(tmpPos);
                    }
                }
            }
        });

        if (saveType == 2) {
            RxUtil.create(new RxUtil.Callback<Bitmap>() {

                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    int width = DensityUtil.getWith(mContext) / 2;
                    int height = DensityUtil.getHeight(mContext) / 2;
                    try {
                        Bitmap bitmap = Glide.with((Context) mContext).asBitmap().load(savePath)
                                .submit(width, height).get();
                        emitter.onNext(bitmap);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(R.string.pic_not_loaded);
                    }
                }

                @Override
                public void accept(Bitmap bitmapReturn) {
                    if (bitmapReturn != null) {
                        currentBitmap = bitmapReturn;
                        // With showingSaved set, releasing the contrast button brings back the
                        // saved image and not the original.
                        showingSaved = true;
                        mDataBinding.ivPicFilterImage.setImageBitmap(bitmapReturn);
                        mDataBinding.ivPicFilterImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    }
                }
            });
        }

        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picFilterAdapter = new PicFilterAdapter();
        mDataBinding.rvFilter.setAdapter(picFilterAdapter);
        // Item clicks arrive in onItemClickCallback.
        picFilterAdapter.setOnItemClickListener(this);

        // Holding the contrast button shows the original image, releasing it restores the current one
        mDataBinding.ivContrast.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageViewTouchBase ivDeal = null;
                Bitmap bitmap = null;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ivDeal = mDataBinding.ivPicFilterImage;
                        // Pressing always shows the unfiltered original.
                        bitmap = mResultBitmap;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The first matching case wins. A saved image that is still on screen
                        // comes before a filter result, and the original is used only while no
                        // filter has been picked.
                        if (showingSaved) {
                            ivDeal = mDataBinding.ivPicFilterImage;
                            bitmap = currentBitmap;
                        } else if (!noFilterPicked) {
                            ivDeal = mDataBinding.ivPicFilterImage;
                            bitmap = tmpBitmap;
                        } else {
                            ivDeal = mDataBinding.ivPicFilterImage;
                            bitmap = mResultBitmap;
                        }
                        break;
                    default:
                        // Moves and other actions change nothing but are still consumed. Returning
                        // true from ACTION_DOWN is what makes Android deliver the later UP or
                        // CANCEL.
                        return true;
                }
                ivDeal.setImageBitmap(bitmap);
                return true;
            }
        });
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared through tmpPos before tmpPos is overwritten, so only one item
        // stays marked.
        picFilterAdapter.getItem(tmpPos).setSelected(false);
        picFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;

        showingSaved = false;
        noFilterPicked = false;
        // The whole list is refreshed because two rows changed.
        picFilterAdapter.notifyDataSetChanged();
        // The list position is passed unchanged as the filter index to
        // PhotoProcessing.processImage. Position 0 is the entry with the original-image icon.
        doFilterFtn(position);
    }

    private void getFilterData() {
        // The array must have at least 12 entries, since indices 1 to 11 are read. Entry 0 gets a
        // fixed label and its own icon.
        String[] stringArray = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean("原图", R.drawable.ic_filter_original));
        mFilterBeanList.add(new FilterBean(stringArray[1], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[2], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[3], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[4], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[5], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[6], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[7], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[8], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[9], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[10], R.drawable.ic_filter_preview));
        mFilterBeanList.add(new FilterBean(stringArray[11], R.drawable.ic_filter_preview));
        picFilterAdapter.setList(mFilterBeanList);
    }

    private void doFilterFtn(int filterPosition) {
        if (mResultBitmap == null) {
            ToastUtils.showShort(R.string.pic_not_loaded);
            return;
        }
        // The dialog stays up until accept dismisses it.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // mResultBitmap is set asynchronously in initView; a filter is refused above until
                // the original has loaded.
                Bitmap bitmap = Bitmap.createBitmap(mResultBitmap.copy(Bitmap.Config.ARGB_8888, true));
                // The copy made by mResultBitmap.copy is a separate mutable ARGB_8888 bitmap, so
                // processImage works on its own pixels and the original stays available for
                // contrast and later filters.
                PhotoProcessing.processImage(bitmap, filterPosition);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmapReturn) {
                dismissDialog();
                if (bitmapReturn != null) {
                    // Contrast release and saving both read this field.
                    tmpBitmap = bitmapReturn;
                    mDataBinding.ivPicFilterImage.setImageBitmap(tmpBitmap);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every view except ivBack is passed to the base class's onClick. ivBack goes straight to
        // onBackPressed.
        if (v.getId() != R.id.ivBack) {
            super.onClick(v);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onClickCallback(View v) {
        changeFtn();
        if (v.getId() == R.id.ivSave) {
            // Saving needs at least the original, because the PNG falls back to it when no filter
            // result exists.
            if (mResultBitmap == null) {
                ToastUtils.showShort(R.string.pic_not_loaded);
                return;
            }
            showDialog(getString(R.string.save_loading));
            // The contrast button is hidden during saving and is not shown again, because the
            // screen finishes once the save succeeds.
            mDataBinding.ivContrast.setVisibility(View.GONE);
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // The filtered bitmap is written out as a PNG, or the original while no filter
                    // has been applied.
                    File dstFile = BitmapFileHelper.saveToAlbum(tmpBitmap == null ? mResultBitmap : tmpBitmap, Bitmap.CompressFormat.PNG);
                    // The record keeps only the month and day of the save time.
                    String time = DateFormatter.format(System.currentTimeMillis(), "MM-dd");
                    // The record has type 3 and keeps tmpPos as its state. A later re-edit reads
                    // that back into tmpPos so initData can reselect the filter.
                    ImageRecordBean imageRecordBean = new ImageRecordBean(dstFile.getPath(), picPuzzleList, 3, time, tmpPos);

                    // A new edit puts its record at index 0, so the newest comes first, then the
                    // whole list is written back.
                    if (saveType == 1) {
                        mStkResBeanList.add(0, imageRecordBean);
                        ImageRecordStore.saveRecords(mStkResBeanList);
                    } else if (saveType == 2) {
                        // Re-edit mode reads the store again and updates every record whose path
                        // equals savePath. It points each one to the new file, sets type 3, the
                        // time and the filter index, and deletes the old file. If no path matches,
                        // the list is written back unchanged.
                        List<ImageRecordBean> recordBeans = ImageRecordStore.getRecords();
                        if (recordBeans != null && recordBeans.size() != 0) {
                            for (int i = 0; i < recordBeans.size(); i++) {
                                if (recordBeans.get(i).getPath().equals(savePath)) {
                                    LogUtils.d("进入重新编辑页面", recordBeans.get(i).getPath());
                                    recordBeans.get(i).setPath(dstFile.getPath());
                                    recordBeans.get(i).setType(3);
                                    recordBeans.get(i).setTime(time);
                                    recordBeans.get(i).setState(tmpPos);
                                    FileDeleter.delete(savePath);
                                }
                            }
                        }
                        ImageRecordStore.saveRecords(recordBeans);
                    } else {
                        // For any other saveType the PNG is still written to the album, but no
                        // record is saved and nothing is emitted.
                        return;
                    }
                    emitter.onNext(dstFile);
                }

                @Override
                public void accept(File dstFile) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    // Any open SelectPicture activity is closed as well as this one.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
                    finish();
                }
            });
        }
    }

    private void changeFtn() {
    }
}
