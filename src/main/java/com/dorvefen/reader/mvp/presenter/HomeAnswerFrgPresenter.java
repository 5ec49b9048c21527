/*
 * Binds this screen's view to a new HomeAnswerFrgModel through BasePresenter's createModel hook
 * and adds no requests or state of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.HomeAnswerFrgContract;
import com.dorvefen.reader.mvp.model.HomeAnswerFrgModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class HomeAnswerFrgPresenter extends BasePresenter<HomeAnswerFrgContract.Model, HomeAnswerFrgContract.View> {
    @Override
    protected HomeAnswerFrgContract.Model createModel() {
        return new HomeAnswerFrgModel();
    }
}
