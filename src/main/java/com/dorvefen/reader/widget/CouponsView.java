/*
 * Compound coupon card that inflates its layout into itself and offers setters for shop name and
 * ID, amounts, validity period, background and status. The action text view's tag holds the last
 * status code passed to either status setter. The click handler reads that tag and calls the
 * registered listener only when the tag equals 1. The two status setters use different codes:
 * setMyCouponsStatus uses 0 for ready to use, 1 for used and 2 for expired, while
 * setCouponsManagerStatus uses 1 for unused and 2 for expired and also hides the action view.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.utils.ValuesUtil;

public class CouponsView extends LinearLayout{
    protected ImageView couponsBg;
    protected ImageView couponsStatusIv;

    protected TextView coupons_shop_id;
    protected TextView couponsShopName;
    protected TextView couponsMinPrice;
    protected TextView couponsMaxPrice;
    protected TextView couponsTimePrice;
    protected TextView tv_userCoupon;
    protected TextView coupons_max_content;
    private Context mContext;
    private OnUserCouponListener userCouponListener;

    public CouponsView(Context context) {
        this(context, null);
    }

    public CouponsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so the child views exist right after construction
     * and the setters can be called at once.
     */
    public CouponsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(mContext);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.coupons_layout,this);
        couponsBg = findViewById(R.id.coupons_bg);
        couponsStatusIv = findViewById(R.id.coupons_status_iv);
        coupons_shop_id = findViewById(R.id.coupons_shop_id);
        couponsShopName = findViewById(R.id.coupons_shop_name);
        couponsMinPrice = findViewById(R.id.coupons_min_price);
        couponsMaxPrice = findViewById(R.id.coupons_max_price);
        couponsTimePrice = findViewById(R.id.coupons_time_price);
        tv_userCoupon = findViewById(R.id.tv_userCoupon);
        coupons_max_content = findViewById(R.id.coupons_max_content);
        tv_userCoupon.setOnClickListener(v -> {
            Object obj = tv_userCoupon.getTag();
            // The tag is null until a status setter runs, so clicks before then do nothing; the
            // cast unboxes the Integer that setTag(type) stored.
            if(obj != null && (int)obj == 1 && userCouponListener != null){
                userCouponListener.onClickListener();
            }
        });
    }

    /**
     * true selects the highlighted background and false the gray one.
     */
    public void setCouponsBg(boolean isOn){
        if(isOn){
            couponsBg.setBackgroundResource(R.drawable.counpons_light);
        }else{
            couponsBg.setBackgroundResource(R.drawable.coupons_gray);
        }
    }

    /**
     * The tag is stored before the branches, so a code other than 0, 1 or 2 changes the click
     * behaviour but leaves the icon and text as they were.
     */
    public void setMyCouponsStatus(int type){
        tv_userCoupon.setTag(type);
        if(type == 0){
            couponsStatusIv.setImageResource(R.drawable.coupons_on);
            tv_userCoupon.setBackgroundResource(R.drawable.coupon_user_bg);
            tv_userCoupon.setTextColor(ValuesUtil.getColorResources(mContext,R.color.colorFF6908));
            tv_userCoupon.setText("立即使用");
        }else if(1 == type){
            tv_userCoupon.setText("已使用");
            couponsStatusIv.setImageResource(R.drawable.coupons_has);
            tv_userCoupon.setBackgroundResource(R.drawable.coupon_user_gray_bg);
            tv_userCoupon.setTextColor(ValuesUtil.getColorResources(mContext,R.color.colorBDBDBD));
        }else if(2 == type){
            tv_userCoupon.setText("已过期");
            couponsStatusIv.setImageResource(R.drawable.coupons_off);
            tv_userCoupon.setBackgroundResource(R.drawable.coupon_user_gray_bg);
            tv_userCoupon.setTextColor(ValuesUtil.getColorResources(mContext,R.color.colorBDBDBD));
        }
    }

    public void setCouponsManagerStatus(int type){
        tv_userCoupon.setTag(type);
        // The action view stays hidden after this call until setUserCouponVisible shows it again.
        tv_userCoupon.setVisibility(GONE);
        if(1 == type){
            couponsStatusIv.setImageResource(R.drawable.coupons_on);
            tv_userCoupon.setBackgroundResource(R.drawable.coupon_user_bg);
            tv_userCoupon.setTextColor(ValuesUtil.getColorResources(mContext,R.color.colorFF6908));
            tv_userCoupon.setText("暂未使用");
        }else if(2 == type){
            tv_userCoupon.setText("已过期");
            couponsStatusIv.setImageResource(R.drawable.coupons_off);
            tv_userCoupon.setBackgroundResource(R.drawable.coupon_user_gray_bg);
            tv_userCoupon.setTextColor(ValuesUtil.getColorResources(mContext,R.color.colorBDBDBD));
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setUserCouponVisible(int visible){
        tv_userCoupon.setVisibility(visible);
    }

    public void setCouponsShopName(String shopName,String ym_id){
        // An empty name keeps whatever text is already shown, but the ID line is always rewritten,
        // and string concatenation turns a null ym_id into "ID:null".
        if(!TextUtils.isEmpty(shopName)){
            couponsShopName.setText(shopName);
        }
        coupons_shop_id.setText("ID:"+ym_id);
    }

    public void setCouponsContent(String content){
        if(!TextUtils.isEmpty(content)){
            coupons_max_content.setText(content);
        }
    }

    public void setCouponsPrice(String cash_price,String suit_price){
        // Both amounts must be non-empty, otherwise neither view changes; for example "5" and "50"
        // show "5" and "满￥50可用".
        if(!TextUtils.isEmpty(cash_price)&&!TextUtils.isEmpty(suit_price)){
            couponsMinPrice.setText(cash_price);
            couponsMaxPrice.setText("满￥"+suit_price+"可用");
        }
    }

    public void setCouponsTime(String startTime,String endTime){
        // No emptiness check is made; the two times are joined with "-" after the label exactly as
        // passed.
        couponsTimePrice.setText("有效期："+startTime+"-"+endTime);
    }

    public void setOnUserCouponListener(OnUserCouponListener onUserCouponListener) {
        this.userCouponListener = onUserCouponListener;
    }

    /**
     * Called from the action view's click handler only when its status tag is 1.
     */
    public interface OnUserCouponListener{
        void onClickListener();
    }
}
