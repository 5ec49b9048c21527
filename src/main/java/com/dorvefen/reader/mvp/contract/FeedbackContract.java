/*
 * Submits feedback with images, content and contact, and notifies the View afterward.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface View extends IView {
        /**
         * Takes no arguments, so the view learns only that the call finished.
         */
        void onaddFeedback();
    }

    interface Model extends IModel {
        /**
         * All images travel in the single images String.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> addFeedback(String token, String images, String content, String contact);
    }

}
