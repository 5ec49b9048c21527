/*
 * Provides an empty View and an empty Model that add nothing to the base MVP interfaces.
 */
package com.dorvefen.reader.mvp.contract;

import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;

/**
 * 商家
 */
public interface BusinessContract {
    interface View extends IView {

    }

    interface Model extends IModel {
    }

}
