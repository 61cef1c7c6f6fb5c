/*
 * Lets the user pick images from the device, grouped by the date each was added, into a bottom
 * strip holding at most selectNum picks. It then hands those picks to a follow-up screen chosen by
 * selectType. getPicData loads the media, drops entries whose file no longer exists, buckets the
 * rest by formatted date, sorts the buckets and fills the main list adapter. Clicks arriving from
 * an ImageChildAdapter toggle an image's selected flag and mirror it in the bottom adapter, and
 * tapping a bottom item's selector undoes both. The static fields selectType, takeType and
 * selectNum are read directly by the click and confirm paths, so they must be set before this
 * screen starts.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.BottomImageAdapter;
import flc.ast.adapter.ImageChildAdapter;
import flc.ast.adapter.SelectPicAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.databinding.SelectPictureBinding;

import comparator.PhoneAlbumComparator;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import media.MediaLoader;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import util.BitmapFileHelper;
import util.DateFormatter;
import util.FileDeleter;

public class SelectPicture extends BaseAc<SelectPictureBinding> {

    /**
     * Chooses the follow-up screen on confirm: each of the values 1 to 13 has its own case, and
     * any other value makes confirm return without doing anything.
     */
    public static int selectType;
    /**
     * Only read when selectType is 13, where it is passed unchanged to
     * CameraResultActivity.resultType.
     */
    public static int takeType;
    /**
     * Selection cap: 1 allows one pick and 2 allows two. For any other value a child-image click
     * only updates mSelectPath and changes no selection.
     */
    public static int selectNum;
    /**
     * Holds the current picks as ImageBean(path, position); its size drives the count label and
     * the confirm minimums, and its data list is handed to the next screen.
     */
    private BottomImageAdapter bottomImageAdapter;
    private SelectPicAdapter selectPicAdapter;
    /**
     * Set on every child-image click, including one refused by the cap. While it is still null or
     * empty, confirm skips the switch and only shows a toast with an empty tip.
     */
    private String mSelectPath;
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.select_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        tmpPos = -1;
        // Both listeners go to this activity's onClick; ivFh is handled there and the confirm
        // button falls through to super.onClick.
        mDataBinding.ivFh.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
        mDataBinding.rvPicture.setLayoutManager(new LinearLayoutManager(mContext));
        selectPicAdapter = new SelectPicAdapter();
        mDataBinding.rvPicture.setAdapter(selectPicAdapter);
        // Routes row clicks from the album list into onItemClickCallback.
        selectPicAdapter.setOnItemClickListener(this);
        mDataBinding.rvBottom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        bottomImageAdapter = new BottomImageAdapter();
        // Only the ivSelectPicSelector child view reports child clicks, which is the id
        // onItemClickCallback checks before removing a bottom item.
        bottomImageAdapter.addChildClickViewIds(R.id.ivSelectPicSelector);
        mDataBinding.rvBottom.setAdapter(bottomImageAdapter);
        bottomImageAdapter.setOnItemChildClickListener(this);
        bottomImageAdapter.setOnItemClickListener(this);

        // Either branch writes the bottom adapter's size, which is 0 here because the adapter was
        // just created.
        if (selectNum == 1) {
            mDataBinding.tvCount.setText(bottomImageAdapter.getData().size() + "");
        } else {
            mDataBinding.tvCount.setText(bottomImageAdapter.getData().size() + "");
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon leaves the screen; every other view, including confirm, is passed to the
        // superclass handler.
        if (v.getId() == R.id.ivFh) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A click on a single image in a date group toggles that image's selection.
        if (adapter instanceof ImageChildAdapter) {
            ImageChildAdapter classAdapter = (ImageChildAdapter) adapter;
            PhoneAlbumBean.ClassBean classBean = classAdapter.getItem(position);
            // Recorded before the cap check, so even a refused click changes the path confirm
            // later tests.
            mSelectPath = classBean.getPath();
            if (selectNum == 1) {
                // Deselect path: removes the first bottom entry whose path equals this image's
                // path, then clears the flag.
                if (classBean.isSelected()) {
                    for (int i = 0; i < bottomImageAdapter.getData().size(); i++) {
                        if (bottomImageAdapter.getData().get(i).getImage().equals(classBean.getPath())) {
                            bottomImageAdapter.removeAt(i);
                            break;
                        }
                    }
                    classBean.setSelected(false);
                } else {
                    // Example: with selectNum 1 and one image already picked, tapping a second
                    // unselected image shows a toast and changes nothing; the user has to deselect
                    // the first one.
                    if (bottomImageAdapter.getData().size() == 1) {
                        ToastUtils.showShort("");
                        return;
                    }
                    classBean.setSelected(true);
                    // The stored position is the index inside the clicked child adapter, not an
                    // index across all groups.
                    bottomImageAdapter.addData(new ImageBean(mSelectPath, position));
                }
                // Redraws only this cell so its selected state matches the flag just changed.
                classAdapter.notifyItemChanged(position);
                mDataBinding.tvCount.setText(bottomImageAdapter.getData().size() + "");
            } else if (selectNum == 2) {
                if (classBean.isSelected()) {
                    for (int i = 0; i < bottomImageAdapter.getData().size(); i++) {
                        if (bottomImageAdapter.getData().get(i).getImage().equals(classBean.getPath())) {
                            bottomImageAdapter.removeAt(i);
                            break;
                        }
                    }
                    classBean.setSelected(false);
                } else {
                    if (bottomImageAdapter.getData().size() == 2) {
                        ToastUtils.showShort("");
                        return;
                    }
                    classBean.setSelected(true);
                    bottomImageAdapter.addData(new ImageBean(mSelectPath, position));
                }
                classAdapter.notifyItemChanged(position);
                mDataBinding.tvCount.setText(bottomImageAdapter.getData().size() + "");
            }
        } else if (adapter instanceof BottomImageAdapter) {
            // Removing from the bottom strip searches every date group for the image with the same
            // path, clears its flag, and stops at the first match; isFind breaks the outer loop
            // too.
            if (view.getId() == R.id.ivSelectPicSelector) {
                boolean isFind = false;
                for (PhoneAlbumBean albumBean : selectPicAdapter.getData()) {
                    for (PhoneAlbumBean.ClassBean imageBean : albumBean.getClassBeanList()) {
                        if (imageBean.getPath().equals(bottomImageAdapter.getItem(position).getImage())) {
                            imageBean.setSelected(false);
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) break;
                }
                // The whole list is refreshed because the matched image could sit in any group.
                selectPicAdapter.notifyDataSetChanged();
                // Runs after the search because the loop reads getItem(position); removing first
                // would shift the items and compare against the wrong one.
                bottomImageAdapter.removeAt(position);
                mDataBinding.tvCount.setText(bottomImageAdapter.getData().size() + "");
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Confirm checks the pick count against the chosen screen's minimum, passes the picks
        // through that screen's static fields and starts it.
        if (v.getId() == R.id.confirmBtn) {
            String tips = "";
            if (!TextUtils.isEmpty(mSelectPath)) {
                switch (selectType) {
                    case 1:
                        // Case 1 needs at least two picks, and every other case needs at least
                        // one; each successful case returns, so no toast is shown.
                        if (bottomImageAdapter.getData().size() < 2) {
                            tips = getString(R.string.min_select_resource_tips2);
                        } else {
                            ImageSplitActivity.saveType = 1;
                            // The receiving activity gets the list returned by getData together
                            // with saveType 1.
                            ImageSplitActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImageSplitActivity.class);
                            return;
                        }
                        break;
                    case 2:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            ImageFairActivity.saveType = 1;
                            ImageFairActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImageFairActivity.class);
                            return;
                        }
                        break;
                    case 3:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            ImageFilterActivity.saveType = 1;
                            ImageFilterActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImageFilterActivity.class);
                            return;
                        }
                        break;
                    case 4:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            ImageBackActivity.saveType = 1;
                            ImageBackActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImageBackActivity.class);
                            return;
                        }
                        break;
                    case 5:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            ImageCutActivity.saveType = 1;
                            ImageCutActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImageCutActivity.class);
                            return;
                        }
                        break;
                    case 6:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            ImageColorActivity.saveType = 1;
                            ImageColorActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImageColorActivity.class);
                            return;
                        }
                        break;
                    case 7:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            ImageTextActivity.saveType = 1;
                            ImageTextActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImageTextActivity.class);
                            return;
                        }
                        break;
                    case 8:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            ImagePaintActivity.saveType = 1;
                            ImagePaintActivity.picPuzzleList = bottomImageAdapter.getData();
                            startActivity(ImagePaintActivity.class);
                            return;
                        }
                        break;
                    case 9:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            VisualFuncActivity.mFuncType = 9;
                            // Cases 9 to 12 use only the first pick, decoded into a Bitmap by
                            // BitmapFileHelper, and pass the case number on as mFuncType.
                            VisualFuncActivity.srcBitmap = BitmapFileHelper.getBitmap(bottomImageAdapter.getData().get(0).getImage());
                            startActivity(VisualFuncActivity.class);
                            return;
                        }
                        break;
                    case 10:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            VisualFuncActivity.mFuncType = 10;
                            VisualFuncActivity.srcBitmap = BitmapFileHelper.getBitmap(bottomImageAdapter.getData().get(0).getImage());
                            startActivity(VisualFuncActivity.class);
                            return;
                        }
                        break;
                    case 11:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            VisualFuncActivity.mFuncType = 11;
                            VisualFuncActivity.srcBitmap = BitmapFileHelper.getBitmap(bottomImageAdapter.getData().get(0).getImage());
                            startActivity(VisualFuncActivity.class);
                            return;
                        }
                        break;
                    case 12:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            VisualFuncActivity.mFuncType = 12;
                            VisualFuncActivity.srcBitmap = BitmapFileHelper.getBitmap(bottomImageAdapter.getData().get(0).getImage());
                            startActivity(VisualFuncActivity.class);
                            return;
                        }
                        break;
                    case 13:
                        if (bottomImageAdapter.getData().size() < 1) {
                            tips = getString(R.string.min_select_resource_tips1);
                        } else {
                            // The camera result screen gets takeType plus a Bitmap of the first
                            // pick.
                            CameraResultActivity.resultType = takeType;
                            CameraResultActivity.resultBitmap = BitmapFileHelper.getBitmap(bottomImageAdapter.getData().get(0).getImage());
                            startActivity(CameraResultActivity.class);
                            return;
                        }
                        break;
                    // An unrecognised selectType returns without a toast.
                    default:
                        return;
                }
            }
            // Reached either when a minimum is not met, with a tip from resources, or when
            // mSelectPath is empty, with an empty tip.
            ToastUtils.showShort(tips);
        }
    }

    @Override
    public void initData() {
        // Loading the picture list is the only data setup this screen does.
        getPicData();
    }

    private void getPicData() {
        // The progress dialog stays up until accept has filled the list.
        showDialog("");
        // The callback's doBackground builds and emits the grouped album list, and accept takes
        // that emitted list and fills the adapter.
        RxUtil.create(new RxUtil.Callback<List<PhoneAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<PhoneAlbumBean>> emitter) {
                List<SelectMediaEntity> mediaList = MediaLoader.loadMedia(mContext, 1);
                for (int i = 0; i < mediaList.size(); i++) {
                    if (!FileDeleter.isFileExists(mediaList.get(i).getPath())) {
                        // Stepping i back after a removal makes the element that shifted into slot
                        // i get checked next. For example, removing index 3 moves the old index 4
                        // into 3, which is then tested.
                        mediaList.remove(i);
                        i--;
                    }
                }
                List<PhoneAlbumBean> albumBeanList = new ArrayList<>();
                // group the media by their formatted date added
                HashMap<String, List<PhoneAlbumBean.ClassBean>> hashMap = new HashMap<>();
                for (int j = 0; j < mediaList.size(); j++) {
                    // getDateAdded is multiplied by 1000L, turning seconds into milliseconds; the
                    // long literal keeps the product in long arithmetic.
                    String dataTime = DateFormatter.format(mediaList.get(j).getDateAdded() * 1000L, "");
                    // A fresh list is made each pass but is only stored when the date key is new;
                    // an existing key reuses the list already in the map.
                    List<PhoneAlbumBean.ClassBean> classBeanList = new ArrayList<>();
                    if (hashMap.containsKey(dataTime)) {
                        classBeanList = hashMap.get(dataTime);
                    } else {
                        hashMap.put(dataTime, classBeanList);
                    }
                    classBeanList.add(new PhoneAlbumBean.ClassBean(mediaList.get(j).getPath(), mediaList.get(j).getDuration(), mediaList.get(j).getSize()));
                }
                // HashMap iteration order is unspecified, so the groups come out in arbitrary
                // order until the sort below.
                for (String key : hashMap.keySet()) {
                    albumBeanList.add(new PhoneAlbumBean(key, hashMap.get(key)));
                }
                // Group order on screen is whatever PhoneAlbumComparator defines.
                Collections.sort(albumBeanList, new PhoneAlbumComparator());
                // The whole result is emitted once, as a single list.
                emitter.onNext(albumBeanList);
            }

            @Override
            public void accept(List<PhoneAlbumBean> dataList) {
                LogUtils.d(dataList.toString());
                // Replaces the adapter's groups with the emitted list before the dialog is
                // dismissed.
                selectPicAdapter.setList(dataList);
                dismissDialog();
            }
        });
    }
}
