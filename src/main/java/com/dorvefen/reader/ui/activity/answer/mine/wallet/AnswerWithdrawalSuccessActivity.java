/*
 * Shows the result of a payout or, when the isFee extra is true, of a deposit refund. getIntent
 * parses the withdrawBean JSON extra and the flag. For a refund, initView changes the wording
 * prefix txt, the title, the image and the heading. initData then writes the amount, method and
 * time lines, each starting with txt, so the prefix must be changed before initData runs.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerWithdrawBean;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplyFailedActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplySuccesActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplyXiaJiaActivity;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.ConverterUtil;

/**
 * 提现成功
 */
public class AnswerWithdrawalSuccessActivity extends BaseActivity {
	@BindView(R.id.iv_img)
	ImageView iv_img;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_withdrawal_amount)
	TextView tvWithdrawalAmount;
	@BindView(R.id.tv_withdrawal_type)
	TextView tvWithdrawalType;
	@BindView(R.id.tv_withdrawal_time)
	TextView tvWithdrawalTime;

	/**
	 * Stays null when there are no extras or the JSON parses to null, and initData then leaves the
	 * three lines untouched.
	 */
	private AnswerWithdrawBean withdrawBean;
	private boolean isFee = false;
	/**
	 * Prefix for all three lines: "提现" by default and "退回" for refunds, so a refund amount line
	 * reads "退回金额   ¥ " plus the price.
	 */
	private String txt = "提现";
	@Override
	protected int getLayoutId() {
		return R.layout.activity_answer_withdrawal_result;
	}

	@Override
	protected void getIntent(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			withdrawBean = new Gson().fromJson(bundle.getString("withdrawBean"), AnswerWithdrawBean.class);
			isFee = bundle.getBoolean("isFee");
		}
	}

	@Override
	protected void initView() {
		//关闭申请页面
		AppManager.getInstance().removeListActivity(new Class[]{ApplyFailedActivity.class, ApplySuccesActivity.class, ApplyXiaJiaActivity.class});
		setToolBarTitle("提现成功");
		if(isFee){
			txt = "退回";
			setToolBarTitle("退回保证金");
			iv_img.setBackgroundResource(R.drawable.icon_recharge_success);
			tv_title.setText("退回成功");
		}
	}

	@Override
	protected void initListener() {

	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void initData() {
		if (withdrawBean != null) {
			tvWithdrawalAmount.setText(txt+"金额   ¥ " + withdrawBean.getPrice());
			// Uses the same type codes as the add screen: "1" WeChat, "2" Alipay, "3" bank card.
			// Any other code leaves the method line with its layout text.
			if (withdrawBean.getType().equals("1")) {
				tvWithdrawalType.setText(txt+"方式   微信  (" + withdrawBean.getTip() + ")");
			} else if (withdrawBean.getType().equals("2")) {
				tvWithdrawalType.setText(txt+"方式   支付宝  (" + withdrawBean.getTip() + ")");
			} else if (withdrawBean.getType().equals("3")) {
				tvWithdrawalType.setText(txt+"方式   银行卡  (" + withdrawBean.getTip() + ")");
			}
			// createtime is turned into a string, converted to a long by ConverterUtil and then
			// formatted by TimeUtils.timeFormart_s.
			tvWithdrawalTime.setText(txt+"时间   " + TimeUtils.timeFormart_s(ConverterUtil.getLong(String.valueOf(withdrawBean.getCreatetime()))));
		}
	}
}
