/*
 * Pairs a paged fetch of footmark rows and a delete-by-id call with a view callback for each; the
 * delete returns only an empty entity.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.MyFootmarkBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyFootmarkContract {
    interface View extends IView{
        void showMyFootmarkList(List<MyFootmarkBean.RowsBean> list, boolean isHasHeader);
        /**
         * Takes no arguments, so the view has to remember which entry it asked to delete.
         */
        void delMyFootmark();
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<MyFootmarkBean>> getMyFootmarkLists(String token, String current, String size, String type, String keyword);
        Observable<BaseHttpResult<BaseEmptyEntity>> delMyFootmark(String token, String id);
    }
}
