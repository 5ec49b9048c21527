/*
 * Binds a task detail screen to two calls keyed by the same userId and taskId pair: one fetches
 * PushDateilBean for showDate, and the other deletes the task and reports only completion through
 * del_task.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface PushDateilContract {

    interface View extends IView {
        void del_task();

        void showDate(PushDateilBean data);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<PushDateilBean>> pushDateil(String userId,String taskId);

        Observable<BaseHttpResult<BaseEmptyEntity>> del_task(String userId,String taskId);


    }

}
