/*
 * Links a screen to three calls: a list by latitude, longitude and userId, a stat lookup by
 * userId, and a name and mobile update whose empty result maps to the argument-free updateUserInfo
 * callback.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.PerfectStatBean;
import com.dorvefen.reader.data.entity.answer.RedPacketBean;
import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface RedPacketContract {

    interface View extends IView{
        /**
         * Takes a List of SurroundPageBean rather than the RedPacketBean that getShop_list yields,
         * and isr here is an int, not a boolean.
         */
        void showist(List<SurroundPageBean> list, int isr);

        void get_perfect_stat(PerfectStatBean data);

        void updateUserInfo();
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<RedPacketBean>> getShop_list(String latitude, String longitude, String userId);

        Observable<BaseHttpResult<PerfectStatBean>> get_perfect_stat(String userId);

        Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(String userId, String name, String mobile);
    }


}
