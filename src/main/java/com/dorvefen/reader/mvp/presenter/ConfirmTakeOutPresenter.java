/*
 * Holds the chosen address row and the shop_coupon_id, plat_coupon_id and send_id strings for the
 * view, next to its ConfirmTakeOutModel.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.mvp.contract.ConfirmTakeOutContract;
import com.dorvefen.reader.mvp.model.ConfirmTakeOutModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class ConfirmTakeOutPresenter extends BasePresenter<ConfirmTakeOutContract.Model, ConfirmTakeOutContract.View> {
    @Override
    protected ConfirmTakeOutContract.Model createModel() {
        return new ConfirmTakeOutModel();
    }

    /**
     * Null until a caller assigns it.
     */
    public AddressManageBean.RowsBean rowsBean;


    public String shop_coupon_id = "";
    public String plat_coupon_id = "";
    public String send_id = "";


}
