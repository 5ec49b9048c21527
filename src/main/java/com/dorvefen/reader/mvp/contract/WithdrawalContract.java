/*
 * Covers withdrawal: fetching info for a user and city, deleting a saved account, and submitting
 * an amount. The View shows a list of WithdrawInfoBean.WithDraBean entries and the AddWithdrawBean
 * returned on success.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AddWithdrawBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface WithdrawalContract {

    interface Model extends IModel{
        Observable<BaseHttpResult<WithdrawInfoBean>> withdrawInfo(String userId, String token, String cityId);

        /**
         * Returns an empty entity and has no View callback of its own.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> delAccountInfo(String accountId, String token);

        Observable<BaseHttpResult<AddWithdrawBean>> addWithdraw(String money, String typeId, String accountId, String token, String cityId);
    }

    interface View extends IView{

        //展示提现方式
        void showWithDrawType(List<WithdrawInfoBean.WithDraBean> data);
        //提现申请成功
        void showWithdrawalSuccess(AddWithdrawBean data);

    }
}
