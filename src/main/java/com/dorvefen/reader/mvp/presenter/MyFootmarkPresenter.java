/*
 * Pages through the user's footmark list with the device position, and deletes footmarks using the
 * caller-set strArr. A refresh starts a single location fix and asks for page 1 only once a
 * non-null position arrives. A load-more reuses the stored position. The counter, the position,
 * the location task and strArr are public fields shared by every call.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.MyFootmarkBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MyFootmarkContract;
import com.dorvefen.reader.mvp.model.MyFootmarkModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyFootmarkPresenter extends BasePresenter<MyFootmarkContract.Model, MyFootmarkContract.View> {
    public int pageNumber = 1;
    public int pageSize = 20;
    /**
     * Starts empty; callers set it before delFootmark, which sends it unchanged as one string.
     */
    public String strArr = "";
    /**
     * Null until the first location callback; footmarkList reads it directly.
     */
    public PositionEntity positionEntity;
    public LocationTask locationTask;
    @Override
    protected MyFootmarkContract.Model createModel() {
        return new MyFootmarkModel();
    }

    /**
     * The context is used only to obtain the LocationTask the first time this runs.
     */
    public void getFootmarkList(Context context,boolean isRefresh) {
        if(locationTask == null) {
            locationTask = LocationTask.getInstance(context);
        }
        if(isRefresh) {
            pageNumber = 1;
            locationTask.startSingleLocate();
            // Each refresh registers a listener that stores the position and requests page 1 when
            // it is non-null.
            locationTask.setOnLocationGetListener(amapLocation -> {
                positionEntity = amapLocation;
                if(positionEntity != null) {
                    footmarkList(isRefresh);
                }
            });
        }else {
            pageNumber++;
            // Without a stored position no request is made.
            if(positionEntity != null) {
                footmarkList(isRefresh);
            }
        }
    }

    /**
     * Precondition: positionEntity must be non-null; getFootmarkList checks this before calling.
     */
    public void footmarkList(boolean isRefresh) {
        // The order is token, page, size, then longitude and latitude (field latitue) as strings.
        getModel().getMyFootmarkLists(UserPrefManager.getToken(), String.valueOf(pageNumber), String.valueOf(pageSize),String.valueOf(positionEntity.longitude),String.valueOf(positionEntity.latitue))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyFootmarkBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyFootmarkBean> baseHttpResult) {
                        if (baseHttpResult.getData() != null)
                            getView().showMyFootmarkList(baseHttpResult.getData().getRows(),isRefresh);
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        // A failed load-more steps the counter back so the same page is asked for
                        // again.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errorMessage);
                    }
                });
    }

    /**
     * 删除足迹
     */
    public void delFootmark() {
        // strArr is read at call time, so whatever value callers last set is what gets sent.
        getModel().delMyFootmark(UserPrefManager.getToken(),strArr)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> baseHttpResult) {
                        // The view's delMyFootmark runs only when the response carries a non-null
                        // data body.
                        if (baseHttpResult.getData() != null)
                        getView().delMyFootmark();
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }
}
