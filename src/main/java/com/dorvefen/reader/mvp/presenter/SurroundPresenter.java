/*
 * Only connects a SurroundModel to the base presenter; no requests or state are defined here.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.SurroundContract;
import com.dorvefen.reader.mvp.model.SurroundModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class SurroundPresenter extends BasePresenter<SurroundContract.Model, SurroundContract.View> {

    @Override
    protected SurroundContract.Model createModel() {
        return new SurroundModel();
    }
}
