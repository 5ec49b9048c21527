/*
 * Supports a form that needs an SMS code and a list of shop categories. The Model requests the
 * code and the category list, and the View starts a countdown and shows the categories.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ApplyShopContract {
    interface View extends IView {
        /**
         * Tells the view to begin its countdown; when it is called is left to the presenter.
         */
        void startCountDown();

        void onCatListData(List<ShopTypeBean> data);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String bind, String sms, String phone);

        /**
         * Takes no arguments and yields the categories as a bare list, not as a wrapper bean.
         */
        Observable<BaseHttpResult<List<ShopTypeBean>>> shopCatList();
    }

}
