/*
 * Presenter for a red-packet screen that lists shops using the coordinates held in lon and lat,
 * updates the user's age and sex, and fetches the data behind get_perfect_stat. Each request sends
 * the stored token. Non-null data goes to the matching view method and failures to showError. lon
 * and lat must be set before redPacketList, because they are read when the request is built.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.PerfectStatBean;
import com.dorvefen.reader.data.entity.answer.RedPacketBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.RedPacketContract;
import com.dorvefen.reader.mvp.model.answer.RedPacketModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class RedPacketPresenter extends BasePresenter<RedPacketModel,RedPacketContract.View>{
    /**
     * Both default to 0.0 and are sent through string concatenation, so unset values go out as
     * "0.0".
     */
    public double lon=0.0;
    public double lat=0.0;
    @Override
    protected RedPacketModel createModel() {
        return new RedPacketModel();
    }
    public void redPacketList(){
        // Double-to-text follows Java's Double.toString rules: 116.4 becomes "116.4", while a
        // magnitude below 0.001, such as 0.0005, becomes "5.0E-4".
        getModel().getShop_list( UserPrefManager.getToken(),""+lon,""+lat)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RedPacketBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<RedPacketBean> result) {
                        if(result.getData()!=null){
                            // Unpacks the response before the view sees it: the rows from
                            // getShop_list().getRowsX() and the user_status value go to showist as
                            // two separate arguments.
                            getView().showist(result.getData().getShop_list().getRowsX(),result.getData().getUser_status());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * Parameters are forwarded as given, age before sex, matching the model call; the view's
     * updateUserInfo runs only for non-null data.
     */
    public void updateUserInfo(String age,String sex){
        getModel().updateUserInfo( UserPrefManager.getToken(),age,sex)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if(result.getData()!=null){
                            getView().updateUserInfo();
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void get_perfect_stat(){
        // Needs only the token; the returned PerfectStatBean goes unchanged to get_perfect_stat on
        // the view.
        getModel().get_perfect_stat(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PerfectStatBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<PerfectStatBean> result) {
                        if(result.getData()!=null){
                            getView().get_perfect_stat(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
}
