/*
 * Shows the sign-in rules as text: on start it asks the shared sign presenter for the rules and
 * displays the text delivered to getSignRule. The page and sign-in callbacks of the shared view
 * contract are left empty on this screen.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.SignDoBean;
import com.dorvefen.reader.data.entity.main.mine.SignPageBean;
import com.dorvefen.reader.data.entity.main.mine.SignRuleBean;
import com.dorvefen.reader.mvp.contract.SignContract;
import com.dorvefen.reader.mvp.presenter.SignPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

public class SignRulActivity extends BaseMvpActivity<SignPresenter> implements SignContract.View {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_rul;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("签到规则");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The result arrives through getSignRule, or as an error message that showError displays
        // as a toast.
        mPresenter.SignRul();
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void getSignPage(SignPageBean pageBean) {

    }

    @Override
    public void getSignDo(SignDoBean doBean) {

    }

    @Override
    public void getSignRule(SignRuleBean ruleBean) {
        // The response must be non-null, and its rule text replaces whatever tvContent showed
        // before.
        tvContent.setText(ruleBean.getSign_rule());
    }

}
