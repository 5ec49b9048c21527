/*
 * Reads the user index and sends an age and sex update, both through the answer service.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.MinesContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MinesModel extends BaseModel implements MinesContract.Model {
    @Override
    public Observable<BaseHttpResult<AnswerUserIndexBean>> getUserInex(String token) {
        // This is the same userIndex call that AnswerWalletModel.getUserInex makes.
        return RetrofitUtils.getHttpAnswerService().userIndex(token);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(String token, String age, String sex) {
        // age and sex are Strings forwarded in that order, with no range or value check here.
        return RetrofitUtils.getHttpAnswerService().updateUserInfo(token,age,sex);
    }
}
