/*
 * Lists what the user follows, page by page, and sends the device position with each request. A
 * refresh starts a single location fix and asks for page 1 only after the location listener
 * delivers a non-null position. A load-more reuses the last stored position. The page counter, the
 * location task and the position are public fields that last between calls.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.main.mine.MyFollowBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MyFollowContract;
import com.dorvefen.reader.mvp.model.MyFollowModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.Model, MyFollowContract.View> {
    public int pageNumber = 1;
    public int pageSize = 20;
    /**
     * Fetched from LocationTask.getInstance on the first getFollowList call, so the context
     * matters only on that first call.
     */
    public LocationTask locationTask;
    /**
     * The last position delivered by the listener; it stays null until the first fix, and
     * followList reads it directly.
     */
    public PositionEntity positionEntity;

    @Override
    protected MyFollowContract.Model createModel() {
        return new MyFollowModel();
    }

    public void getFollowList(Context context,boolean isRefresh) {
        if(locationTask == null) {
            locationTask = LocationTask.getInstance(context);
        }
        if(isRefresh) {
            pageNumber = 1;
            locationTask.startSingleLocate();
            // On each refresh a listener is registered that stores the delivered position and,
            // when it is non-null, requests page 1 with isRefresh true.
            locationTask.setOnLocationGetListener(amapLocation -> {
                positionEntity = amapLocation;
                if(positionEntity != null) {
                    followList(isRefresh);
                }
            });
        }else {
            pageNumber++;
            // If no position has been stored yet, no request is made.
            if(positionEntity != null) {
                followList(isRefresh);
            }
        }
    }

    /**
     * Precondition: positionEntity must be non-null, because its fields are read at once;
     * getFollowList calls this only after that check.
     */
    public void followList(boolean isRefresh) {
        // Longitude, then latitude (field latitue), are each sent as String.valueOf of the stored
        // value, after the token, page and size.
        getModel().getMyFollowLists(UserPrefManager.getToken(), String.valueOf(pageNumber), String.valueOf(pageSize),String.valueOf(positionEntity.longitude),String.valueOf(positionEntity.latitue))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyFollowBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyFollowBean> baseHttpResult) {
                        if (baseHttpResult.getData() != null)
                            getView().showMyFollowList(baseHttpResult.getData().getRows(),isRefresh);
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
}
