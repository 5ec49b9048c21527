/*
 * Shows the user's notification messages in a list, merging rows cached on the device with rows
 * fetched from the server. initData first turns each cached Message's JSON content back into a
 * row, then asks the presenter for the list. The presenter answers through onShowNetList, which
 * writes only unseen rows to the cache and appends unseen cached rows to the server list. The gson
 * instance made in initData is shared with setMessageDb, so initData must run before any result
 * arrives. Tapping a row opens its detail page in the in-app web view, keyed by the user's token
 * and the row id.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.data.local.entity.Message;
import com.dorvefen.reader.manager.MessageLocalManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.NotiMessageContract;
import com.dorvefen.reader.mvp.presenter.NotiMessagePresenter;
import com.dorvefen.reader.ui.adapter.NotiMessageAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.DateUtils;
import com.galsatra.baselibs.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class NotiMessageActivity extends BaseMvpActivity<NotiMessagePresenter> implements NotiMessageContract.View{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Created in initView and filled only by onShowNetList through setNewData.
     */
    private NotiMessageAdapter notiMessageAdapter;
    private Gson gson;
    /**
     * Rows restored from the local cache in initData; onShowNetList reads it but never adds to it.
     */
    private List<MessageBean.ListsBean.RowsBean> lstmessages = new ArrayList<>();

    @Override
    protected NotiMessagePresenter createPresenter() {
        return new NotiMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_notimessage;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("我的消息");
        // Each row uses the item_notieservice layout.
        notiMessageAdapter = new NotiMessageAdapter(R.layout.item_notieservice);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off on the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(notiMessageAdapter);
        notiMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MessageBean.ListsBean.RowsBean> list=adapter.getData();
            // The size check keeps an empty list from reaching get(position); the row id goes into
            // the detail page's query string.
            if (list.size()>0){
                X5WebActivity.startActivity(mActivity,
                    "https://h5.service.example/wap/h5/page/msg_detail.html?token=" + UserPrefManager.getToken() + "&id=" + list.get(position).getId(),
                    "消息详情");
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        gson = new Gson();
        List<Message> messages = MessageLocalManager.getInstance().getListMessage();
        // A null or empty cache leaves lstmessages empty, so the screen then shows only server
        // rows.
        if (messages != null && messages.size() > 0) {
            for (Message message : messages) {
                // Each cached Message stores a row as JSON, the form setMessageDb writes; a null
                // content gives a null row, which containsRow never matches.
                lstmessages.add(gson.fromJson(message.getContent(), MessageBean.ListsBean.RowsBean.class));
            }
        }
        // Asks the presenter for the message list, passing "0".
        mPresenter.getMessageList("0");
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onShowNetList(List<MessageBean.ListsBean.RowsBean> list) {
        // Only network rows not already cached are written, and cached rows already in the network
        // list are not appended again.
        List<MessageBean.ListsBean.RowsBean> newRows = new ArrayList<>();
        for (MessageBean.ListsBean.RowsBean row : list) {
            if (!containsRow(lstmessages, row)) {
                newRows.add(row);
            }
        }
        // Example: cached ids {5, 7} and server ids {7, 9} give newRows [9], so only id 9 is
        // written to the cache.
        setMessageDb(newRows);
        // Continuing the example, id 5 is not in the server list, so the shown list becomes [7, 9,
        // 5]: server rows first, then cached-only rows.
        for (MessageBean.ListsBean.RowsBean row : lstmessages) {
            if (!containsRow(list, row)) {
                list.add(row);
            }
        }
        if (list != null && list.size() > 0) {
            notiMessageAdapter.setNewData(list);
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * Matches rows by id through String.valueOf, so ids compare as text whatever their type; a
     * null row on either side never matches, so the loop returns false unless a non-null row
     * shares the id.
     */
    private boolean containsRow(List<MessageBean.ListsBean.RowsBean> rows, MessageBean.ListsBean.RowsBean row) {
        for (MessageBean.ListsBean.RowsBean r : rows) {
            if (r != null && row != null && String.valueOf(r.getId()).equals(String.valueOf(row.getId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 写入缓存数据
     */
    public void setMessageDb(List<MessageBean.ListsBean.RowsBean> list) {
        // A null or empty list writes nothing.
        if (list!=null&&list.size()>0) {
            List<Message> lst = new ArrayList<>();
            for (MessageBean.ListsBean.RowsBean rowsBean : list) {
                if (rowsBean!=null){
                    // Each row is stored as its JSON text with the current date string; null rows
                    // are skipped, and the whole batch goes to the cache in one insertListMessage
                    // call.
                    Message message = new Message(gson.toJson(rowsBean), DateUtils.getCurDateStr());
                    lst.add(message);
                }
            }
            MessageLocalManager.getInstance().insertListMessage(lst);
        }
    }
}
