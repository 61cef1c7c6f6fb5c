/*
 * Lists saved editing records in a two-column grid, can clear them all, and reopens a tapped
 * record in the editor that matches its type. Records are read once from ImageRecordStore in
 * initView. Delete writes an empty list back to the store and shows the empty-state text. On a
 * tap, the record's type chooses one of eight editor activities. That editor's static fields are
 * filled from the record before it starts: picture list, save path, state, saveType 2 and, for
 * some editors, progress values or text.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.ImageRecordBean;
import flc.ast.databinding.ActivityRecordBinding;

import store.ImageRecordStore;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;

public class RecordActivity extends BaseAc<ActivityRecordBinding> {

    /**
     * Working copy of the stored records, filled only in initView.
     */
    private List<ImageRecordBean> mStkResBeanList;
    private RecordAdapter recordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container);
        mStkResBeanList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        // Two vertical columns; the staggered layout lets items of different heights sit side by
        // side.
        mDataBinding.rvRecord.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        List<ImageRecordBean> beans = ImageRecordStore.getRecords();
        // A null result and an empty list both count as no data; otherwise the records are copied
        // into the working list.
        if (beans == null || beans.size() == 0) {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            mStkResBeanList.addAll(beans);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        }
        // This runs even when nothing was loaded, which leaves the adapter with no items.
        recordAdapter.addData(mStkResBeanList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Clearing saves an empty list over the whole store instead of removing entries one by
        // one; that same list then replaces the adapter's data, and the grid is redrawn.
        if (v.getId() == R.id.ivDelete) {
            List<ImageRecordBean> recordBeans = new ArrayList<>();
            ImageRecordStore.saveRecords(recordBeans);
            recordAdapter.setList(recordBeans);
            recordAdapter.notifyDataSetChanged();
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only taps from a RecordAdapter are handled, and the item is read from recordAdapter, the
        // one adapter set on this screen.
        if (adapter instanceof RecordAdapter) {
            ImageRecordBean recordBean = recordAdapter.getItem(position);
            // Each editor has its own static fields, so each branch both picks the class and fills
            // its state; every branch sets saveType 2, and getState goes to state for the split
            // editor but to tmpPos for all the others.
            Class cls = null;
            if (recordBean.getType() == 1) {
                ImageSplitActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImageSplitActivity.savePath = recordBean.getPath();
                ImageSplitActivity.saveType = 2;
                ImageSplitActivity.state = recordBean.getState();
                cls = ImageSplitActivity.class;
            } else if (recordBean.getType() == 3) {
                ImageFilterActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImageFilterActivity.saveType = 2;
                ImageFilterActivity.savePath = recordBean.getPath();
                ImageFilterActivity.tmpPos = recordBean.getState();
                cls = ImageFilterActivity.class;
            } else if (recordBean.getType() == 4) {
                ImageBackActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImageBackActivity.saveType = 2;
                ImageBackActivity.savePath = recordBean.getPath();
                ImageBackActivity.tmpPos = recordBean.getState();
                // The background and paint editors also restore one progress value.
                ImageBackActivity.mProgress = recordBean.getProgress();
                cls = ImageBackActivity.class;
            } else if (recordBean.getType() == 8) {
                ImagePaintActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImagePaintActivity.saveType = 2;
                ImagePaintActivity.savePath = recordBean.getPath();
                ImagePaintActivity.tmpPos = recordBean.getState();
                ImagePaintActivity.mProgress = recordBean.getProgress();
                cls = ImagePaintActivity.class;
            } else if (recordBean.getType() == 5) {
                ImageCutActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImageCutActivity.saveType = 2;
                ImageCutActivity.savePath = recordBean.getPath();
                ImageCutActivity.tmpPos = recordBean.getState();
                cls = ImageCutActivity.class;
            } else if (recordBean.getType() == 6) {
                ImageColorActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImageColorActivity.saveType = 2;
                ImageColorActivity.savePath = recordBean.getPath();
                ImageColorActivity.tmpPos = recordBean.getState();
                // The colour editor takes three values, mapped in order from getProgress,
                // getProgress1 and getProgress2.
                ImageColorActivity.progress1 = recordBean.getProgress();
                ImageColorActivity.progress2 = recordBean.getProgress1();
                ImageColorActivity.progress3 = recordBean.getProgress2();
                cls = ImageColorActivity.class;
            } else if (recordBean.getType() == 2) {
                ImageFairActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImageFairActivity.saveType = 2;
                ImageFairActivity.savePath = recordBean.getPath();
                ImageFairActivity.tmpPos = recordBean.getState();
                // Here the two progress values become skinValue and smoothValue.
                ImageFairActivity.skinValue = recordBean.getProgress();
                ImageFairActivity.smoothValue = recordBean.getProgress1();
                cls = ImageFairActivity.class;
            } else if (recordBean.getType() == 7) {
                ImageTextActivity.picPuzzleList = recordBean.getPicPuzzleList();
                ImageTextActivity.saveType = 2;
                ImageTextActivity.savePath = recordBean.getPath();
                ImageTextActivity.tmpPos = recordBean.getState();
                // The text editor also gets the saved text.
                ImageTextActivity.mText = recordBean.getText();
                cls = ImageTextActivity.class;
            } else {
                // Any other type, e.g. 0 or 9, makes the tap do nothing.
                return;
            }
            // The chosen editor starts with the static fields just written from this record.
            startActivity(cls);
        }
    }
}
