/*
 * Supplies a new IntegralShopModel to BasePresenter through createModel; the presenter has no
 * requests or state beyond that.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.IntegralShopContract;
import com.dorvefen.reader.mvp.model.IntegralShopModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class IntegralShopPresenter extends BasePresenter<IntegralShopContract.Model, IntegralShopContract.View> {
    @Override
    protected IntegralShopContract.Model createModel() {
        return new IntegralShopModel();
    }

}
