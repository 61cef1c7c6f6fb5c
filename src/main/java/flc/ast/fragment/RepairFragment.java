/*
 * Entry page for two photo-editing flows, each started from a picture picked in the album. After
 * image access is granted, SelectPicture's static selectType and selectNum are set and the picker
 * is opened for a result. Request code 101 belongs to the ivLjsc/tvOld flow and 103 to the
 * tvEnhance flow.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import flc.ast.activity.SelectPicture;
import flc.ast.databinding.FragmentRepairBinding;

import sadw.qweh.wpeq.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class RepairFragment extends BaseNoModelFragment<FragmentRepairBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_repair;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(getActivity(),mDataBinding.container5);
        // Clicks on these views reach onClickCallback with the view's id.
        mDataBinding.old.setOnClickListener(this);
        mDataBinding.enhance.setOnClickListener(this);
        mDataBinding.ivLjsc.setOnClickListener(this);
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
            // Fall-through: ivLjsc and tvOld share the same flow.
            case R.id.ivLjsc:
            case R.id.tvOld:
                // If access is refused, onGranted never runs and the picker does not open.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc("将获取手机相册中的图片进行编辑，需申请文件存储权限")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Both statics are set before the launch; selectNum 1 limits the
                                // pick to a single picture.
                                SelectPicture.selectType=9;
                                SelectPicture.selectNum=1;
                                startActivityForResult(new Intent(mContext, SelectPicture.class),101);
                            }
                        })
                        .request();
                break;
            case R.id.tvEnhance:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("将获取手机相册中的图片进行编辑，需申请文件存储权限")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Same flow as above, but with selectType 11 and request code 103
                                // so the result can be told apart from 101.
                                SelectPicture.selectType=11;
                                SelectPicture.selectNum=1;
                                startActivityForResult(new Intent(mContext, SelectPicture.class),103);
                            }
                        })
                        .request();
                break;
        }
    }
}
