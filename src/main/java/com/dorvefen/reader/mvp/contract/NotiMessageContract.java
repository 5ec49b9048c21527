/*
 * Pairs a fetch of messages filtered by type with a view callback that receives the nested
 * ListsBean rows.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.MessageBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 通知消息
 */
public interface NotiMessageContract {
    interface View extends IView{
        /**
         * Unlike the other list callbacks in these contracts, it takes no refresh or header flag.
         */
        void onShowNetList(List<MessageBean.ListsBean.RowsBean> list);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<MessageBean>> getMessageList(String token, String type);
    }
}
