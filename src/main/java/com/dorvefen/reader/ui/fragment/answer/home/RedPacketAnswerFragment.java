/*
 * Shows a shop's answer tasks as a swipeable pager whose pages hold up to three rows each, with a
 * dot indicator. The shop id arrives through loadData, which may run before the presenter exists;
 * in that case initData starts the load. The presenter's result comes back through showDate, which
 * picks one of two page builders by the isUser argument. One builder opens AnswerActivity with an
 * id, and the other opens PushDetailActivity with a taskId.
 */
package com.dorvefen.reader.ui.fragment.answer.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerRedPackeBean;
import com.dorvefen.reader.data.entity.answer.bean.AnswerHistory;
import com.dorvefen.reader.mvp.contract.answer.RedPacketAnswerContract;
import com.dorvefen.reader.mvp.presenter.answer.RedPacketAnswerPresenter;
import com.dorvefen.reader.ui.activity.answer.home.AnswerActivity;
import com.dorvefen.reader.ui.activity.answer.shop.PushDetailActivity;
import com.dorvefen.reader.ui.adapter.MenuAdapter;
import com.dorvefen.reader.ui.adapter.anwer.AnswerLaterHistoryAdapter;
import com.dorvefen.reader.ui.adapter.anwer.AnwerRedListAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.widget.BannerIndicatorView;
import com.dorvefen.reader.widget.ChildViewPager;
import com.galsatra.baselibs.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答主页-问答红包
 */
public class RedPacketAnswerFragment extends BaseFragment<RedPacketAnswerPresenter> implements RedPacketAnswerContract.View {
    @BindView(R.id.viewpage)
    ChildViewPager viewpage;
    @BindView(R.id.indicator_view)
    BannerIndicatorView indicatorView;

    /**
     * Read from the isUser argument with a default of false; getInstance puts nothing in its
     * bundle, so it stays false unless a caller adds that argument.
     */
    private boolean isUser;
    /**
     * Shop id set by loadData; it is null until then.
     */
    private String id;

    private MenuAdapter menuAdapter;

    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;


    public static RedPacketAnswerFragment getInstance() {
        RedPacketAnswerFragment fragment = new RedPacketAnswerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_answer_red;
    }

    @Override
    protected RedPacketAnswerPresenter createPresenter() {
        return new RedPacketAnswerPresenter();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            isUser = bundle.getBoolean("isUser", false);
        }


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Content is shown up front; the empty state is decided only when showDate gets its rows.
        mLoadingLayout.showContent();
        if (id != null) {
            loadData(id);
        }
    }

    /**
     * Keeps the shop id and starts the first page load once the presenter exists; a call that
     * comes before it (the shop's details can arrive before this tab is created) is loaded by
     * initData.
     */
    public void loadData(String id) {
        this.id = id;
        if (null != mPresenter) {
            // The presenter reads the shop id from its field, so the field is set before the
            // request.
            mPresenter.shop_id = id;
            mPresenter.getRedPacketList(true);
        }

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    /**
     * Splits the rows into pages of three. For 7 rows the pages hold 3, 3 and 1; for 6 rows they
     * hold 3 and 3, because the size check wins on the last row and clears the chunk.
     */
    public void initRedListView(List<AnswerHistory> beanList) {

        if (null != beanList && beanList.size() != 0) {
            List<List<AnswerHistory>> list = new ArrayList<>();
            List<AnswerHistory> listadd = null;
            for (int i = 0; i < beanList.size(); i++) {
                if (listadd == null) {
                    listadd = new ArrayList<>();
                }
                AnswerHistory rowsBean = beanList.get(i);
                listadd.add(rowsBean);
                if (listadd.size() == 3) {
                    list.add(listadd);
                    listadd = null;
                } else if (i == beanList.size() - 1) {
                    list.add(listadd);
                    listadd = null;
                }
            }

            List<View> viewlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each page is inflated without a parent and gets its own list and adapter.
                View view = getLayoutInflater().inflate(R.layout.item_anwer_list, null);
                RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                AnwerRedListAdapter anwerRedListAdapter = new AnwerRedListAdapter(R.layout.item_couponget);
                anwerRedListAdapter.addData(list.get(i));
                anwerRedListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    // The position is within this page's own adapter, so the lookup uses that
                    // adapter's data rather than the full row list.
                    AnswerHistory rowsBean = (AnswerHistory) anwerRedListAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", rowsBean.getId());
                    startActivity(AnswerActivity.class, bundle);
                });
                recyclerView.setAdapter(anwerRedListAdapter);
                viewlist.add(view);
            }

            // Each call replaces the pager adapter, and the indicator gets one dot per page.
            menuAdapter = new MenuAdapter(viewlist);
            viewpage.setAdapter(menuAdapter);
            indicatorView.setCellCount(viewlist.size());
            indicatorView.bindWithViewPager(viewpage);
            indicatorView.drawaLater();

        }
    }

    /**
     * Uses the same three-per-page split as initRedListView, but with the history adapter and item
     * layout, and it opens PushDetailActivity with a taskId.
     */
    public void initHisListView(List<AnswerHistory> beanList) {

        if (null != beanList && beanList.size() != 0) {
            List<List<AnswerHistory>> list = new ArrayList<>();
            List<AnswerHistory> listadd = null;
            for (int i = 0; i < beanList.size(); i++) {
                if (listadd == null) {
                    listadd = new ArrayList<>();
                }
                AnswerHistory rowsBean = beanList.get(i);
                listadd.add(rowsBean);
                if (listadd.size() == 3) {
                    list.add(listadd);
                    listadd = null;
                } else if (i == beanList.size() - 1) {
                    list.add(listadd);
                    listadd = null;
                }
            }

            List<View> viewlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_anwer_list, null);
                RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                AnswerLaterHistoryAdapter historyAdapter = new AnswerLaterHistoryAdapter(R.layout.item_later_home_item);
                historyAdapter.addData(list.get(i));
                historyAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    AnswerHistory rowsBean = (AnswerHistory) historyAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("taskId", rowsBean.getId());
                    startActivity(PushDetailActivity.class, bundle);

                });
                recyclerView.setAdapter(historyAdapter);
                viewlist.add(view);
            }

            menuAdapter = new MenuAdapter(viewlist);
            viewpage.setAdapter(menuAdapter);
            indicatorView.setCellCount(viewlist.size());
            indicatorView.bindWithViewPager(viewpage);
            indicatorView.drawaLater();

        }
    }

    @Override
    public void showDate(AnswerRedPackeBean packeBean) {


        List<AnswerHistory> rows = packeBean.getRows();

        // For null or empty rows the empty state shows and the pager keeps its old pages.
        if (null != rows && rows.size() > 0) {
            mLoadingLayout.showContent();
            // isUser is set once in initView, so every result for this fragment goes through the
            // same builder.
            if (isUser) {
                initRedListView(rows);
            } else {
                initHisListView(rows);
            }
        } else {
            mLoadingLayout.showEmpty();
        }


    }
}
