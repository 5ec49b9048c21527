/*
 * Pairs a model request that sends every address field as a string with a view callback that gets
 * only the server's message. The payload type is BaseEmptyEntity, so no address data comes back.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Contract for adding or editing one delivery address.
 */
public interface AddressContract {
    interface View extends IView {
        /**
         * Receives the server's message for the saved address.
         */
        void onAddAddressSuccess(String msg);
    }

    interface Model extends IModel {
        /**
         * Coordinates are passed as longitude then latitude, the reverse of the order in
         * AddressChooseEvent's constructor.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> addAdderss(String token, String id, String sex, String name, String mobile,
                                                               String province, String city, String area, String address,
                                                               String house_number, String tag_id, String longitude, String latitude);
    }
}
