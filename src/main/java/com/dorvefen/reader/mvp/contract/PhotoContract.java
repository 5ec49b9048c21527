/*
 * Declares an empty view and model, so it adds no calls beyond IView and IModel.
 */
package com.dorvefen.reader.mvp.contract;

import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;

public interface PhotoContract {
    interface View extends IView{

    }


    interface Model extends IModel{}
}
