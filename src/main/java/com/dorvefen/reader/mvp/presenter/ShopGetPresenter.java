/*
 * Takes a single location fix and then sends the view four coordinates: the order's shop longitude
 * and latitude, followed by the device longitude and latitude.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.ShopGetContract;
import com.dorvefen.reader.mvp.model.ShopGetModel;
import com.galsatra.baselibs.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ShopGetPresenter extends BasePresenter<ShopGetContract.Model, ShopGetContract.View> {
    public String shop_coupon_id = "";// 店铺优惠券id
    public String plat_coupon_id = "";// 平台优惠券id

    public PositionEntity positionEntity;
    /**
     * Created on the first reFreshData call and reused after that.
     */
    public LocationTask locationTask;

    @Override
    protected ShopGetContract.Model createModel() {
        return new ShopGetModel();
    }

    public void reFreshData(Context mContext, OrderConfirmBean result) {
        if (locationTask == null) {
            locationTask = LocationTask.getInstance(mContext);
        }
        locationTask.startSingleLocate();
        // Runs when the fix arrives. It stores the position and builds the list in a fixed order:
        // index 0 and 1 come from the shop info strings parsed with Double.valueOf, which throws
        // on text that is not a number, and index 2 and 3 come from the fix.
        locationTask.setOnLocationGetListener(positionEntity -> {
            this.positionEntity = positionEntity;
            List<Double> doubleList = new ArrayList<>();
            doubleList.add(Double.valueOf(result.getShop_info().getLongitude()));
            doubleList.add(Double.valueOf(result.getShop_info().getLatitude()));
            doubleList.add(positionEntity.longitude);
            doubleList.add(positionEntity.latitue);
            getView().showLocationData(doubleList);

        });


    }

}
