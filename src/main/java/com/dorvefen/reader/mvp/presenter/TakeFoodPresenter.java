/*
 * Supplies a TakeFoodModel to the base presenter and holds one public string, grouPName, which is
 * empty by default; there is no other logic.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.TakeFoodContract;
import com.dorvefen.reader.mvp.model.TakeFoodModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class TakeFoodPresenter extends BasePresenter<TakeFoodContract.Model, TakeFoodContract.View> {
    public String grouPName="";
    @Override
    protected TakeFoodContract.Model createModel() {
        return new TakeFoodModel();
    }
}
