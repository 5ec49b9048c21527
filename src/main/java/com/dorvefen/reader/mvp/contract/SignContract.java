/*
 * Pairs a Model whose three requests each return an Observable of a BaseHttpResult-wrapped bean
 * with a View that has one callback per bean type, matched by name.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.SignDoBean;
import com.dorvefen.reader.data.entity.main.mine.SignPageBean;
import com.dorvefen.reader.data.entity.main.mine.SignRuleBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface SignContract {

    interface Model extends IModel{
        /**
         * Takes the user's token; getSignRule takes none, so only the page and do requests carry a
         * token.
         */
        Observable<BaseHttpResult<SignPageBean>> getSignPage(String token);

        Observable<BaseHttpResult<SignRuleBean>> getSignRule();

        Observable<BaseHttpResult<SignDoBean>> getSignDo(String token);
    }

    interface View extends IView{

        void getSignPage(SignPageBean data);

        void getSignRule(SignRuleBean data);

        void getSignDo(SignDoBean data);
    }

}
