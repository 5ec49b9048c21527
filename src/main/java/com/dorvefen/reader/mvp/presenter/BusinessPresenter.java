/*
 * Creates a BusinessModel as the model for the business view; it holds no state and makes no
 * requests.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.BusinessContract;
import com.dorvefen.reader.mvp.model.BusinessModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class BusinessPresenter extends BasePresenter<BusinessContract.Model, BusinessContract.View> {
    @Override
    protected BusinessContract.Model createModel() {
        return new BusinessModel();
    }
}
