/*
 * Lists the persisted collection of recognition results, clears all of it on request, and reopens
 * a tapped item in CameraResultActivity. The list is read once in initView and handed to a
 * CollectAdapter. An empty-state label shows whenever the store returns nothing or is cleared.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectAdapter;
import flc.ast.bean.CollectBean;
import flc.ast.databinding.ActivityCollectMoreBinding;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;

import store.ImageRecordStore;

public class CollectActivity extends BaseAc<ActivityCollectMoreBinding> {

    private List<CollectBean> mStkResBeanList;
    private CollectAdapter collectAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_collect_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container);
        mStkResBeanList = new ArrayList<>();

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.rvCollect.setLayoutManager(new LinearLayoutManager(mContext));
        collectAdapter = new CollectAdapter();
        mDataBinding.rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(this);

        List<CollectBean> list = ImageRecordStore.getCollects();
        // A null or empty store shows the empty-state label instead of rows.
        if (list != null && list.size() != 0) {
            mStkResBeanList.addAll(list);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
        collectAdapter.addData(mStkResBeanList);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ivBack){
            finish();
        }else {
            super.onClick(v);
        }
    }

    /**
     * Clearing writes an empty list to the store and to the adapter; nothing here deletes the
     * image files of the removed items.
     */
    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivDelete) {
            List<CollectBean> list = new ArrayList<>();
            ImageRecordStore.saveCollects(list);
            collectAdapter.setList(list);
            collectAdapter.notifyDataSetChanged();
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the item through CameraResultActivity's static fields. Type 20 makes it redisplay the
     * stored values instead of recognizing again, and keep the image file unless the item is
     * uncollected.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CollectBean collectBean = collectAdapter.getItem(position);

        CameraResultActivity.MyImage = collectBean.getBitmap();
        CameraResultActivity.resultType = 20;
        CameraResultActivity.mData = collectBean;
        startActivity(CameraResultActivity.class);
    }
}
