/*
 * Only supplies a ShopModel to the base presenter and adds no requests or state of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.ShopContract;
import com.dorvefen.reader.mvp.model.ShopModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class ShopPresenter extends BasePresenter<ShopContract.Model, ShopContract.View> {
    @Override
    protected ShopContract.Model createModel() {
        return new ShopModel();
    }
}
