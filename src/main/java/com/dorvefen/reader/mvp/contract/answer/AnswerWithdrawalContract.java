/*
 * Mirrors the info, delete and withdraw requests of WithdrawalContract, except that withdrawing
 * returns an AnswerWithdrawBean. Adds a get_band lookup that returns a PersonalBandBean, which has
 * its own View callback.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerWithdrawBean;
import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface AnswerWithdrawalContract {
    interface Model extends IModel{
        Observable<BaseHttpResult<WithdrawInfoBean>> withdrawInfo(String userId, String token, String cityId);

        /**
         * Returns an empty entity and, as in WithdrawalContract, has no View callback.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> delAccountInfo(String accountId, String token);

        Observable<BaseHttpResult<AnswerWithdrawBean>> addWithdraw(String money, String typeId, String accountId, String token, String cityId);

        Observable<BaseHttpResult<PersonalBandBean>> get_band( String userId);

    }

    interface View extends IView{

        //展示提现方式
        void showWithDrawType(List<WithdrawInfoBean.WithDraBean> data);
        //提现申请成功
        void showWithdrawalSuccess(AnswerWithdrawBean data);
        /**
         * Same callback as AnswerRechargeBondContract.View.get_band; it takes the bean from
         * get_band above.
         */
        void get_band(PersonalBandBean data);

    }
}
