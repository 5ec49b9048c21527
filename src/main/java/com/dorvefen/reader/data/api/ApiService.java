/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation at runtime that
 * turns each method call into a request against the configured base address. Nearly every method
 * posts a form-encoded body built from its @Field parameters and returns an RxJava Observable of
 * BaseHttpResult wrapping the parsed payload. The session token is sent as an ordinary form field
 * on each call, not as a header. Nothing here holds state, and a request runs only once the
 * returned Observable is subscribed, so threading, retries and error handling belong to the
 * caller.
 */
package com.dorvefen.reader.data.api;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.entity.main.AddAccountInfoBean;
import com.dorvefen.reader.data.entity.main.AddWithdrawBean;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.data.entity.main.CouponListBean;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.HomeBannerListBean;
import com.dorvefen.reader.data.entity.main.HomeChoiceBean;
import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.dorvefen.reader.data.entity.main.MyProfitBean;
import com.dorvefen.reader.data.entity.main.PayOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.QiniuTokenBean;
import com.dorvefen.reader.data.entity.main.ResHomeIndex;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.dorvefen.reader.data.entity.main.find.BenefitBean;
import com.dorvefen.reader.data.entity.main.find.DiscussBean;
import com.dorvefen.reader.data.entity.main.find.DiscussDetailBean;
import com.dorvefen.reader.data.entity.main.find.FindBean;
import com.dorvefen.reader.data.entity.main.find.FindListBean;
import com.dorvefen.reader.data.entity.main.find.RecreationBean;
import com.dorvefen.reader.data.entity.main.home.GoodsDetailBean;
import com.dorvefen.reader.data.entity.main.home.GoodsEvaluateBean;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.data.entity.main.home.ShopEvaluateBean;
import com.dorvefen.reader.data.entity.main.home.ShopGoodsListBean;
import com.dorvefen.reader.data.entity.main.home.ShopResListBean;
import com.dorvefen.reader.data.entity.main.mine.CommentDoBean;
import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.data.entity.main.mine.ExchangeListBean;
import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.dorvefen.reader.data.entity.main.mine.MyFollowBean;
import com.dorvefen.reader.data.entity.main.mine.MyFootmarkBean;
import com.dorvefen.reader.data.entity.main.mine.MyScoreBean;
import com.dorvefen.reader.data.entity.main.mine.RiderInfoBean;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexBean;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexDetailBean;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallListBean;
import com.dorvefen.reader.data.entity.main.mine.ShopApplyInfoBean;
import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.dorvefen.reader.data.entity.main.mine.SignDoBean;
import com.dorvefen.reader.data.entity.main.mine.SignPageBean;
import com.dorvefen.reader.data.entity.main.mine.SignRuleBean;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.data.entity.main.order.CommentInfoBean;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.dorvefen.reader.data.entity.main.order.RecentlyBean;
import com.dorvefen.reader.data.entity.main.order.RefundDetailBean;
import com.dorvefen.reader.data.entity.main.order.RiderDetailInfoBean;
import com.dorvefen.reader.data.entity.main.order.ShopCancelDetailBean;
import com.dorvefen.reader.data.entity.main.order.TimeRecordBean;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 发送验证码
     */
    @POST("public/sms/sendCode")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode( @Field("mobile") String mobile,
                                                              @Field("type") String type,
                                                              @Field("user_type") String user_type
    );

    /**
     * 验证验证码
     */
    @POST("public/sms/checkCode")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> smsChecked( @Field("mobile") String mobile,
                                                            @Field("type") String type,
                                                            @Field("code") String code
    );

    /**
     * 注册
     */
    @POST("public/register/reg")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserInfo>> registerReg( @Field("mobile") String mobile,
                                                 @Field("pwd") String pwd,
                                                 @Field("code") String code,
                                                 @Field("client_type") String client_type
    );

    /**
     * 第三方授权绑定账号
     */
    @POST("public/login/oAuthBind")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserInfo>> oAuthBind(@Field("mobile") String mobile,
                                                   @Field("user_type") String user_type,
                                                   @Field("client_type") String client_type,
                                                   @Field("auth_type") String auth_type,
                                                   @Field("bind_type") String bind_type,
                                                   @Field("pwd") String pwd,
                                                   @Field("oauth_param") String oauth_param,
                                                   @Field("open_id") String open_id,
                                                   @Field("code") String code,
                                                   @Field("nickname") String nickname,
                                                   @Field("portrait") String portrait
    );

    /**
     * 快速登录
     */
    @POST("public/login/login_by_code")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserInfo>> userFastLogin( @Field("mobile") String mobile,
                                                   @Field("code") String code,
                                                   @Field("client_type") String client_type,
                                                   @Field("user_type") String user_type
    );

    /**
     * 用户登录
     */
    @POST("public/login/user_login")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserInfo>> userLogin( @Field("mobile") String mobile,
                                                    @Field("pwd") String pwd,
                                                    @Field("client_type") String client_type,
                                                    @Field("user_type") String user_type
    );

    /**
     * 第三方授权登录
     */
    @POST("public/login/oAuthLogin")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserInfo>> oAuthLogin(@Field("client_type") String client_type,
                                                    @Field("auth_type") String auth_type,
                                                    @Field("oauth_param") String oauth_param,
                                                    @Field("open_id") String open_id
    );

    /**
     * 忘记密码
     */
    @POST("public/login/forget_psw")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> forgetPsw(@Field("mobile") String mobile,
                                                          @Field("pwd") String pwd,
                                                          @Field("code") String code,
                                                          @Field("type") String type,
                                                          @Field("user_type") String user_type
    );

    /**
     * 首页内容
     * 经纬度,首页tab分类(推荐排序/距离排序/评分排序/销量排序),默认空,分类id(当前选第几个分类),分页
     */
    @POST("public/home/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<HomeIndexBean>> publicHomeIndex(@Field("longitude") String longitude,
                                                              @Field("latitude") String latitude,
                                                              @Field("sort_type") String sort_type,
                                                              @Field("tag_id") String tag_id,
                                                              @Field("page") String page,
                                                              @Field("pagesize") String pagesize,
                                                              @Field("token") String token
    );

    /**
     * 精选店铺
     * 经纬度,精选id,分页
     */
    @POST("public/shop/choice")
    @FormUrlEncoded
    Observable<BaseHttpResult<HomeChoiceBean>> shopChoice(@Field("longitude") String longitude,
                                                          @Field("latitude") String latitude,
                                                          @Field("id") String id,
                                                          @Field("page") String page,
                                                          @Field("pagesize") String pagesize
    );

    /**
     * 店铺列表
     */
    @POST("public/shop/shop_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<ShopResListBean>> shopList(@Field("longitude") String longitude,
                                                         @Field("latitude") String latitude,
                                                         @Field("cat_id") String cat_id,
                                                         @Field("sort_type") String sort_type,
                                                         @Field("tag_id") String tag_id,
                                                         @Field("search_val") String search_val,
                                                         @Field("page") String page,
                                                         @Field("pagesize") String pagesize
    );

    /**
     * 店铺搜索
     */
    @POST("public/shop/search")
    @FormUrlEncoded
    Observable<BaseHttpResult<HomeIndexBean.ShopListBean>> shopSearch(@Field("longitude") String longitude,
                                                                      @Field("latitude") String latitude,
                                                                      @Field("search_val") String search_val,
                                                                      @Field("page") String page,
                                                                      @Field("pagesize") String pagesize
    );

    /**
     * 店铺详情
     */
    @POST("public/shop/detail")
    @FormUrlEncoded
    Observable<BaseHttpResult<ShopDetailBean>> shopDetail(@Field("longitude") String longitude,
                                                          @Field("latitude") String latitude,
                                                          @Field("shop_id") String shop_id,
                                                          @Field("token") String token
    );

    /**
     * 店铺商品列表
     */
    @POST("public/shop/goods_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<ShopGoodsListBean>> shopGoodsList(@Field("shop_id") String shop_id,
                                                                @Field("type") String type
    );

    /**
     * 商品详情
     */
    @POST("public/shop/goods_detail")
    @FormUrlEncoded
    Observable<BaseHttpResult<GoodsDetailBean>> goodsDetail(@Field("goods_id") String goods_id
    );

    /**
     * 商品评价
     */
    @POST("public/shop/goods_comments")
    @FormUrlEncoded
    Observable<BaseHttpResult<GoodsEvaluateBean>> goodsComment(@Field("page") String page,
                                                               @Field("pagesize") String pagesize,
                                                               @Field("goods_id") String goods_id
    );

    /**
     * 店铺评价
     */
    @POST("public/shop/get_comment")
    @FormUrlEncoded
    Observable<BaseHttpResult<ShopEvaluateBean>> shopComment(@Field("page") String page,
                                                             @Field("pagesize") String pagesize,
                                                             @Field("shop_id") String shop_id
    );

    /**
     * 订单确认/立即先计算
     */
    @POST("user/order/orderConfirm")
    @FormUrlEncoded
    Observable<BaseHttpResult<OrderConfirmBean>> orderConfirm(@Field("token") String token,
                                                              @Field("address_id") String address_id,
                                                              @Field("shop_id") String shop_id,
                                                              @Field("goods_id") String goods_id,
                                                              @Field("sku_code") String sku_code,
                                                              @Field("nums") String nums,
                                                              @Field("order_type") String order_type,
                                                              @Field("deli_type") String deli_type
    );

    /**
     * 普通版订单提交
     * 订单类型,配送方式(0外卖,1自取),骑手派单模式(0抢单,1系统派单) 默认取shop_list后台配置,地址id,立即送(1:立即配送),提前下单时间,人数,电话,备注,店铺优惠券,平台优惠券,桌号
     */
    @POST("user/order/createOrder")
    @FormUrlEncoded
    Observable<BaseHttpResult<CreateOrderSuccessBean>> createOrder(@Field("token") String token,
                                                                   @Field("shop_id") String shop_id,
                                                                   @Field("goods_id") String goods_id,
                                                                   @Field("sku_code") String sku_code,
                                                                   @Field("nums") String nums,
                                                                   @Field("order_type") String order_type,
                                                                   @Field("deli_type") String deli_type,
                                                                   @Field("deli_pattern") String deli_pattern,
                                                                   @Field("address_id") String address_id,
                                                                   @Field("is_at_once") String is_at_once,
                                                                   @Field("expect_time") String expect_time,
                                                                   @Field("pack_num") String pack_num,
                                                                   @Field("user_tel") String user_tel,
                                                                   @Field("desc") String desc,
                                                                   @Field("shop_coupon_id") String shop_coupon_id,
                                                                   @Field("plat_coupon_id") String plat_coupon_id,
                                                                   @Field("table_number") String table_number
    );

    /**
     * 可领取优惠列表
     */
    @POST("public/shop/coupons_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<CouponListBean>> getCouponsList(@Field("token") String token,
                                                              @Field("shop_id") String shop_id);


    /**
     * 领取优惠券
     */
    @POST("user/shop/receive_coupon")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> receiveCoupon(@Field("token") String token,
                                                              @Field("coupon_id") String coupon_id);

    /**
     * 校验升级
     */
    @POST("public/update/checkVersion")
    @FormUrlEncoded
    Observable<BaseHttpResult<CheckVersionBean>> checkVersion(@Field("type") String type,
                                                              @Field("client_type") String client_type,
                                                              @Field("from_type") String from_type,
                                                              @Field("version_code") String version_code
    );

    /**
     * 首页运营位功能
     */
    @POST("public/other/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<ResHomeIndex>> otherIndex(@Field("type") String type);

    /**
     * 获取七牛云token
     */
    @POST("public/qiniu/getToken")
    Observable<BaseHttpResult<QiniuTokenBean>> uploadHead();

    /**
     * 自定义地址验证
     */
    @GET
    Observable<BaseHttpResult<BaseEmptyEntity>> verificationUrl(@Url String url);

    /**
     * me页
     */
    @POST("user/user/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserIndexBean>> userInex(@Field("token") String token);

    /**
     * 积分明细列表
     */
    @POST("user/user/score_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<MyScoreBean>> scoreList(@Field("page") String page,
                                                      @Field("pagesize") String pagesize,
                                                      @Field("token") String token);

    /**
     * 积分首页
     */
    @POST("user/score_mall/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<ScoreMallInexBean>> scoreMallIndex(@Field("token") String token);

    /**
     * 积分商城列表
     */
    @POST("user/score_mall/coupon_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<ScoreMallListBean>> scoreMallList(@Field("token") String token,
                                                                @Field("page") String page,
                                                                @Field("pagesize") String pagesize,
                                                                @Field("cat_id") String cat_id
    );

    /**
     * 积分商城详情
     */
    @POST("user/score_mall/detail")
    @FormUrlEncoded
    Observable<BaseHttpResult<ScoreMallInexDetailBean>> scoreMallCouponDetail(@Field("token") String token,
                                                                              @Field("coupon_id") String coupon_id);

    /**
     * 积分商城兑换优惠券
     */
    @POST("user/score_mall/score_exchange_coupon")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> scoreMallCoupon(@Field("token") String token,
                                                                @Field("coupon_id") String coupon_id);

    /**
     * 消息列表
     */
    @POST("public/message/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<MessageBean>> getMessageList(@Field("token") String token,
                                                           @Field("last_id") String last_id
    );

    /**
     * 余额明细
     */
    @POST("user/user/price_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<MyProfitBean>> myPriceLists(@Field("token") String token,
                                                          @Field("page") String page,
                                                          @Field("pagesize") String pagesize
    );

    /**
     * 积分兑换列表
     */
    @POST("user/score_mall/exchange_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<ExchangeListBean>> exchangeList(@Field("token") String token,
                                                              @Field("page") String page,
                                                              @Field("pagesize") String pagesize
    );

    /**
     * 签到规则
     */
    @POST("public/home/sign_rule")
    Observable<BaseHttpResult<SignRuleBean>> signRul();

    /**
     * 签到页面
     */
    @POST("user/user/sign_page")
    @FormUrlEncoded
    Observable<BaseHttpResult<SignPageBean>> signPage(@Field("token") String token);

    /**
     * 用户签到
     */
    @POST("user/user/sign_do")
    @FormUrlEncoded
    Observable<BaseHttpResult<SignDoBean>> signDo(@Field("token") String token);

    /**
     * 获取我的点评
     */
    @POST("user/user/my_comment")
    @FormUrlEncoded
    Observable<BaseHttpResult<CommentDoBean>> getMyCommentList(@Field("token") String token,
                                                               @Field("page") String page,
                                                               @Field("pagesize") String pagesize
    );

    /**
     * 获取我的足迹
     */
    @POST("user/user/my_footmark")
    @FormUrlEncoded
    Observable<BaseHttpResult<MyFootmarkBean>> getMyFootmarkList(@Field("token") String token,
                                                                 @Field("page") String page,
                                                                 @Field("pagesize") String pagesize,
                                                                 @Field("longitude") String longitude,
                                                                 @Field("latitude") String latitude
    );

    /**
     * 获取我的关注
     */
    @POST("user/user/my_follow")
    @FormUrlEncoded
    Observable<BaseHttpResult<MyFollowBean>> getMyFollowList(@Field("token") String token,
                                                             @Field("page") String page,
                                                             @Field("pagesize") String pagesize,
                                                             @Field("longitude") String longitude,
                                                             @Field("latitude") String latitude
    );

    /**
     * 骑手申请
     */
    @POST("user/rider_apply/apply_do")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> applyRider(@Field("token") String token,
                                                           @Field("name") String name,
                                                           @Field("mobile") String mobile,
                                                           @Field("code") String code,
                                                           @Field("id_img_1") String id_img_1,
                                                           @Field("id_img_2") String id_img_2,
                                                           @Field("id_img_3") String id_img_3,
                                                           @Field("health_img") String health_img
    );

    /**
     * 骑手信息
     */
    @POST("user/rider_apply/rider_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<RiderInfoBean>> riferInfo(@Field("token") String token);

    /**
     * 提现信息
     */
    @POST("user/user_card/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<WithdrawInfoBean>> withdrawInfo(@Field("token") String token,
                                                              @Field("page") String page,
                                                              @Field("pagesize") String pagesize
    );

    /**
     * 添加提现
     * 参数1,体现金额
     * 参数2,提现账号id
     * 参数3,提现类型,1银行,2微信,3支付宝
     * 参数4,体现密码
     */
    @POST("user/withdraw/withdraw_do")
    @FormUrlEncoded
    Observable<BaseHttpResult<AddWithdrawBean>> addWithdraw(@Field("token") String token,
                                                            @Field("price") String price,
                                                            @Field("card_id") String card_id,
                                                            @Field("withdraw_type") String withdraw_type,
                                                            @Field("paypsw") String paypsw
    );

    /**
     * 添加账号
     * 参数1,账号名称
     * 参数2,账号
     * 参数3,类型,1银行,2微信,3支付宝
     */
    @POST("user/user_card/add_card")
    @FormUrlEncoded
    Observable<BaseHttpResult<AddAccountInfoBean>> addAccountInfo(@Field("token") String token,
                                                                  @Field("name") String name,
                                                                  @Field("card") String card,
                                                                  @Field("type") String type
    );

    /**
     * 删除账号
     */
    @POST("user/user_card/del_card")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> delAccountInfo(@Field("card_id") String card_id,
                                                               @Field("token") String token
    );

    /**
     * Banner店铺跳转店铺列表
     */
    @POST("public/shop/banner_shops")
    @FormUrlEncoded
    Observable<BaseHttpResult<HomeBannerListBean>> banner_shops(@Field("page") String page,
                                                                @Field("pagesize") String pagesize,
                                                                @Field("longitude") String longitude,
                                                                @Field("latitude") String latitude,
                                                                @Field("shop_id") String shop_id
    );

    /**
     * 店铺分类
     */
    @POST("public/shop/get_shop_cat_list")
    Observable<BaseHttpResult<List<ShopTypeBean>>> shopCatList();

    /**
     * 申请入驻
     * 参数1,申请人姓名
     * 参数2,申请人手机号
     * 参数3,申请人验证码
     * 参数4,店铺名称
     * 参数5,店铺分类
     * 参数6,店铺省份
     * 参数7,店铺城市
     * 参数8,店铺区域
     * 参数9,店铺地址
     * 参数10,门牌号
     * 参数11,店铺经度
     * 参数12,店铺纬度
     * 参数13,门头照1
     * 参数14,门头照2
     * 参数15,身份证正面
     * 参数16,身份证反面
     * 参数17,手持身份证
     * 参数18,营业执照
     * 参数19,授权书
     */
    @POST("user/rider_apply/shop_apply_do")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> shopApplyTenants(@Field("token") String token,
                                                                 @Field("name") String name,
                                                                 @Field("mobile") String mobile,
                                                                 @Field("code") String code,
                                                                 @Field("shop_name") String shop_name,
                                                                 @Field("cat_id") String cat_id,
                                                                 @Field("province_name") String province_name,
                                                                 @Field("city_name") String city_name,
                                                                 @Field("area_name") String area_name,
                                                                 @Field("address") String address,
                                                                 @Field("house_number") String house_number,
                                                                 @Field("longitude") String longitude,
                                                                 @Field("latitude") String latitude,
                                                                 @Field("shop_img_1") String shop_img_1,
                                                                 @Field("shop_img_2") String shop_img_2,
                                                                 @Field("id_img_1") String id_img_1,
                                                                 @Field("id_img_2") String id_img_2,
                                                                 @Field("id_img_3") String id_img_3,
                                                                 @Field("lincense_1") String lincense_1,
                                                                 @Field("lincense_2") String lincense_2
    );

    /**
     * 商家注册状态
     */
    @POST("user/rider_apply/shop_apply_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<ShopApplyInfoBean>> shopApplyInfo(@Field("token") String token
    );

    /**
     * 商家入驻说明
     */
    @POST("public/other/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<ShopTenantsBean>> shopTenants(@Field("type") String type);

    /**
     * 我的优惠券
     */
    @POST("user/user/my_coupon")
    @FormUrlEncoded
    Observable<BaseHttpResult<MyCouponBean>> myCoupon(@Field("token") String token);

    /**
     * 我的优惠券(全部)
     */
    @POST("user/user/my_coupon_all")
    @FormUrlEncoded
    Observable<BaseHttpResult<CouponAllListBean>> getCouponAll(@Field("token") String token,
                                                               @Field("page") String page,
                                                               @Field("pagesize") String pagesize,
                                                               @Field("type") String type,
                                                               @Field("status") String status,
                                                               @Field("cat_id") String cat_id
    );

    /**
     * 添加为收藏店铺
     */
    @POST("user/user/follow_add")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> followAdd(@Field("token") String token,
                                                          @Field("shop_id") String shop_id
    );

    /**
     * 取消收藏店铺
     */
    @POST("user/user/follow_cancel")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> followCancel(@Field("token") String token,
                                                             @Field("shop_id") String shop_id
    );

    /**
     * 设置支付密码
     */
    @POST("public/user/set_password")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> setPayPsw(@Field("token") String token,
                                                          @Field("type") String type,
                                                          @Field("pwd") String pwd
    );

    /**
     * 更改登录密码
     */
    @POST("public/user/update_password")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> updateLoginPwd(@Field("token") String token,
                                                               @Field("type") String type,
                                                               @Field("pwd") String pwd,
                                                               @Field("code") String code
    );

    /**
     * 更改手机号
     */
    @POST("user/user/update_mobile")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> updateMobile(@Field("token") String token,
                                                             @Field("username") String username,
                                                             @Field("code") String code);

    /**
     * 修改用户资料(头像、昵称)
     */
    @POST("user/user/set_user_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(@Field("token") String token,
                                                               @Field("portrait") String portrait,
                                                               @Field("nickname") String nickname);

    /**
     * 添加、修改地址
     */
    @POST("public/address/add")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> addAdderss(@Field("token") String token,
                                                           @Field("id") String id,
                                                           @Field("sex") String sex,
                                                           @Field("name") String name,
                                                           @Field("mobile") String mobile,
                                                           @Field("province_name") String province_name,
                                                           @Field("city_name") String city_name,
                                                           @Field("area_name") String area_name,
                                                           @Field("address") String address,
                                                           @Field("house_number") String house_number,
                                                           @Field("tag_id") String tag_id,
                                                           @Field("longitude") String longitude,
                                                           @Field("latitude") String latitude

    );


    /**
     * 删除地址
     */
    @POST("public/address/delete")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> delAdderss(@Field("id") String id,
                                                           @Field("token") String token
    );

    /**
     * 获取地址列表
     */
    @POST("public/address/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<AddressManageBean>> getAddressList(@Field("token") String token,
                                                                 @Field("page") String page,
                                                                 @Field("pagesize") String pagesize,
                                                                 @Field("search_key") String search_key,
                                                                 @Field("shop_id") String shop_id
    );

    /**
     * 删除我的足迹
     */
    @POST("user/user/del_footmark")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> delFootmark(@Field("token") String token,
                                                            @Field("id_arr") String id_arr
    );

    /**
     * 最近一次订单
     */
    @POST("user/my_order/lately_order")
    @FormUrlEncoded
    Observable<BaseHttpResult<RecentlyBean>> latelyOrder(@Field("token") String token,
                                                         @Field("latitude") String latitude,
                                                         @Field("longitude") String longitude
    );

    /**
     * 用户订单可用优惠券列表
     */
    @POST("user/order/my_coupons")
    @FormUrlEncoded
    Observable<BaseHttpResult<MyOrderCouponBean>> myCoupons(@Field("page") String page,
                                                            @Field("pagesize") String pagesize,
                                                            @Field("type") String type,
                                                            @Field("shop_id") String shop_id,
                                                            @Field("scene") String scene,
                                                            @Field("order_price") String order_price,
                                                            @Field("token") String token
    );

    /**
     * 我的发现
     */
    @POST("user/news/index")
    Observable<BaseHttpResult<FindBean>> findIndex();

    /**
     * 我的发现列表
     */
    @POST("user/news/news_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<FindListBean>> getfindlist(@Field("page") String page,
                                                         @Field("pagesize") String pagesize,
                                                         @Field("cat_id") String cat_id
    );

    /**
     * 福利活动
     */
    @POST("user/welfare_activity/lists")
    @FormUrlEncoded
    Observable<BaseHttpResult<BenefitBean>> benefitList(@Field("page") String page,
                                                        @Field("pagesize") String pagesize
    );

    /**
     * 游戏攻略
     */
    @POST("user/news/game_circle_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<RecreationBean>> gameCircleList(@Field("page") String page,
                                                              @Field("pagesize") String pagesize
    );

    /**
     * 优质点评
     */
    @POST("user/news/quality_comment")
    @FormUrlEncoded
    Observable<BaseHttpResult<DiscussBean>> qualityComment(@Field("page") String page,
                                                           @Field("pagesize") String pagesize
    );

    /**
     * 优质点评详情
     */
    @POST("user/news/quality_comment_detail")
    @FormUrlEncoded
    Observable<BaseHttpResult<DiscussDetailBean>> qualityCommentDetail(@Field("id") String id

    );

    /**
     * 热门搜索
     */
    @POST("public/shop/hot_search")
    Observable<BaseHttpResult<List<String>>> hotSearch();

    /**
     * 系统退出
     */
    @POST("public/user/logout")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(@Field("token") String token,
                                                         @Field("client_type") String client_type
    );

    /**
     * 通过订单类型获取对应订单列表
     */
    @POST("user/my_order/my_orders")
    @FormUrlEncoded
    Observable<BaseHttpResult<MyOrdersBean>> myOrders(@Field("token") String token,
                                                      @Field("page") String page,
                                                      @Field("pagesize") String pagesize,
                                                      @Field("type") String type
    );


    /**
     * 订单详情
     */
    @POST("user/my_order/detail")
    @FormUrlEncoded
    Observable<BaseHttpResult<OrderDetailBean>> myOrdersDetail(@Field("token") String token,
                                                               @Field("order_id") String order_id
    );

    /**
     * 取消订单
     * 参数1,订单id
     * 参数2,取消类型,1我不想买了,2商家太慢了,3填写错误信息,4重复下单,5价格比其他平台贵,6无理由取消
     * 参数3,取消原因;(原因2取消传空)
     */
    @POST("user/my_order/cancel_order")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> cencelOrder(@Field("token") String token,
                                                            @Field("order_id") String order_id,
                                                            @Field("cancel_type") String cancel_type,
                                                            @Field("cancel_desc") String cancel_desc
    );

    /**
     * 用户文字/反馈录入
     */
    @POST("public/feedback/addFeedback")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> addFeedback(@Field("token") String token,
                                                            @Field("type") String type,
                                                            @Field("user_phone") String user_phone,
                                                            @Field("desc") String desc

    );

    /**
     * 用户点评录入
     * 参数1,订单id
     * 参数2,总体评分
     * 参数3,评论内容
     * 参数4,评论图片
     * 参数5,骑手评分选择1不满意2满意3非常满意
     * 参数6,骑手评分标签比如说服务态度良好等
     * 参数7,是否匿名消费者点评(为0默认匿名)
     */
    @POST("user/my_order/comment_do")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> commentDo(@Field("token") String token,
                                                          @Field("order_id") String order_id,
                                                          @Field("score") String score,
                                                          @Field("shop_conent") String shop_conent,
                                                          @Field("shop_images") String shop_images,
                                                          @Field("rider_score_type") String rider_score_type,
                                                          @Field("rider_tag") String rider_tag,
                                                          @Field("is_anonymous") String is_anonymous
    );


    /**
     * 用户订单评论相关信息
     */
    @POST("user/my_order/comment_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<CommentInfoBean>> commentInfo(@Field("token") String token,
                                                            @Field("order_id") String order_id
    );

    /**
     * 骑手关联订单信息
     */
    @POST("user/my_order/rider_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<RiderDetailInfoBean>> riderInfo(@Field("token") String token,
                                                              @Field("order_id") String order_id
    );

    /**
     * 骑手接单页面详情
     */
    @POST("user/my_order/order_taking_detail")
    @FormUrlEncoded
    Observable<BaseHttpResult<ShopCancelDetailBean>> shopCencelDetail(@Field("token") String token,
                                                                      @Field("order_id") String order_id
    );


    /**
     * 订单支付流水
     */
    @POST("user/order/time_record")
    @FormUrlEncoded
    Observable<BaseHttpResult<TimeRecordBean>> timeRecord(@Field("token") String token,
                                                          @Field("order_id") String order_id
    );

    /**
     * 退款订单详情
     */
    @POST("user/my_order/refund_detail")
    @FormUrlEncoded
    Observable<BaseHttpResult<RefundDetailBean>> refundDetail(@Field("token") String token,
                                                              @Field("order_id") String order_id
    );

    /**
     * 订单支付所需信息
     */
    @POST("user/order/order_pay_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<PayOrderSuccessBean>> getOrderPayInfo(@Field("token") String token,
                                                                    @Field("order_id") String order_id
    );

    /**
     * 支付方式
     * <p>
     * 1,余额支付(余额不足如何?)
     * 2,支付宝
     * 3,微信
     * 4,混合支付(余额+微信或者余额+支付宝)
     */
    @POST("public/cashier/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<BaseEmptyEntity>> cashierIndexBalance(@Field("token") String token,
                                                                    @Field("pay_type") String pay_type,
                                                                    @Field("type_id") String type_id,
                                                                    @Field("order_id") String order_id,
                                                                    @Field("paypsw") String paypsw
    );

    /**
     * 支付方式
     * <p>
     * 1,余额支付(余额不足如何?)
     * 2,支付宝
     * 3,微信
     * 4,混合支付(余额+微信或者余额+支付宝)
     */
    @POST("public/cashier/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(@Field("token") String token,
                                                                     @Field("pay_type") String pay_type,
                                                                     @Field("type_id") String type_id,
                                                                     @Field("order_id") String order_id,
                                                                     @Field("paypsw") String paypsw
    );

    /**
     * 支付方式(微信)
     * <p>
     * 1,余额支付(余额不足如何?)
     * 2,支付宝
     * 3,微信
     * 4,混合支付(余额+微信或者余额+支付宝)
     */
    @POST("public/cashier/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(@Field("token") String token,
                                                                @Field("pay_type") String pay_type,
                                                                @Field("type_id") String type_id,
                                                                @Field("order_id") String order_id,
                                                                @Field("paypsw") String paypsw
    );

    /**
     * 收银台信息
     */
    @POST("public/cashier/cashier_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<CreateOrderSuccessBean>> cashierInfo(@Field("token") String token,
                                                                   @Field("order_id") String order_id
    );

    /**
     * 充值
     */
    @POST("user/recharge/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(@Field("token") String token,
                                                                     @Field("price") String price,
                                                                     @Field("paytype") String paytype
    );

    /**
     * 充值
     */
    @POST("user/recharge/index")
    @FormUrlEncoded
    Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(@Field("token") String token,
                                                                @Field("price") String price,
                                                                @Field("paytype") String paytype
    );

}
