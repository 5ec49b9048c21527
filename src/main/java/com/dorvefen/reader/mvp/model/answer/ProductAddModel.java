/*
 * Serves the product add screen with three requests. productAdd sends the form fields, and
 * getProductInfo loads an existing product through the same shopProductInfo request the details
 * model uses. send_message sends a request for a phone number. Each returns the answer service's
 * Observable without subscribing.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerProductAddBean;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ProductAddContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ProductAddModel  extends BaseModel implements ProductAddContract.Model{


    @Override
    public Observable<BaseHttpResult<AnswerProductAddBean>> productAdd(String token, String name, String content, String price, String cost_price, String status, String logo, String images, String id) {
        // All nine values are Strings passed by position, so reordering arguments here still
        // compiles but sends fields under the wrong names.
        return RetrofitUtils.getHttpAnswerService().productAdd(token,name,content,price,cost_price,status,logo,images,id);
    }

    @Override
    public Observable<BaseHttpResult<ProductDetailsBean>> getProductInfo(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().shopProductInfo(token,id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> send_message(String token, String phone) {
        return RetrofitUtils.getHttpAnswerService().send_message(token,phone);
    }
}
