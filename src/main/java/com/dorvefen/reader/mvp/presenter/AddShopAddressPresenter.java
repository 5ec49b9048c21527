/*
 * Creates an AddShopAddressModel as the model for the add-shop-address view through the base
 * presenter's createModel hook, and adds no request logic of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.AddShopAddressContract;
import com.dorvefen.reader.mvp.model.AddShopAddressModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class AddShopAddressPresenter extends BasePresenter<AddShopAddressContract.Model, AddShopAddressContract.View> {
    @Override
    protected AddShopAddressContract.Model createModel() {
        return new AddShopAddressModel();
    }
}
