/*
 * Supplies PlaformVouCherModel as the model for the PlaformVouCherContract view and defines no
 * requests of its own beyond BasePresenter.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.PlaformVouCherContract;
import com.dorvefen.reader.mvp.model.PlaformVouCherModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class PlaformVouCherPresenter extends BasePresenter<PlaformVouCherContract.Model, PlaformVouCherContract.View> {
    @Override
    protected PlaformVouCherContract.Model createModel() {
        return new PlaformVouCherModel();
    }
}
