/*
 * Loads one page of BenefitBean data via the service's benefitList, without a token, and returns
 * the Observable as is.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.find.BenefitBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.BenefitContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class BenefitModel extends BaseModel implements BenefitContract.Model {
    /**
     * page and pagesize are Strings, so numeric conversion happens before this call.
     */
    @Override
    public Observable<BaseHttpResult<BenefitBean>> benefitList(String page, String pagesize) {
        return RetrofitUtils.getHttpService().benefitList(page, pagesize);
    }
}
