/*
 * Creates a CityChooseModel as the model for the city choice view; it holds no state and makes no
 * requests.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.CityChooseContract;
import com.dorvefen.reader.mvp.model.CityChooseModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class CityChoosePresenter extends BasePresenter<CityChooseContract.Model, CityChooseContract.View> {
    @Override
    protected CityChooseContract.Model createModel() {
        return new CityChooseModel();
    }
}
