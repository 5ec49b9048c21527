/*
 * Supplies ParishModel to the ParishContract view and holds one public string field, starting
 * empty, that other code can set and read.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.ParishContract;
import com.dorvefen.reader.mvp.model.ParishModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class ParishPresenter extends BasePresenter<ParishContract.Model, ParishContract.View> {
    @Override
    protected ParishContract.Model createModel() {
        return new ParishModel();
    }
    public String grouPName = "";
}
