/*
 * An empty Model and View pair that adds nothing to IModel and IView.
 */
package com.dorvefen.reader.mvp.contract;

import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;

public interface TestPhotoPicContract {

    interface Model extends IModel{

    }

    interface View extends IView{

    }
}
