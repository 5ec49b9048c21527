/*
 * Gets a one-off device location and submits an address form for the signed-in user. homeIndex
 * creates the LocationTask once, starts a single fix and stores each delivered PositionEntity in
 * positionEntity, where callers can read it. addAdderss forwards every form field with the token,
 * then passes the server's message to the view on success or the error text on failure.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.AddressContract;
import com.dorvefen.reader.mvp.model.AddressModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> {
    @Override
    protected AddressContract.Model createModel() {
        return new AddressModel();
    }

    /**
     * positionEntity stays null until the location listener delivers a fix, and addressBean is
     * neither read nor written in this class.
     */
    public LocationTask locationTask;
    public PositionEntity positionEntity;
    public AddressManageBean.RowsBean addressBean;

    public void homeIndex(Context context) {
        // Repeat calls reuse the existing LocationTask, so only the first call's Context reaches
        // getInstance.
        if (locationTask == null) {
            locationTask = LocationTask.getInstance(context);
        }
        locationTask.startSingleLocate();
        // The listener replaces positionEntity on each delivery, so a later fix overwrites an
        // earlier one.
        locationTask.setOnLocationGetListener(entity -> positionEntity = entity);
    }

    public void addAdderss(String id,
                           String sex,
                           String name,
                           String mobile,
                           String province,
                           String city,
                           String area,
                           String address,
                           String house_number,
                           String tag_id,
                           String longitude,
                           String latitude) {
        // All twelve form values go to the model exactly as given, after the token; none are
        // checked here, so empty ids or coordinates reach the request unchanged.
        getModel().addAdderss(UserPrefManager.getToken(),
                id,
                sex,
                name,
                mobile,
                province,
                city,
                area,
                address,
                house_number,
                tag_id,
                longitude,
                latitude)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        getView().onAddAddressSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
