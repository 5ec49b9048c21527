/*
 * Bottom-sheet picker for a send time. initData passes a list of DialogSelectListBean to a
 * SelectTimeAdapter shown in a vertical RecyclerView. Tapping a row reports that bean through
 * SendTimeListener.onSpped and closes the sheet. The close text dismisses the sheet and then calls
 * onCancle. The listener is stored by setSendTimeListener and read only at click time.
 */
package com.dorvefen.reader.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.SendTimeListener;
import com.dorvefen.reader.data.entity.main.DialogSelectListBean;
import com.dorvefen.reader.ui.adapter.SelectTimeAdapter;

import java.util.List;

public class SelectSendTimeDialog extends WrapBottomSheetDialog implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private Context mContext;
    private SelectTimeAdapter selectTimeAdapter;
    private TextView tv_cloase;
    private SendTimeListener sendTimeListener;

    public SelectSendTimeDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sendtime, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        initView(view);
    }

    private void initView(View rootView) {
        tv_cloase = rootView.findViewById(R.id.tv_cloase);
        tv_cloase.setOnClickListener(this);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        selectTimeAdapter = new SelectTimeAdapter(R.layout.item_view_sendtime);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(selectTimeAdapter);
        selectTimeAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Reads the row from the adapter's current data, so position indexes the list last
            // passed to initData; position 2 of a three-item list gives its last entry.
            List<DialogSelectListBean> dialogSelectListBeans = adapter.getData();
            // The sheet closes only when a listener is set; without one, a row tap leaves it open
            // and reports nothing.
            if (sendTimeListener != null) {
                sendTimeListener.onSpped(dialogSelectListBeans.get(position));
                dismiss();
            }
        });

    }

    /**
     * Replaces the adapter's rows with the given list, so calling it again swaps the choices
     * shown.
     */
    public void initData(List<DialogSelectListBean> list) {
        this.selectTimeAdapter.setNewData(list);
    }


    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_cloase:
                // dismiss runs before onCancle, so the callback is made while the sheet is already
                // closing.
                this.dismiss();
                if (sendTimeListener != null)
                    sendTimeListener.onCancle();
                break;
        }
    }
    public void setSendTimeListener(SendTimeListener sendTimeListener) {
        this.sendTimeListener = sendTimeListener;
    }


}
