/*
 * A page that previews the first two saved records from ImageRecordStore and offers four camera
 * shortcuts plus a link to the full list. getData rebuilds the preview from the store when the
 * view is set up and again on every resume, and shows an empty-state label when there is nothing
 * to list. Each shortcut asks for the camera permission and, once it is granted, stores a code in
 * MyCameraActivity's static cameraType before launching that screen. Tapping a previewed record
 * hands its bitmap and bean to CameraResultActivity through static fields.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CameraResultActivity;
import flc.ast.activity.CollectActivity;
import flc.ast.activity.MyCameraActivity;
import flc.ast.adapter.CollectAdapter;
import flc.ast.bean.CollectBean;
import flc.ast.databinding.FragmentPhotoBinding;

import store.ImageRecordStore;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class PhotoFragment extends BaseNoModelFragment<FragmentPhotoBinding> {

    /**
     * Rows given to the adapter, created in initView and cleared and refilled in place by getData,
     * so it must exist before getData first runs.
     */
    private List<CollectBean> mStkResBeanList;
    private CollectAdapter collectAdapter;
    /**
     * Total number of stored records found by the last getData, counting those not shown, and
     * reset to zero on each refresh.
     */
    public int mSize;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_photo;
    }

    /**
     * With five stored records, the first two are added and mSize ends at 5; with a null or empty
     * result the list stays empty and the no-data label is shown.
     */
    private void getData() {
        mSize = 0; // 每次大小重新统计，避免重复累加
        mStkResBeanList.clear();
        List<CollectBean> collects = ImageRecordStore.getCollects();

        if (collects == null || collects.size() == 0) {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            // Only the first two records are shown; mSize counts all of them
            for (int i = 0; i < collects.size(); i++) {
                // mSize equals i at every check, so this keeps only indexes 0 and 1.
                if (mSize < 2) {
                    mStkResBeanList.add(collects.get(i));
                }
                mSize++;
            }
            mDataBinding.tvNoData.setVisibility(View.GONE);
        }
        // The list is passed even when empty so rows left over from an earlier refresh disappear.
        collectAdapter.setList(mStkResBeanList);
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.container);
        // Created here, before getData at the end of initView clears and fills it.
        mStkResBeanList = new ArrayList<>();

        mDataBinding.llPlant.setOnClickListener(this);
        mDataBinding.llAnimal.setOnClickListener(this);
        mDataBinding.llCar.setOnClickListener(this);
        mDataBinding.llWord.setOnClickListener(this);

        mDataBinding.rvCollect.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before getData, which hands it the list.
        collectAdapter = new CollectAdapter();
        mDataBinding.rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);

        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llWord:
                // Each tile runs the same permission flow and differs only in the code it stores:
                // llPlant 14, llAnimal 15, llCar 16, llWord 17; if the permission is refused,
                // onGranted never runs and nothing is launched.
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getString(R.string.get_permission_tips1))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Static field, assigned before startActivity so the value is set
                                // by the time the new screen starts.
                                MyCameraActivity.cameraType = 17;
                                startActivity(MyCameraActivity.class);
                            }
                        }).request();
                break;
            case R.id.llPlant:
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getString(R.string.get_permission_tips1))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                MyCameraActivity.cameraType = 14;
                                startActivity(MyCameraActivity.class);
                            }
                        }).request();
                break;
            case R.id.llAnimal:
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getString(R.string.get_permission_tips1))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                MyCameraActivity.cameraType = 15;
                                startActivity(MyCameraActivity.class);
                            }
                        }).request();
                break;
            case R.id.llCar:
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getString(R.string.get_permission_tips1))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                MyCameraActivity.cameraType = 16;
                                startActivity(MyCameraActivity.class);
                            }
                        }).request();
                break;
            case R.id.tvMore:
                // Opens the full list, unlike the two-row preview shown here.
                startActivity(CollectActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here picks up records that other screens added or removed while this page was
        // hidden.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current list, which holds at most the two previewed
        // records.
        CollectBean collectBean = collectAdapter.getItem(position);
        // The bitmap, result type 20 and the bean all go through static fields, set before the
        // launch.
        CameraResultActivity.MyImage = collectBean.getBitmap();
        CameraResultActivity.resultType = 20;
        CameraResultActivity.mData=collectBean;
        startActivity(CameraResultActivity.class);
    }
}
