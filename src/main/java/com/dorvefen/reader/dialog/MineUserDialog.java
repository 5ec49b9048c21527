/*
 * Lets the user pick a sex code (1 or 2) and one of four age codes (1 to 4), highlights the chosen
 * options, and reports them when the sure button is tapped. setDate preloads both values and
 * repaints the highlights, and taps on the options update the same sex and age fields that sure
 * later reads. The fields start at 1, but highlights are painted only by setDate or a tap, so
 * until then the layout's own backgrounds show. The callback gets age before sex, the reverse of
 * setDate's parameter order.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;

public class MineUserDialog extends Dialog implements View.OnClickListener {

    //男，女，1，2，3，4Textview
    private LinearLayout mLlMan;
    private TextView mTvMan;
    private LinearLayout mLlWoman;
    private TextView mTvWoman;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;

    private TextView mTvSure;
    private ImageView mIvDel;

    /**
     * Age code 1 to 4, matching tv_1 to tv_4; sent to onRefresh as its first argument.
     */
    private int age = 1;
    /**
     * Sex code: 1 for ll_man and 2 for ll_woman.
     */
    private int sex = 1;

    //更新UI
    private onRefreshUIListener mRefreshUIListener;
    private Context context;
    public MineUserDialog(@NonNull Context context) {
        super(context, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_answer_mine_uswe);
        this.context = context;
        initView();
    }

    private void initView() {
        // Centers the window, removes the decor padding and sets full width with content height.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width =  WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        //男、女
        mLlMan = findViewById(R.id.ll_man);
        mTvMan = findViewById(R.id.tv_man);
        mLlWoman = findViewById(R.id.ll_woman);
        mTvWoman = findViewById(R.id.tv_woman);
        //1，2，3，4
        mTv1 = findViewById(R.id.tv_1);
        mTv2 = findViewById(R.id.tv_2);
        mTv3 = findViewById(R.id.tv_3);
        mTv4 = findViewById(R.id.tv_4);

        //确定、dismiss
        mTvSure = findViewById(R.id.tv_sure);
        mIvDel = findViewById(R.id.iv_del);
        //dismiss
        mIvDel.setOnClickListener(view -> dismiss());

        //click
        mLlMan.setOnClickListener(this);
        mLlWoman.setOnClickListener(this);
        mTv1.setOnClickListener(this);
        mTv2.setOnClickListener(this);
        mTv3.setOnClickListener(this);
        mTv4.setOnClickListener(this);

        // iv_del uses its own lambda above, so onClick never sees it. Sure goes through onClick
        // like the option views.
        mTvSure.setOnClickListener(this);
    }

    public void setRefreshUI(onRefreshUIListener listener){
        this.mRefreshUIListener = listener;
    }

    /**
     * 赋值
     */
    public void setDate(int sex,int age){

        // Values are stored as given. A sex other than 1 or 2, or an age outside 1 to 4, leaves
        // the highlights unchanged but is still reported on sure.
        this.sex = sex;
        this.age = age;

        setSexColor(sex);
        setAgeColor(age);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_man:
                sex = 1;
                setSexColor(1);
                break;
            case R.id.ll_woman:
                sex = 2;
                setSexColor(2);
                break;
            case R.id.tv_1:
                age = 1;
                setAgeColor(1);
                break;
            case R.id.tv_2:
                age = 2;
                setAgeColor(2);
                break;
            case R.id.tv_3:
                age = 3;
                setAgeColor(3);
                break;
            case R.id.tv_4:
                age = 4;
                setAgeColor(4);
                break;
            case R.id.tv_sure:
                // Without a listener, sure neither reports nor closes. With one, the current age
                // and sex are sent and the dialog is then dismissed.
                if(mRefreshUIListener != null){
                    mRefreshUIListener.onRefresh(age,sex);
                    dismiss();
                }
                break;
            default:
                break;
        }

    }

    /**
     *  改变颜色
     */
    private void setSexColor(int sex){
        // Selection is shown on the TextViews, not on the tapped LinearLayouts: the chosen one
        // gets sex_bg_2 and the other gets sex_bg_1. For example, tapping ll_woman sets sex = 2,
        // which gives tvWoman sex_bg_2 and tvMan sex_bg_1.
        if(sex == 1){
            mTvMan.setBackgroundResource(R.drawable.answer_mine_sex_bg_2);
            mTvWoman.setBackgroundResource(R.drawable.answer_mine_sex_bg_1);
        }else if(sex == 2){
            mTvMan.setBackgroundResource(R.drawable.answer_mine_sex_bg_1);
            mTvWoman.setBackgroundResource(R.drawable.answer_mine_sex_bg_2);
        }
    }

    private void setAgeColor(int age){
        // Each branch marks one age view with age_bg_2 and white text and resets the other three
        // to age_bg_1 and colorFF8F8E, so exactly one stays highlighted after any valid code.
        // Colors are read from resources as strings through context and then parsed. For example,
        // age 3 highlights mTv3 and resets mTv1, mTv2 and mTv4.
        if(age == 1){
            mTv1.setBackgroundResource(R.drawable.answer_mine_age_bg_2);
            mTv1.setTextColor(Color.parseColor(context.getString(R.color.white)));
            mTv2.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv2.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv3.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv3.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv4.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv4.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
        }else if(age == 2){
            mTv2.setBackgroundResource(R.drawable.answer_mine_age_bg_2);
            mTv2.setTextColor(Color.parseColor(context.getString(R.color.white)));
            mTv1.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv1.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv3.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv3.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv4.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv4.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
        }else if(age == 3){
            mTv3.setBackgroundResource(R.drawable.answer_mine_age_bg_2);
            mTv3.setTextColor(Color.parseColor(context.getString(R.color.white)));
            mTv1.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv1.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv2.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv2.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv4.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv4.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
        }else if(age == 4){
            mTv4.setBackgroundResource(R.drawable.answer_mine_age_bg_2);
            mTv4.setTextColor(Color.parseColor(context.getString(R.color.white)));
            mTv1.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv1.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv2.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv2.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
            mTv3.setBackgroundResource(R.drawable.answer_mine_age_bg_1);
            mTv3.setTextColor(Color.parseColor(context.getString(R.color.colorFF8F8E)));
        }
    }

    /**
     * 更新UI
     */
    public interface onRefreshUIListener{
        /**
         * Called by sure with the current age code first and the sex code second.
         */
        void onRefresh(int age,int sex);
    }

}
