/*
 * Serves the profile page by delegating each contract call to the HTTP service: user index,
 * logout, an upload token, profile update and another index selected by type. uploadHead yields a
 * QiniuTokenBean. updateUserInfo sends the portrait value and the nickname together in one
 * request, keyed by token.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.QiniuTokenBean;
import com.dorvefen.reader.data.entity.main.ResHomeIndex;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Profile page: user index, logout, avatar upload token and profile edits.
 */
public class MineModel extends BaseModel implements MineContract.Model {
    @Override
    public Observable<BaseHttpResult<UserIndexBean>> getUserInex(String token) {
        // The contract's getUserInex maps to the service's userInex. MineWalletModel.myPrice calls
        // the same service method.
        return RetrofitUtils.getHttpService().userInex(token);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(String token, String client_type) {
        return RetrofitUtils.getHttpService().loginOut(token, client_type);
    }

    @Override
    public Observable<BaseHttpResult<QiniuTokenBean>> uploadHead() {
        // Unlike the other profile calls, this one takes no token.
        return RetrofitUtils.getHttpService().uploadHead();
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(String token, String portrait, String nickname) {
        return RetrofitUtils.getHttpService().updateUserInfo(token, portrait, nickname);
    }

    @Override
    public Observable<BaseHttpResult<ResHomeIndex>> otherIndex(String type) {
        return RetrofitUtils.getHttpService().otherIndex(type);
    }
}
