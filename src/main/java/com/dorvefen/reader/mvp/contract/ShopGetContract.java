/*
 * Declares a view that receives a location as a list of doubles, with an empty model.
 */
package com.dorvefen.reader.mvp.contract;

import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;

import java.util.List;

public interface ShopGetContract {
    interface View extends IView{
        void showLocationData(List<Double> location);
    }

    interface Model extends IModel{}
}
