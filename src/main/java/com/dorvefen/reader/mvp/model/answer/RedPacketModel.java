/*
 * Makes three independent requests on the answer service. shopRedList loads entries near a
 * longitude and latitude, updateUserInfo saves age and sex, and get_perfect_stat fetches a
 * PerfectStatBean. Each takes the token first and returns its Observable without subscribing, so
 * the presenter controls timing and threading.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.PerfectStatBean;
import com.dorvefen.reader.data.entity.answer.RedPacketBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.RedPacketContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class RedPacketModel   extends BaseModel implements RedPacketContract.Model {


    @Override
    public Observable<BaseHttpResult<RedPacketBean>> getShop_list(String token,String longitude,String latitude) {
        return RetrofitUtils.getHttpAnswerService().shopRedList(token,longitude,latitude);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(String token, String age, String sex) {
        // Argument order here is age then sex, matching updateUserInfo's call. All values are
        // Strings, so a swap would not be caught at compile time.
        return RetrofitUtils.getHttpAnswerService().updateUserInfo(token,age,sex);
    }

    @Override
    public Observable<BaseHttpResult<PerfectStatBean>> get_perfect_stat(String token) {
        return RetrofitUtils.getHttpAnswerService().get_perfect_stat(token);
    }
}
