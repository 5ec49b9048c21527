/*
 * Backs the user profile: fetching user info, logging out, getting an upload token, updating one
 * profile field, and loading another user's index. The View gets a callback for each result and
 * for upload progress.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.QiniuTokenBean;
import com.dorvefen.reader.data.entity.main.ResHomeIndex;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineContract {
    interface View extends IView {
        void getUserInfo(UserIndexBean data);
        void loginOutSuccess();
        void updateInfoSuccess();
        /**
         * Takes a key, a success flag and a path, so a single callback reports both outcomes.
         */
        void onUploadInfo(String key,boolean isSuccess, String path);
        void ongetRegHomeIndex(ResHomeIndex data);
        /**
         * Progress arrives as an int percent tied to the same key.
         */
        void onUploadProgress(String key,int percent);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<UserIndexBean>> getUserInex(String token);
        /**
         * Logging out sends the registration_id along with the token.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(String token,String registration_id);
        /**
         * Takes no arguments and yields a QiniuTokenBean.
         */
        Observable<BaseHttpResult<QiniuTokenBean>> uploadHead();
        /**
         * A single generic call updates one field by name and value, with the token passed last.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(String field, String value,String token);
        /**
         * Takes a user_id and no token.
         */
        Observable<BaseHttpResult<ResHomeIndex>> otherIndex(String user_id);
    }

}
