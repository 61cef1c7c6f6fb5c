/*
 * Shows the user's photo albums in a two-column grid and guards a private album behind a password.
 * The album list is kept in SPUtil storage as a List<Album>: getData reads it (seeding it when
 * absent) and setShow hides the first entry before handing the rest to the adapter. Four dialogs
 * (set password, enter password, reset password, add album) are built once in initView and reused.
 * Every button click, in the fragment and in those dialogs, reaches onClickCallback, which
 * validates input and reads or writes the password keys "isHavePassword", "myPassword",
 * "myProblem" and "myAnswer".
 */
package flc.ast.fragment;

import android.app.Dialog;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import util.DateFormats;

import flc.ast.activity.AlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.FragmentAlbumBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import sadw.qweh.wpeq.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import bean.Album;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> {

    /**
     * Each dialog is created once in initView and only shown or dismissed afterwards, so the
     * EditText fields below stay bound to the same inflated views for the fragment's life.
     */
    private Dialog mySetPasswordDialog;
    private Dialog myInputPasswordDialog;
    private Dialog myForgetPasswordDialog;
    private Dialog myAddAlbumDialog;
    private AlbumAdapter albumAdapter;
    private EditText dialogSetPass;
    private EditText dialogSetPassAgain;
    private EditText dialogSetAnswer;
    private EditText dialogInputPass;
    private EditText dialogForgetPass;
    private EditText dialogForgetPassAgain;
    private EditText dialogForgetAnswer;
    private EditText dialogAddAlbum;
    /**
     * The three security-question texts, filled in initData; index it only with position, which
     * stays within 0..2.
     */
    private String[] SecurityStr;
    /**
     * Index into SecurityStr of the question currently offered in the set-password dialog; it is
     * kept across dialog openings, so reopening shows the last question chosen.
     */
    private int position = 0;

    @Override
    public int onCreate() {
        return R.layout.fragment_album;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.ivAlbumAddPrivateAlbum.setOnClickListener(this);
        // Two columns, so the albums fill the grid in pairs.
        mDataBinding.rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 2));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // The dialogs must exist before any click arrives, because onClickCallback dereferences
        // their fields without null checks.
        setPasswordDialog();
        inputPasswordDialog();
        forgetPasswordDialog();
        addAlbumDialog();
    }

    @Override
    public void initData() {
        SecurityStr = new String[]{
                getString(R.string.problem1),
                getString(R.string.problem2),
                getString(R.string.problem3)
        };
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAlbumAddPrivateAlbum:
                // A stored password means the private album has been set up, so the user is asked
                // for it; otherwise the set-password dialog opens first.
                if (SPUtil.getBoolean(mContext, "isHavePassword", false)) {
                    dialogInputPass.setText("");
                    myInputPasswordDialog.show();
                } else {
                    // The answer field's hint shows the question, and that same
                    // SecurityStr[position] is what gets saved as "myProblem".
                    dialogSetAnswer.setHint(SecurityStr[position]);
                    mySetPasswordDialog.show();
                }
                break;
            case R.id.ivDialogSetCancel:
                mySetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogSetSwitch:

                // Cycles the question 0 → 1 → 2 → 0, so position never leaves the three-entry
                // array.
                if (position == 0 || position == 1) {
                    position++;
                } else if (position == 2) {
                    position = 0;
                }
                dialogSetAnswer.setHint(SecurityStr[position]);
                break;
            case R.id.ivDialogSetRight:
                // Each check shows its own toast and returns, leaving the dialog open so the user
                // can correct the entry; e.g. "12345" fails here because its length is 5.
                if (TextUtils.isEmpty(dialogSetPass.getText().toString()) || dialogSetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                if (TextUtils.isEmpty(dialogSetPassAgain.getText().toString()) || dialogSetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_right_new_password);
                    return;
                }
                // Compares the two full strings, so entries that differ only in case or trailing
                // spaces are rejected.
                if (!dialogSetPass.getText().toString().equals(dialogSetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }
                if (TextUtils.isEmpty(dialogSetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }
                // The flag is written together with the password, question and answer, so the next
                // tap on the add button goes straight to the input dialog.
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                SPUtil.putString(mContext, "myPassword", dialogSetPass.getText().toString());
                SPUtil.putString(mContext, "myProblem", SecurityStr[position]);
                SPUtil.putString(mContext, "myAnswer", dialogSetAnswer.getText().toString());
                ToastUtils.showShort(R.string.set_password_suc);
                mySetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogInputCancel:
                myInputPasswordDialog.dismiss();
                break;
            // Switches from the input dialog to the reset dialog, clearing all three fields so
            // earlier attempts don't show.
            case R.id.tvDialogInputForget:
                myInputPasswordDialog.dismiss();
                dialogForgetAnswer.setText("");
                // The stored question becomes the hint; the answer typed here is later compared
                // with "myAnswer".
                dialogForgetAnswer.setHint(SPUtil.getString(mContext, "myProblem", ""));
                dialogForgetPass.setText("");
                dialogForgetPassAgain.setText("");
                myForgetPasswordDialog.show();
                break;
            case R.id.ivDialogInputRight:
                String myPassword = SPUtil.getString(mContext, "myPassword", "");
                // Only emptiness is checked here; the length rule applies when a password is set
                // or reset, and a wrong value is caught by the equality test below.
                if (TextUtils.isEmpty(dialogInputPass.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                if (!dialogInputPass.getText().toString().equals(myPassword)) {
                    ToastUtils.showShort(R.string.password_def);
                    return;
                }
                myInputPasswordDialog.dismiss();
                // AlbumActivity reads this static id when it starts, so it must be set before
                // startActivity; "Private" matches the id of the seeded private album.
                AlbumActivity.albumId = "Private";
                startActivity(AlbumActivity.class);
                break;
            case R.id.ivDialogForgetCancel:
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogForgetRight:
                // The answer is checked for emptiness first but compared with the stored one last,
                // after both new password fields pass their length and match checks.
                if (TextUtils.isEmpty(dialogForgetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPass.getText().toString()) || dialogForgetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPassAgain.getText().toString()) || dialogForgetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.again_input_6_password);
                    return;
                }
                if (!dialogForgetPass.getText().toString().equals(dialogForgetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }
                if (!dialogForgetAnswer.getText().toString().equals(SPUtil.getString(mContext, "myAnswer", ""))) {
                    ToastUtils.showShort(R.string.answer_def);
                    return;
                }
                // Only the password changes; the stored question and answer stay as they were, so
                // the same answer works for later resets.
                SPUtil.putString(mContext, "myPassword", dialogForgetPass.getText().toString());
                ToastUtils.showShort(R.string.update_password_suc);
                myForgetPasswordDialog.dismiss();

                break;

            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.ivDialogAddAlbumRight:
                addAlbum();
                break;
        }
    }

    /**
     * Appends a new album named from the add dialog to the stored list and refreshes the grid; an
     * empty name leaves the dialog open.
     */
    private void addAlbum() {
        String myAlbumName = dialogAddAlbum.getText().toString();
        if (TextUtils.isEmpty(myAlbumName)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        // Single-element list, so the same addAll or put can serve both the existing-list and
        // empty-list branches below.
        List<Album> albums = new ArrayList<>();
        // Reuse the formatter cached for this thread, creating it on first use
        Map<String, SimpleDateFormat> formats = DateFormats.THREAD_FORMATS.get();
        // The pattern string is the map key, so the lookup and the put must use exactly the same
        // text for the cached formatter to be found.
        SimpleDateFormat format = formats.get("yyyy-MM-dd HH:mm:ss");
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formats.put("yyyy-MM-dd HH:mm:ss", format);
        }
        // The album id is the creation time to the second, e.g. "2000-01-02 03:04:05"; it is never
        // empty, which keeps it apart from the add-tile entry.
        String albumId = format.format(new Date(System.currentTimeMillis()));
        albums.add(new Album(albumId, myAlbumName, new ArrayList<>()));

        List<Album> listAlbum = SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        // With a stored list, the new album goes to the end, after the private entry and the add
        // tile; for example [Private, "", A] becomes [Private, "", A, B] and the grid shows ["",
        // A, B].
        if (listAlbum != null && listAlbum.size() > 0) {
            listAlbum.addAll(albums);
            SPUtil.putObject(mContext, listAlbum, new TypeToken<List<Album>>() {
            }.getType());
        } else {
            // With nothing stored, only the new album is saved.
            SPUtil.putObject(mContext, albums, new TypeToken<List<Album>>() {
            }.getType());
        }
        getData();
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // This position is the adapter's index, not the field used for security questions; because
        // setShow dropped the private entry, it counts from the first shown album.
        String id = albumAdapter.getItem(position).id;
        // The entry with an empty id, seeded by getData, acts as the add-album tile, so tapping it
        // opens the name dialog instead of an album.
        if (TextUtils.isEmpty(id)) {
            dialogAddAlbum.setText("");
            myAddAlbumDialog.show();
        } else {
            AlbumActivity.albumId = id;
            startActivity(AlbumActivity.class);
        }
    }

    /**
     * Builds the set-password dialog and binds its buttons to onClickCallback; the other three
     * dialog builders follow the same layout steps.
     */
    private void setPasswordDialog() {
        mySetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_password, null);
        mySetPasswordDialog.setContentView(inflate);
        // Non-cancelable, so back presses and outside taps don't close it; only the cancel and
        // confirm buttons dismiss it.
        mySetPasswordDialog.setCancelable(false);
        Window window = mySetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 95% of the screen width, e.g. 1080 px gives (int) 1026.0 = 1026 px; with bottom gravity,
        // y = 50 lifts the dialog 50 px from the bottom edge.
        attributes.width = (int) (dm.widthPixels * 0.95);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogSetCancel = inflate.findViewById(R.id.ivDialogSetCancel);
        ImageView ivDialogSetSwitch = inflate.findViewById(R.id.ivDialogSetSwitch);
        ImageView ivDialogSetRight = inflate.findViewById(R.id.ivDialogSetRight);
        ivDialogSetCancel.setOnClickListener(this);
        ivDialogSetSwitch.setOnClickListener(this);
        ivDialogSetRight.setOnClickListener(this);
        dialogSetPass = inflate.findViewById(R.id.etDialogSetPassword);
        dialogSetPassAgain = inflate.findViewById(R.id.etDialogSetAgain);
        dialogSetAnswer = inflate.findViewById(R.id.etDialogSetAnswer);
    }


    private void inputPasswordDialog() {
        myInputPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_password, null);
        myInputPasswordDialog.setContentView(inflate);
        myInputPasswordDialog.setCancelable(false);
        Window window = myInputPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.95);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogInputCancel = inflate.findViewById(R.id.ivDialogInputCancel);
        TextView tvDialogInputForget = inflate.findViewById(R.id.tvDialogInputForget);
        ImageView ivDialogInputRight = inflate.findViewById(R.id.ivDialogInputRight);
        ivDialogInputCancel.setOnClickListener(this);
        ivDialogInputRight.setOnClickListener(this);
        tvDialogInputForget.setOnClickListener(this);
        dialogInputPass = inflate.findViewById(R.id.etDialogInputPassword);
    }

    private void forgetPasswordDialog() {
        myForgetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget_password, null);
        myForgetPasswordDialog.setContentView(inflate);
        myForgetPasswordDialog.setCancelable(false);
        Window window = myForgetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.95);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogForgetCancel = inflate.findViewById(R.id.ivDialogForgetCancel);
        ImageView ivDialogForgetRight = inflate.findViewById(R.id.ivDialogForgetRight);
        ivDialogForgetCancel.setOnClickListener(this);
        ivDialogForgetRight.setOnClickListener(this);
        dialogForgetAnswer = inflate.findViewById(R.id.etDialogForgetAnswer);
        dialogForgetPass = inflate.findViewById(R.id.etDialogForgetPassword);
        dialogForgetPassAgain = inflate.findViewById(R.id.etDialogForgetAgain);
    }

    private void addAlbumDialog() {
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(false);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.95);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        ImageView ivDialogAddAlbumRight = inflate.findViewById(R.id.ivDialogAddAlbumRight);
        ivDialogAddAlbumCancel.setOnClickListener(this);
        ivDialogAddAlbumRight.setOnClickListener(this);
        dialogAddAlbum = inflate.findViewById(R.id.etDialogAddAlbum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up album changes made in AlbumActivity while this
        // fragment was in the background.
        getData();
    }

    /**
     * Loads the stored albums, seeding them when the stored list is missing or empty, and passes
     * the result to setShow.
     */
    private void getData() {
        List<Album> listAlbum = SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        // The seed has two entries: the private album (id "Private") and an add tile with an empty
        // id and name, so setShow always has an index 0 to remove.
        if (listAlbum == null || listAlbum.size() <= 0) {
            listAlbum = new ArrayList<>();
            listAlbum.add(new Album("Private", getString(R.string.private_name), new ArrayList<>()));
            listAlbum.add(new Album("", "", new ArrayList<>()));
            SPUtil.putObject(mContext, listAlbum, new TypeToken<List<Album>>() {
            }.getType());
        }
        setShow(listAlbum);
    }

    private void setShow(List<Album> listAlbum) {
        // The first entry is the private album, which is opened from its own button
        listAlbum.remove(0);
        // The adapter receives the list with the private entry already removed, so its indices run
        // one below the stored ones.
        albumAdapter.setList(listAlbum);
    }
}
