/*
 * Loads the user's profit records one page at a time, using the stored token and a page counter
 * kept in this presenter, and passes each page's rows to the view. The same isRefresh flag that
 * picks the page also travels with the rows, so the view can tell whether to replace its list or
 * add to it.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.MyProfitBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MyProfitContract;
import com.dorvefen.reader.mvp.model.MyProfitModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyProfitPresenter extends BasePresenter< MyProfitContract.Model, MyProfitContract.View> {

    private int pageNumber = 1;
    /**
     * Fixed at 20 rows per request. Like the page number, it is sent to the model as a decimal
     * string.
     */
    private int pageSize = 20;
    @Override
    protected MyProfitContract.Model createModel() {
        return new MyProfitModel();
    }



    /**
     * A refresh resets to page 1, otherwise the next page is requested. The counter advances
     * before the request and steps back if a load-more fails.
     */
    public void  myPriceLists( boolean isRefresh){
        if(isRefresh)pageNumber=1;
        else pageNumber++;


        // Argument order for this model call is token, page, then size.
        getModel().myPriceLists(UserPrefManager.getToken(), String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyProfitBean>(getView() ,false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyProfitBean> result) {
                        // When the payload is null, the view gets neither rows nor an error, so
                        // the list it already shows stays as it was.
                        if (result.getData()!=null)
                            getView().onLoadData(result.getData().getRows() ,isRefresh);

                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // Example: after a refresh the counter is 1, and a load-more raises it to
                        // 2. If that load fails, it drops back to 1, so the next load-more asks
                        // for page 2 again.
                        if (!isRefresh && pageNumber > 1) pageNumber--;
                        getView().showError(errMsg);
                    }
                });
    }


}
