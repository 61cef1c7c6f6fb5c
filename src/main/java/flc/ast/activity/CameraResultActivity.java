/*
 * Shows the result of recognizing one picture and lets the user collect it, copy its text or
 * discard it. The launching screen sets the static fields before starting it, and resultType picks
 * the path: 14, 15 and 16 send resultBitmap to the plant, animal and car recognizers, 17 runs text
 * OCR, and 20 shows a CollectBean passed in mData whose image is at MyImage. For types 14 to 17,
 * initData also writes resultBitmap to a PNG in the background, and a newly collected CollectBean
 * stores that path. The like button toggles the item in the persisted collection list. onDestroy
 * deletes the image file while isDelete is set.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgocr.api.bean.OcrRetBean;
import com.stark.imgocr.api.OcrCallback;
import com.stark.imgocr.api.OcrClient;
import com.stark.imgocr.api.OcrConfig;
import com.stark.imgocr.api.OcrTask;

import flc.ast.BaseAc;
import flc.ast.bean.CollectBean;
import flc.ast.databinding.ActivityCameraResultBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgCarRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import ocr.ImgOcrEntry;
import callback.ProcessResultCallback;
import store.ImageRecordStore;
import util.BitmapFileHelper;
import utils.ClipboardHelper;
import util.FileDeleter;

public class CameraResultActivity extends BaseAc<ActivityCameraResultBinding> {

    /**
     * Static hand-off fields are written by the caller before launch and read in initView and
     * initData; they keep their values across launches until overwritten.
     */
    public static Bitmap resultBitmap;
    public static int resultType;
    /**
     * mData and MyImage are read only when resultType is 20.
     */
    public static CollectBean mData;
    public static String MyImage;

    private String resultText;
    private String mName;
    private String mScore;
    private String mDesc;
    /**
     * Holds the PNG written by getImage, or the collected image path for type 20; it is both the
     * image stored in a CollectBean and the file onDestroy may delete.
     */
    private String imageOutPath;
    private boolean isDelete;

    /**
     * Working copy of the persisted collection, edited in place and written back whole on each
     * like toggle.
     */
    private List<CollectBean> mStkResBeanList;
    private CollectBean item;


    /**
     * Runs OCR on resultBitmap with the client created in initData and joins every returned word,
     * in order and without separators, into the description.
     */
    private void identifyWord() {
        showDialog("");
        AssertUtil.assertForNull(ImgOcrEntry.ocrClient, "You have to call ImgOcrEntry.init method first.");
        OcrCallback cb = new OcrCallback() {
            @Override
            public void onResult(String s, String code, @Nullable Object result) {
                List<OcrRetBean.Word> res = (List<OcrRetBean.Word>) result;
                dismissDialog();
                // The callback can arrive after the screen has closed, so views are touched only
                // while the activity is alive.
                if (!isDestroyed()) {
                    if (res != null) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < res.size(); i++) {
                            sb.append(res.get(i).getWords());
                        }
                        // A null or empty result falls through to a toast of the returned code,
                        // and the description is left unchanged.
                        if (!TextUtils.isEmpty(sb.toString())) {
                            mDesc = sb.toString();
                            mDataBinding.tvContent.setText(sb);
                            return;
                        }
                    }
                    ToastUtils.showShort(code);
                }
            }
        };
        RxUtil.create(null, new OcrTask(ImgOcrEntry.ocrClient, resultBitmap, null, cb));
    }

    @Override
    public void initData() {
        AssertUtil.assertForEmpty("", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("", "The param appSecret can not be empty.");
        OcrConfig config = new OcrConfig(1, "", "");
        ImgOcrEntry.ocrClient = new OcrClient(config);
        // Types 14 to 17 start recognition and then save the picture; type 20 only redisplays
        // stored values, and any other type shows nothing.
        if (resultType == 14) {
            identifyPlant();
        } else if (resultType == 15) {
            identifyAnimal();
        } else if (resultType == 16) {
            identifyCar();
        } else if (resultType == 17) {
            // OCR yields only text, so the name and score views are hidden.
            mDataBinding.tvName.setVisibility(View.GONE);
            mDataBinding.tvScore.setVisibility(View.GONE);
            identifyWord();
        } else {
            // Copies the stored fields into mName, mScore and mDesc so that copy and like act on
            // them; the heart starts selected because the item is already collected.
            if (resultType == 20) {
                mName = mData.getName();
                mScore = mData.getScore();
                mDesc = mData.getDesc();
                mDataBinding.tvName.setText(mData.getName());
                mDataBinding.tvContent.setText(mData.getDesc());
                mDataBinding.tvScore.setText(mData.getScore());
                mDataBinding.ivLike.setSelected(true);
                imageOutPath = MyImage;
            }
            // Returning here skips getImage, so no new file is written and imageOutPath stays the
            // collected image's path.
            return;
        }
        getImage();

    }

    private void getImage() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The generated path is kept in imageOutPath so that collecting and deleting refer
                // to the same file.
                imageOutPath = FileUtil.generateFilePath("/appCollection",".png");
                emitter.onNext(BitmapFileHelper.save(resultBitmap, FileDeleter.toFile(imageOutPath), Bitmap.CompressFormat.PNG, 100, false));
            }

            @Override
            public void accept(Boolean result) {
                // Closes the dialog opened by the identify call; the Boolean save result is not
                // checked.
                dismissDialog();
            }
        });
    }
    /**
     * DecimalFormat with a percent suffix multiplies by 100 and keeps two decimals, so 0.8734
     * becomes "87.34%".
     */
    private String getPercent(double x) {
        DecimalFormat df1 = new DecimalFormat("0.00%");
        return df1.format(x);
    }



    /**
     * Shows only the first result: its name, its score as a percentage and its baike description.
     */
    private void identifyAnimal() {
        showDialog("");
        ApiManager.imgApi().identifyAnimal(this, resultBitmap, new ProcessResultCallback<List<ImgAnimalRet>>() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable List<ImgAnimalRet> results) {
                dismissDialog();
                // errMsg is toasted whether or not the call succeeded.
                ToastUtils.showShort(errMsg);
                if (results != null) {
                    mName = results.get(0).name;
                    mScore = "" + getPercent(results.get(0).score);
                    mDesc = results.get(0).baike_info.description;

                    mDataBinding.tvName.setText(mName);
                    mDataBinding.tvScore.setText(mScore);
                    mDataBinding.tvContent.setText(mDesc);
                }
            }
        });
    }


    /**
     * Same flow as identifyAnimal, using the car recognizer.
     */
    private void identifyCar() {
        showDialog("");
        ApiManager.imgApi().identifyCar(this, resultBitmap, new ProcessResultCallback<List<ImgCarRet>>() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable List<ImgCarRet> results) {
                dismissDialog();
                ToastUtils.showShort(errMsg);
                if (results != null) {
                    mName = results.get(0).name;
                    mScore = "" + getPercent(results.get(0).score);
                    mDesc = results.get(0).baike_info.description;

                    mDataBinding.tvName.setText(mName);
                    mDataBinding.tvScore.setText(mScore);
                    mDataBinding.tvContent.setText(mDesc);
                }
            }
        });
    }

    /**
     * Same flow as identifyAnimal, using the plant recognizer.
     */
    private void identifyPlant() {
        showDialog("");
        ApiManager.imgApi().identifyPlant(this, resultBitmap, new ProcessResultCallback<List<ImgPlantRet>>() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable List<ImgPlantRet> results) {
                dismissDialog();
                ToastUtils.showShort(errMsg);
                if (results != null) {
                    mName = results.get(0).name;
                    mScore = "" + getPercent(results.get(0).score);
                    mDesc = results.get(0).baike_info.description;

                    mDataBinding.tvName.setText(mName);
                    mDataBinding.tvScore.setText(mScore);
                    mDataBinding.tvContent.setText(mDesc);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_camera_result;
    }

    @Override
    public void initView() {
        // A new result's picture is deleted on leaving unless it is collected; one opened from
        // the collection (type 20) is kept unless it is uncollected.
        isDelete = resultType != 20;
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mStkResBeanList = new ArrayList<>();
        // Loads the stored collection so that a like toggle can detect whether this item is
        // already in it.
        List<CollectBean> list = ImageRecordStore.getCollects();
        if (list != null && list.size() != 0) {
            mStkResBeanList.addAll(list);
        }
        // A collected item is loaded from its saved file, and a fresh result from the in-memory
        // bitmap.
        if (resultType == 20) {
            Glide.with(mContext).load(MyImage).into(mDataBinding.ivPhoto);
        } else {
            Glide.with(mContext).load(resultBitmap).into(mDataBinding.ivPhoto);
        }
        mDataBinding.ivFh.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.ivLike.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFh) {
            // Also closes SelectPicture, so going back skips the picture picker.
            com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicture.class);
            finish();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Handles the like toggle and copy for views that initView routed through the base click
     * handler.
     */
    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivLike) {
            if (17 == resultType) {
                // Text results store only the image path and text; contains and remove match by
                // CollectBean.equals, so an item counts as collected only if an equal bean is in
                // the list.
                item = new CollectBean(imageOutPath, mDesc);
                if (mStkResBeanList.contains(item)) {
                    mStkResBeanList.remove(item);
                    ToastUtils.showShort("");
                    // Uncollecting sets isDelete, so onDestroy removes the image file.
                    isDelete = true;
                    mDataBinding.ivLike.setSelected(false);
                } else {
                    // New items go to the front, so the collection lists the newest first.
                    mStkResBeanList.add(0, item);
                    ToastUtils.showShort("");
                    isDelete = false;
                    mDataBinding.ivLike.setSelected(true);
                }
            } else {
                item = new CollectBean(imageOutPath, mName, mScore, mDesc);
                if (mStkResBeanList.contains(item)) {
                    mStkResBeanList.remove(item);
                    ToastUtils.showShort("");
                    mDataBinding.ivLike.setSelected(false);
                    isDelete = true;
                } else {
                    mStkResBeanList.add(0, item);
                    ToastUtils.showShort("");
                    isDelete = false;
                    mDataBinding.ivLike.setSelected(true);
                }
            }
            com.blankj.utilcode.util.LogUtils.d("", item);
            // The whole list is persisted after every toggle.
            ImageRecordStore.saveCollects(mStkResBeanList);
        } else if (id == R.id.tvCopy) {
            // Copies the current description, which is the OCR text for type 17.
            ClipboardHelper.copy(mDesc);
            ToastUtils.showShort(R.string.copy_succend);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The image file is removed only if the final like state is uncollected.
        if (isDelete == true){
            FileDeleter.delete(imageOutPath);
        }
    }
}
