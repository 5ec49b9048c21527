/*
 * Bottom sheet with two share targets and a cancel row. The rl_wxchat and rl_wxmonent rows call
 * the matching ShareBaseClickListener method and then dismiss. tv_cancel only dismisses. The
 * listener is optional and is read at click time.
 */
package com.dorvefen.reader.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShareBaseClickListener;

public class ShareMethodDialog extends WrapBottomSheetDialog implements View.OnClickListener {

    private ShareBaseClickListener linstener;

    public ShareMethodDialog(@NonNull Context context) {
        // Unlike the other sheets here, no style is passed to the parent constructor.
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
        setContentView(view);
        initView(view);
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.rl_wxchat).setOnClickListener(this);
        rootView.findViewById(R.id.rl_wxmonent).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wxchat:
                // The sheet is dismissed even when no listener is set, so a share tap without a
                // listener only closes it.
                if (linstener != null) {
                    linstener.wxchat();
                }
                this.dismiss();
                break;
            case R.id.rl_wxmonent:
                if (linstener != null) {
                    linstener.wxmonent();
                }
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
        }
    }


    public void setLinstener(ShareBaseClickListener linstener) {
        this.linstener = linstener;
    }
}
