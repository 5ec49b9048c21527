/*
 * Version-update prompt as a DialogFragment. init stores a CheckVersionBean as JSON in the
 * arguments, onCreate parses it back, onCreateView inflates the view and registers an
 * AppDownloadManager, and onViewCreated fills the version, title, time and description. The update
 * button dismisses the dialog and starts an APK download whose progress goes to an optional
 * UpdateListener. Update type "2" hides the cancel button and blocks every other way to close the
 * dialog. installApk and onDownPause use the manager created in onCreateView.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.service.AppDownloadManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 检查版本 弹框
 */

public class CheckVersionDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Filled in onCreate; when it is null, onViewCreated leaves the views as the layout defines
     * them.
     */
    private CheckVersionBean checkVersion;
    protected       View     rootView;
    private AppDownloadManager mDownloadManager;
    protected        TextView txtVersion;
    protected        TextView txtTitle;
    protected        TextView txtSize;
    protected        TextView txtTime;
    protected        TextView txtDesc;
    protected        TextView tvUpdate1; //取消下载
    protected        TextView tvUpdate2;
    private Dialog  dialog;
    private UpdateListener linstener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by init(), since the bundle is read without a null check.
        Bundle bundle = getArguments();
        String version = bundle.getString("info");
        checkVersion = new Gson().fromJson(version, CheckVersionBean.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        // Removes the title bar before the content view is returned and attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.base_dialog_check_version, null);
        initView(rootView);
        // The manager is registered here and kept for the later download, install and pause calls.
        mDownloadManager = new AppDownloadManager(getActivity());
        mDownloadManager.register();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (checkVersion != null) {
            txtVersion.setText("版本："+checkVersion.getVersion_name());
            if (!TextUtils.isEmpty(checkVersion.getTitle())) {
                txtTitle.setText(checkVersion.getTitle());
            }
            // createtime must be a numeric seconds string; a value of 0 or less leaves the time
            // view unchanged, and non-numeric text throws NumberFormatException.
            int i1 = Integer.parseInt(checkVersion.getCreatetime());
            if (i1 > 0) {
                txtTime.setText("时间："+timeStamp2Date(checkVersion.getCreatetime()));
            }
            txtDesc.setText(checkVersion.getDesc());

            // Type "2" makes the update mandatory: with the cancel button hidden and both the
            // dialog and the fragment set non-cancellable, back presses and outside touches no
            // longer close it.
            if (checkVersion.getUpdate_type().equals("2")) {
                tvUpdate1.setVisibility(View.GONE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
        }
    }

    /**
     * Multiplies seconds by 1000 and formats the result in the device's default time zone, e.g.
     * "60" becomes 60000 ms; the format-parse-format round trip yields the same text as a single
     * format, and null is returned only if parsing fails.
     */
    public static String timeStamp2Date(String seconds) {
        Long valueOf = Long.parseLong(seconds);
        Long i1 = valueOf * 1000;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        String str = null;
        try {
            date = sd.parse(sd.format(i1));
            str = sd.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Fraction of the display width used for the dialog, e.g. 1080 px gives (int) 936.36 = 936.
     */
    private static final float COMMON_DIALOG_WIDTH_PERCENT = 0.867f;
    @Override
    public void onResume() {

        super.onResume();
        Window window = dialog.getWindow();
        // Sets the size to MATCH_PARENT by WRAP_CONTENT, then the width is overridden below with
        // the fixed fraction and the dialog is centred.
        window.setLayout(-1, -2);
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;

        Display d = window.getWindowManager().getDefaultDisplay();
        localLayoutParams.width = (int) (COMMON_DIALOG_WIDTH_PERCENT * d.getWidth());
        window.setAttributes(localLayoutParams);
    }



    public void onDownPause(){
        if (mDownloadManager != null) {
            mDownloadManager.onDownPause();
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel button only closes the dialog, while the update button closes it and then
        // starts the download.
        if (v.getId() == R.id.tv_update1) {
            dismiss();


        }else if (v.getId() == R.id.tv_update2) {
            dismiss();
            startService();
        }
    }

    private void startService() {
        // With a null or empty download URL, the update button just closes the dialog.
        if (!TextUtils.isEmpty(checkVersion.getDown_url())) {
            String mDownloadUrl = checkVersion.getDown_url();
            // The progress callback reads linstener when each update arrives, so a listener set
            // after the download starts still receives later progress.
            mDownloadManager.setUpdateListener((currentByte,totalByte)->{
                    if (linstener != null) {
                        linstener.updateProgress(currentByte,totalByte);
                    }

            });
            mDownloadManager.downloadApk(mDownloadUrl, "版本升级", "发现新版本！请及时更新");
        }
    }


    public void installApk(Context context){
        mDownloadManager.installApk(context);
    }

    private void initView(View rootView) {
        txtVersion = (TextView) rootView.findViewById(R.id.txt_version);
        txtSize = (TextView) rootView.findViewById(R.id.txt_size);
        txtTime = (TextView) rootView.findViewById(R.id.txt_time);
        txtDesc = (TextView) rootView.findViewById(R.id.txt_desc);
        tvUpdate1 = (TextView) rootView.findViewById(R.id.tv_update1);
        tvUpdate1.setOnClickListener(this);
        tvUpdate2 = (TextView) rootView.findViewById(R.id.tv_update2);
        tvUpdate2.setOnClickListener(this);
        txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
    }

    /**
     * Use this factory rather than the constructor: the bean travels as JSON in the arguments, so
     * it is restored with the fragment.
     */
    public static CheckVersionDialog init(CheckVersionBean info) {
        Bundle mBundle = new Bundle();
        Gson gson = new Gson();
        final String toJson = gson.toJson(info);
        mBundle.putString("info", toJson);
        CheckVersionDialog fragment = new CheckVersionDialog();
        fragment.setArguments(mBundle);
        return fragment;
    }

    public void setLinstener(UpdateListener linstener) {
        this.linstener = linstener;
    }

    public interface UpdateListener{
        void updateProgress(int currentByte,int totalByte);
    }

}
