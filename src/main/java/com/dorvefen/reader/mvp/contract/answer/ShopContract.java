/*
 * Backs a shop screen with a status lookup by userId and a scan_off call taking userId, shopId and
 * taskId; each result goes to the View method that accepts its bean type.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.data.entity.answer.GetStatusBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ShopContract {

    interface View extends IView{
        void showDate(GetStatusBean data);

        void scan_off(AnswerScanOffBean data);
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<GetStatusBean>> get_status(String userId);

        Observable<BaseHttpResult<AnswerScanOffBean>> scan_off(String userId, String shopId, String taskId);

    }


}
