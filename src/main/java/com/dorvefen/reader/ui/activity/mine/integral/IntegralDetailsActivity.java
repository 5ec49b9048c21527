/*
 * Shows one points-mall item and lets the user exchange points for it. The item id arrives in the
 * "cat_id" extra and is stored on the presenter. That stored id then drives the detail request,
 * the exchange request and the reload after an exchange. The detail callback fills the title,
 * category and score views, the banner and an HTML description in a WebView, and records the score
 * and remaining stock that the exchange button reads. A successful exchange reloads the detail and
 * sets RESULT_OK so the calling shop list can refresh.
 */
package com.dorvefen.reader.ui.activity.mine.integral;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexDetailBean;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.mvp.contract.ScoreMallDetailContract;
import com.dorvefen.reader.mvp.presenter.ScoreMallDetailPresenter;
import com.dorvefen.reader.ui.adapter.mine.ScoreMallDetailBannerAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
  * ClassName     IntegralDetailsActivity
  * Description    商城 -> 详情页
 */

public class IntegralDetailsActivity extends BaseMvpActivity<ScoreMallDetailPresenter> implements ScoreMallDetailContract.View {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_title)//名字
    TextView tvTitle;
    @BindView(R.id.ht_book_content)
    WebView ht_book_content;
    @BindView(R.id.tv_tip)//分类
    TextView tvTip;
    @BindView(R.id.tv_num)//兑换积分
    TextView tvNum;

    /**
     * Both are filled from each detail response. Until the first one arrives they stay empty, so
     * the stock check in the click handler does not block and the dialog text shows no score.
     */
    private String beanScore="",surplusNum="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras the presenter id is left unset, and that value is what the detail request
        // sends.
        if (bundle != null) {
            mPresenter.cat_id = bundle.getString("cat_id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("详情页");

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        onLoadData(mPresenter.cat_id);
    }

    @Override
    protected ScoreMallDetailPresenter createPresenter() {
        return new ScoreMallDetailPresenter();
    }

    public void onLoadData(String id) {
        mPresenter.getScoreMallDetail(id);
    }


    @OnClick({R.id.tv_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_next://兑换数据
                // Only a remaining stock of exactly "0" blocks the exchange; any other text,
                // including the empty value before data loads, opens the dialog.
                if (!TextUtils.isEmpty(surplusNum)&&surplusNum.equals("0")){
                    return;
                }
                DualButtonDialog dualButtonDialog = new DualButtonDialog(mActivity);
                dualButtonDialog.setDualBtn("不兑换","兑换");
                dualButtonDialog.setTvContext("兑换将消耗"+beanScore+"积分，您确认兑换吗？");
                // The exchange request runs only after the user confirms; its success comes back
                // through getScoreMallCoupon().
                dualButtonDialog.setSureListenter(() -> {
                        //兑换操作

                    mPresenter.getScoreMallCoupon(mPresenter.cat_id);
                });
                dualButtonDialog.show();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    //兑换积分列表
    @Override
    public void onLoadData(ScoreMallInexDetailBean detailBean) {
        // A null or empty image list leaves the banner unconfigured.
        if (detailBean.getImages()!=null&&detailBean.getImages().size()>0){
            initBnnar(detailBean.getImages());
        }
        tvTitle.setText(detailBean.getName());//名字
        tvTip.setText(detailBean.getCat_name());//分类名字
        beanScore = detailBean.getScore();
        surplusNum = detailBean.getSurplus_num();
        tvNum.setText(detailBean.getScore());//兑换积分
        setWebView(detailBean.getContent(),ht_book_content);
        TextView tv_btn_next = (TextView)findViewById(R.id.tv_btn_next);
        // A stock of "0" greys the button and turns off its clicks; nothing in this class turns
        // them back on while the screen stays open.
        if (surplusNum.equals("0")){
            tv_btn_next.setBackgroundColor(ValuesUtil.getColorResources(this,R.color.colore5e5e5));
            tv_btn_next.setClickable(false);
        }
    }

    @Override
    public void getScoreMallCoupon() {
        showToast("兑换成功");
        // Reloads with the same id so the score and stock reflect the exchange; RESULT_OK makes
        // the shop screen reload its first page for request code 1.
        onLoadData(mPresenter.cat_id);
        setResult(Activity.RESULT_OK);
    }

    private void initBnnar(List<String> bannerList) {
        //初始化顶部图片控件
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ScoreMallDetailBannerAdapter(itemView, IntegralDetailsActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_banner;
            }
        }, bannerList)

                //设置指示器图片
                .setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable})
                //设置点击监听事件
                .setOnItemClickListener(position -> {
                });
        // With a single image the indicator dots and looping are off; pages advance every 3000 ms.
        banner.setPointViewVisible(bannerList.size() > 1);
        banner.setCanLoop(bannerList.size() > 1);
        banner.startTurning(3000);
    }

    //开始滚动
    @Override
    public void onResume() {
        super.onResume();

        // Paging stops in onPause and resumes here, so the banner does not advance while the
        // screen is hidden.
        if (banner != null) {
            banner.startTurning();
        }
    }

    //停止滚动
    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebView(String content, WebView webView) {
        // Enables JavaScript, turns off every zoom control and, on API 21 and above, lets the page
        // load http resources; the HTML passes through getNewContent before loading.
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);

        //允许混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        String data = getNewContent(content);
        // A null base URL loads the HTML as a local document, so relative resource paths in the
        // content have nothing to resolve against and only absolute URLs load.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in html, head and body elements, and toString returns that
        // whole document. Only img tags whose class is non-empty get their width and height
        // attributes rewritten; images without a class are left as they are.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            if (element.className() != null && element.className().length() > 0) {
                element.attr("width", "width").attr("height", "auto");
            }
        }
        return doc.toString();
    }

}
