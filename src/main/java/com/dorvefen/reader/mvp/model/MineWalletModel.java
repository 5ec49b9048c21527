/*
 * Reads the wallet balance by reusing the user index request. The wallet screen therefore receives
 * the whole UserIndexBean, and the balance must be read out of it.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MineWalletContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Wallet balance.
 */
public class MineWalletModel extends BaseModel implements MineWalletContract.Model {
    /**
     * The balance is part of the user index (user/user/index), the only call returning UserIndexBean.
     */
    @Override
    public Observable<BaseHttpResult<UserIndexBean>> myPrice(String token) {
        // Any change to the user index response shape affects both the profile page and the
        // wallet.
        return RetrofitUtils.getHttpService().userInex(token);
    }
}
