/*
 * Loads the country dialing-code list from the bundled Country_Code.json asset, parses it with
 * Gson into CountryCodeBean objects and hands the list straight to the view, with no model or
 * network call.
 */
package com.dorvefen.reader.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.entity.login.CountryCodeBean;
import com.dorvefen.reader.mvp.contract.CountryContract;
import com.dorvefen.reader.mvp.model.CountryModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

public class CountryPresenter extends BasePresenter<CountryContract.Model, CountryContract.View> {

    @Override
    protected CountryContract.Model createModel() {
        return new CountryModel();
    }

    public void getCountryCodeList() {
        String cityList = ValuesUtil.readAssets(App.getContext(), "Country_Code.json");
        // The TypeToken keeps the generic element type, so Gson builds CountryCodeBean objects
        // instead of plain maps.
        List<CountryCodeBean> formJson = new Gson().fromJson(cityList, new TypeToken<List<CountryCodeBean>>() {}.getType());
        mView.showCountryCodeData(formJson);
    }
}
