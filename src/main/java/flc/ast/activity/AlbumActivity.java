/*
 * Shows the photos of one stored album in a three-column grid and lets the user add, rename,
 * select and remove them. The albums live as one List<Album> stored through SPUtil. Each change
 * loads the whole list, edits the entry whose id equals albumId, writes the whole list back and
 * calls getData to rebuild the grid. Selection mode is tracked by isEdit together with listSel,
 * and cancelEdit resets both. The more, rename and confirmation dialogs are built once in
 * initView, and their buttons are handled in onClickCallback.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.PictureAdapter;
import flc.ast.databinding.ActivityAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import sadw.qweh.wpeq.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import bean.Album;
import bean.PictureItem;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {

    /**
     * Id of the album to show. It is static, so it has to be set before this activity starts, and
     * every load and save matches it against Album.id.
     */
    public static String albumId = "";
    /**
     * Items currently built for the grid, rebuilt from storage on each getData call with nothing
     * selected.
     */
    private List<PictureItem> listShow = new ArrayList<>();//展示列表
    /**
     * True while the grid is in selection mode, where an item tap toggles selection instead of
     * opening a preview.
     */
    private boolean isEdit = false;
    /**
     * Paths picked for deletion, kept as strings. deleteAlbum removes every occurrence of each
     * listed path from the album.
     */
    private List<String> listSel = new ArrayList<>();//选中列表
    private PictureAdapter pictureAdapter;

    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private Dialog myTipDialog;
    private EditText dialogRename;

    /**
     * Handles the photo picker result for request 1001. The picked paths are appended to the
     * matching album, or become its list when it has none. addAll does not check for duplicates,
     * so a path picked again is stored twice. Nothing is saved when no albums are stored, but the
     * grid is still reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001://添加照片返回
                    // Unchecked cast of the serializable extra; a missing or empty list skips the
                    // whole update.
                    List<String> select = (List<String>) data.getSerializableExtra("LIST_PATH");
                    if (select != null && select.size() > 0) {
                        List<Album> albums = SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
                        }.getType());
                        if (albums != null && albums.size() > 0) {
                            for (Album temp : albums) {
                                if (temp.id.equals(albumId)) {
                                    if (temp.paths != null && temp.paths.size() > 0) {
                                        temp.paths.addAll(select);
                                    } else {
                                        temp.paths = select;
                                    }
                                    // The search stops at the first album whose id matches.
                                    break;
                                }
                            }
                            SPUtil.putObject(mContext, albums, new TypeToken<List<Album>>() {
                            }.getType());
                        }
                        getData();
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.container5);
        mDataBinding.ivAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivAlbumMore.setOnClickListener(this);
        mDataBinding.tvAlbumCancel.setOnClickListener(this);
        mDataBinding.rlAlbumClearView.setOnClickListener(this);

        // Three-column grid, with the adapter's item clicks delivered to onItemClickCallback.
        mDataBinding.rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.rvAlbumList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);

        // The dialogs are created once here and reused, and the buttons inside them report to
        // onClickCallback.
        moreDialog();
        renameDialog();
        tipDialog();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvAlbumCancel://取消编辑
                cancelEdit();
                break;
            case R.id.ivAlbumMore:
                myMoreDialog.show();
                break;
            case R.id.rlAlbumClearView://删除
                // With no selection there is nothing to confirm, so the delete dialog is not
                // shown.
                if (listSel.size() == 0) {
                    return;
                }
                myTipDialog.show();
                break;
            case R.id.tvDialogMoreAdd://添加照片
                myMoreDialog.dismiss();
                // The picker is configured through static fields before launch, and its result
                // comes back in onActivityResult under request 1001.
                SelPictureActivity.isMore = true;
                SelPictureActivity.kind = 8;
                startActivityForResult(new Intent(this, SelPictureActivity.class), 1001);
                break;
            case R.id.tvDialogMoreRename://重命名
                myMoreDialog.dismiss();
                // The name field is emptied each time so that a previous entry is not shown again.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreAllSel://全选
                myMoreDialog.dismiss();
                // Only enters selection mode and swaps the toolbar buttons. No item is marked; the
                // user then taps items to select them.
                isEdit = true;
                mDataBinding.ivAlbumMore.setVisibility(View.GONE);
                mDataBinding.tvAlbumCancel.setVisibility(View.VISIBLE);
                mDataBinding.rlAlbumClearView.setVisibility(View.VISIBLE);
                pictureAdapter.selectMode = true;
                pictureAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDialogMoreClear://清空
                myMoreDialog.dismiss();
                // Clearing selects every path the adapter currently holds and deletes them right
                // away, with no confirmation dialog; the selection is emptied again afterwards.
                listSel.clear();
                List<PictureItem> items = pictureAdapter.getValidData();
                for (PictureItem item : items) {
                    listSel.add(item.path);
                }
                deleteAlbum();
                listSel.clear();
                break;
            case R.id.tvDialogMoreCancel://取消
                myMoreDialog.dismiss();
                break;
            case R.id.ivDialogRenameCancel://取消
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight://确定
                // renameAlbum closes the dialog itself, but keeps it open when the name is empty.
                renameAlbum();
                break;
            case R.id.ivDialogTipCancel://取消
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogTipRight://确定
                myTipDialog.dismiss();
                // Deletes the selected paths, then leaves selection mode, which also empties
                // listSel.
                deleteAlbum();
                cancelEdit();
                break;
        }
    }


    /**
     * In selection mode a tap flips the item's selected flag, adds or removes its path in listSel
     * and redraws just that cell. Otherwise the tap opens PreviewActivity on the item's path,
     * passed through a static field.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (pictureAdapter.getItem(position).selected) {
                pictureAdapter.getItem(position).selected = false;
                listSel.remove(pictureAdapter.getItem(position).path);
            } else {
                pictureAdapter.getItem(position).selected = true;
                listSel.add(pictureAdapter.getItem(position).path);
            }
            pictureAdapter.notifyItemChanged(position);
        } else {
            PreviewActivity.imgPath = pictureAdapter.getItem(position).path;
            startActivity(PreviewActivity.class);
        }
    }

    /**
     * Leaves selection mode: empties listSel, restores the toolbar, clears the selected flag on
     * each current item and redraws the whole grid.
     */
    private void cancelEdit() {
        listSel.clear();
        isEdit = false;
        mDataBinding.ivAlbumMore.setVisibility(View.VISIBLE);
        mDataBinding.tvAlbumCancel.setVisibility(View.GONE);
        mDataBinding.rlAlbumClearView.setVisibility(View.GONE);
        pictureAdapter.selectMode = false;
        for (PictureItem item : pictureAdapter.getValidData()) {
            item.selected = false;
        }
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every path in listSel from the matching album, saves the full list and reloads the
     * grid; if no albums are stored, only the reload happens. Both callers empty listSel
     * afterwards.
     */
    private void deleteAlbum() {
        List<Album> albums = SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        if (albums != null && albums.size() > 0) {
            for (Album temp : albums) {
                if (temp.id.equals(albumId)) {
                    temp.paths.removeAll(listSel);
                    break;
                }
            }
            SPUtil.putObject(mContext, albums, new TypeToken<List<Album>>() {
            }.getType());
        }
        getData();
    }

    //获取照片集下的图片列表
    private void getData() {
        // Reloads from storage on each call, so the grid follows the saved list rather than any
        // in-memory edits.
        listShow.clear();
        List<String> listName = new ArrayList<>();
        List<Album> albums = SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        if (albums != null && albums.size() > 0) {
            for (Album temp : albums) {
                if (temp.id.equals(albumId)) {
                    // The title is only set when a matching album exists.
                    mDataBinding.tvAlbumTitle.setText(temp.name);
                    listName.addAll(temp.paths);
                    break;
                }
            }
        }
        // When there are paths, the adapter gets a fresh list of unselected items. When there are
        // none, the grid is hidden behind the empty-state text and the adapter's list is left as
        // it was.
        if (listName.size() > 0) {
            for (String temp : listName) {
                listShow.add(new PictureItem(temp, false));
            }
            pictureAdapter.setList(listShow);
            mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.tvAlbumNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbumList.setVisibility(View.GONE);
            mDataBinding.tvAlbumNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the bottom options dialog at 95% of the screen width, lifted 50 px. Unlike the other
     * two dialogs it is cancelable, so the back key can dismiss it.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 50;
        window.setAttributes(p);
        TextView tvDialogMoreAdd = inflate.findViewById(R.id.tvDialogMoreAdd);
        TextView tvDialogMoreRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView tvDialogMoreAllSel = inflate.findViewById(R.id.tvDialogMoreAllSel);
        TextView tvDialogMoreClear = inflate.findViewById(R.id.tvDialogMoreClear);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        tvDialogMoreAdd.setOnClickListener(this);
        tvDialogMoreRename.setOnClickListener(this);
        tvDialogMoreAllSel.setOnClickListener(this);
        tvDialogMoreClear.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);

        if (albumId.equals("Private")) {//若为隐私照片则不需要重命名
            tvDialogMoreRename.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the rename dialog with the same sizing. It is not cancelable, so only its buttons
     * close it, and its text field is kept in dialogRename for renameAlbum.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(false);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 50;
        window.setAttributes(p);
        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);

        dialogRename = inflate.findViewById(R.id.etDialogRename);
    }

    /**
     * Rejects only an empty name; whitespace still counts as input because TextUtils.isEmpty
     * checks length alone. The title is updated before storage is touched, so when no albums are
     * stored the new name shows but is not saved.
     */
    private void renameAlbum() {
        String rName = dialogRename.getText().toString();
        if (TextUtils.isEmpty(rName)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myRenameDialog.dismiss();
        mDataBinding.tvAlbumTitle.setText(rName);
        List<Album> albums = SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        if (albums != null && albums.size() > 0) {
            for (Album temp : albums) {
                if (temp.id.equals(albumId)) {
                    temp.name = rName;
                    break;
                }
            }
            SPUtil.putObject(mContext, albums, new TypeToken<List<Album>>() {
            }.getType());
        }
    }

    /**
     * Builds the delete confirmation dialog with the text tip_text2. It is not cancelable, so only
     * its cancel and confirm buttons close it.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 20;
        window.setAttributes(p);
        ImageView ivDialogTipCancel = inflate.findViewById(R.id.ivDialogTipCancel);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);
        TextView tvDialogTipText = inflate.findViewById(R.id.tvDialogTipText);
        tvDialogTipText.setText(R.string.tip_text2);
        ivDialogTipCancel.setOnClickListener(this);
        ivDialogTipRight.setOnClickListener(this);

    }
}
