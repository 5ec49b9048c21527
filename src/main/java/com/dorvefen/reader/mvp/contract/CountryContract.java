/*
 * Declares a View that receives a list of CountryCodeBean entries. Its Model declares no calls of
 * its own.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.login.CountryCodeBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;

import java.util.List;

/**
 * 国家code选择
 */
public interface CountryContract {
    interface View extends IView {
        /**
         * Receives the full list at once, with no paging flag.
         */
        void showCountryCodeData(List<CountryCodeBean> list);
    }

    interface Model extends IModel {
    }

}
