/*
 * Defines a product add or edit contract in which the Model loads a product, submits one and sends
 * a message, each as an Observable of BaseHttpResult, and each View callback takes that call's
 * payload type.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerProductAddBean;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ProductAddContract {

    interface View extends IView{
        void shopProductDetail(ProductDetailsBean data);

        void productAdd(AnswerProductAddBean data);

        void send_message();

    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<ProductDetailsBean>> getProductInfo(String shopId, String productId);

        /**
         * Every field is passed as a String, price and stock included, in the order shopId,
         * productId, productName, price, stock, image, description, categoryId, type.
         */
        Observable<BaseHttpResult<AnswerProductAddBean>> productAdd(String shopId, String productId, String productName, String price,String stock,String image,String description,String categoryId,String type);

        Observable<BaseHttpResult<BaseEmptyEntity>> send_message(String userId,String message);

    }

}
