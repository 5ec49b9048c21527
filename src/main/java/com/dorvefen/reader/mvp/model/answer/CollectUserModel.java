/*
 * Lists collected users one page at a time and removes one by id, both through the answer service.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.CollectUserContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class CollectUserModel extends BaseModel implements CollectUserContract.Model {

    @Override
    public Observable<BaseHttpResult<CollectUserBean>> getMyColl(String token, String page, String pagesize) {
        // getMyColl calls collect_user, not myColl. The method with the same name in MyCollModel
        // hits a different endpoint and takes location parameters.
        return RetrofitUtils.getHttpAnswerService().collect_user(token,page,pagesize);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> delColl(String token, String id) {
        // Sends token and then the id to del_coll_user and returns an empty entity.
        return RetrofitUtils.getHttpAnswerService().del_coll_user(token,id);
    }
}
