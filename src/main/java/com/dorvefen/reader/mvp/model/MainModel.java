/*
 * Asks the HTTP service whether a newer app version exists, forwarding the four strings as given.
 * The version code travels as a string, so callers convert it.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MainContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Checks for a newer app version.
 */
public class MainModel extends BaseModel implements MainContract.Model {
    @Override
    public Observable<BaseHttpResult<CheckVersionBean>> checkVersion(String type, String client_type, String from_type, String version_code) {
        return RetrofitUtils.getHttpService().checkVersion(type, client_type, from_type, version_code);
    }
}
