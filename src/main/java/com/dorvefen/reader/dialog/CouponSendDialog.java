/*
 * Dialog listing granted coupons in a vertical RecyclerView with a close control. The coupons are
 * supplied after construction through setDataAdapter, which also limits the list height when there
 * are many coupons.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.ui.adapter.CouponSendAdapter;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

public class CouponSendDialog extends Dialog {
    private RecyclerView mRecyclerView;
    private CouponSendAdapter couponSendAdapter;
    private Context mContext;

    public CouponSendDialog(@NonNull Context context) {
        this(context, R.style.theme_dialog_alert);
    }

    public CouponSendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        super.setContentView(R.layout.dialog_coupon_send);
        mContext = context;
        initView();
    }

    private void initView() {
        mRecyclerView=findViewById(R.id.mRecyclerView);
       findViewById(R.id.rl_cancle).setOnClickListener(v->{

           dismiss();
       });
    }
    public void setDataAdapter(List<HomeIndexBean.GrantCoupons> grantCoupons){
        // More than three coupons fixes the list height to the x590 dimension so the rows scroll
        // inside it; three or fewer keep the height from the layout. The cast expects the
        // RecyclerView's parent to be a LinearLayout.
        if (grantCoupons.size() > 3) {
            LinearLayout.LayoutParams recyclerLayoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            recyclerLayoutParams.height= (int) ValuesUtil.getDimensResources(mContext,R.dimen.x590);

        }
        // Each call builds a new adapter and layout manager, replacing whatever list was shown
        // before; nested scrolling is turned off so the list scrolls on its own.
        couponSendAdapter=new CouponSendAdapter(R.layout.item_coupon_send,grantCoupons);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(couponSendAdapter);

    }
}
