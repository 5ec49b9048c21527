/*
 * Declares a view with a single openView callback and a model with no methods of its own.
 */
package com.dorvefen.reader.mvp.contract;

import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;

public interface OpenViewContract {
    interface View extends IView{

        void openView();
    }


    interface Model extends IModel{}
}
