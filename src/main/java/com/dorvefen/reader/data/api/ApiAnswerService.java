/*
 * Declares the Retrofit endpoints of the answer, coupon, shop and recharge backend: each is a POST
 * that turns its arguments into form fields and returns the parsed reply, a BaseHttpResult
 * wrapping a typed bean, as an RxJava Observable. The form name comes from @Field, not the Java
 * parameter, so shopProductInfo sends good_id as id and shopTenants sends android as type.
 * cashierIndexWxpay and cashierIndexAlipay share one path, as do rechargBondWx and rechargBondAli,
 * and differ only in reply type, so callers must pick the one matching the paytype sent. shop_cat
 * has no fields, so it carries no @FormUrlEncoded.
 */
package com.dorvefen.reader.data.api;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.AnswerProductAddBean;
import com.dorvefen.reader.data.entity.answer.AnswerQuestionBean;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveBean;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveListBean;
import com.dorvefen.reader.data.entity.answer.AnswerRedPackeBean;
import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.dorvefen.reader.data.entity.answer.AnswerShopProductBean;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerWaimaiGetInfoBean;
import com.dorvefen.reader.data.entity.answer.AnswerWithdrawBean;
import com.dorvefen.reader.data.entity.answer.CollectDoBean;
import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.dorvefen.reader.data.entity.answer.GetStatusBean;
import com.dorvefen.reader.data.entity.answer.HaveCouponInfoBean;
import com.dorvefen.reader.data.entity.answer.HisRedBean;
import com.dorvefen.reader.data.entity.answer.MineAnsListBean;
import com.dorvefen.reader.data.entity.answer.MineAnsListDetailBean;
import com.dorvefen.reader.data.entity.answer.MineAnsShopBean;
import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.dorvefen.reader.data.entity.answer.MineMyCouponInfoBean;
import com.dorvefen.reader.data.entity.answer.MyCollBean;
import com.dorvefen.reader.data.entity.answer.MyPriceListsBean;
import com.dorvefen.reader.data.entity.answer.PerfectStatBean;
import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.dorvefen.reader.data.entity.answer.PulshTaskBean;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.data.entity.answer.QuestionCatListBean;
import com.dorvefen.reader.data.entity.answer.QuestionListsBean;
import com.dorvefen.reader.data.entity.answer.RechargeListBean;
import com.dorvefen.reader.data.entity.answer.RedPacketBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.ShopCouponDateilBean;
import com.dorvefen.reader.data.entity.answer.ShopDetailBean;
import com.dorvefen.reader.data.entity.answer.ShopHomeDetailsBean;
import com.dorvefen.reader.data.entity.answer.SurroundBean;
import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * des: 接口文件
 */
public interface ApiAnswerService {

    /**
     * 获取申请状态
     *
     * @param token 凭证
     * @return {@link GetStatusBean}
     */

    @FormUrlEncoded
    @POST("answer/apply/get_status")
    Observable<BaseHttpResult<GetStatusBean>> get_status(@Field("token") String token);

    /**
     * 商家入驻
     *
     * @param token token
     * @return {@link ApplyShopBean}
     */
    @FormUrlEncoded
    @POST("answer/apply/apply_shop")
    Observable<BaseHttpResult<ApplyShopBean>> applyShop(@Field("token") String token,
                                                        @Field("name") String name,
                                                        @Field("cat_id") String cat_id,
                                                        @Field("type") String type,
                                                        @Field("logo") String logo,
                                                        @Field("images") String images,
                                                        @Field("realname") String realname,
                                                        @Field("mobile") String mobile,
                                                        @Field("province_name") String province_name,
                                                        @Field("city_name") String city_name,
                                                        @Field("area_name") String area_name,
                                                        @Field("address") String address,
                                                        @Field("door_number") String door_number,
                                                        @Field("begin_business_time") String begin_business_time,
                                                        @Field("end_business_time") String end_business_time,
                                                        @Field("business_licence") String business_licence,
                                                        @Field("business_licence_1") String business_licence_1,
                                                        @Field("card_image_front") String card_image_front,
                                                        @Field("card_image_opposite") String card_image_opposite,
                                                        @Field("card_image_hand") String card_image_hand,
                                                        @Field("longitude") String longitude,
                                                        @Field("latitude") String latitude,
                                                        @Field("desc") String desc);

    /**
     * 已入驻商家 查看信息
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/apply/get_info")
    Observable<BaseHttpResult<AnswerGetInfoBean>> get_info(@Field("token") String token);


    /**
     * 已入驻商家 查看信息(外卖订单)
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/apply/get_shop_info")
    Observable<BaseHttpResult<AnswerWaimaiGetInfoBean>> get_shop_info(@Field("token") String token);

    /**
     * 问答
     *
     * @param shop_id 商家id
     * @return {@link AnswerQuestionBean}
     */
    @FormUrlEncoded
    @POST("answer/task/shop_immediate_answer")
    Observable<BaseHttpResult<AnswerQuestionBean>> shop_immediate_answer(@Field("token") String token,
                                                                         @Field("shop_id") String shop_id);

    /**
     * 增加题库
     *
     * @param token
     * @param task_id
     * @param question_list
     * @return
     */
    @FormUrlEncoded
    @POST("answer/user_home/add_question")
    Observable<BaseHttpResult<BaseEmptyEntity>> add_question(@Field("token") String token,
                                                             @Field("task_id") String task_id,
                                                             @Field("question_list") String question_list);

    /**
     * 提现
     *
     * @param token
     * @param price
     * @param id
     * @param type
     * @param psw
     * @return {@link AnswerWithdrawBean}
     */
    @FormUrlEncoded
    @POST("answer/withdraw/add_withdraw")
    Observable<BaseHttpResult<AnswerWithdrawBean>> add_withdraw(@Field("token") String token,
                                                                @Field("price") String price,
                                                                @Field("id") String id,
                                                                @Field("type") String type,
                                                                @Field("psw") String psw);

    /**
     * 获取充值金额
     *
     * @param token     凭证
     * @param paytype   类型:1-微信支付,2-支付宝支付
     * @param price     充值金额
     * @return {@link WxPayResponse}
     */
    @FormUrlEncoded
    @POST("answer/recharge/index")
    Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(@Field("token") String token,
                                                                @Field("price") String price,
                                                                @Field("paytype") String paytype);

    /**
     * 获取充值金额 ali
     *
     * @param token   凭证
     * @param paytype 类型:1-微信支付,2-支付宝支付
     * @param price   充值金额
     * @return {@link AlipayPayResponse}
     */
    @FormUrlEncoded
    @POST("answer/recharge/index")
    Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(@Field("token") String token,
                                                                     @Field("price") String price,
                                                                     @Field("paytype") String paytype);

    /**
     * 扫码核销
     *
     * @param token          凭证
     * @param user_id        用户id
     * @param user_coupon_id 核销id
     * @return {@link AnswerScanOffBean}
     */
    @FormUrlEncoded
    @POST("answer/shop_home/scan_off")
    Observable<BaseHttpResult<AnswerScanOffBean>> scan_off(@Field("token") String token,
                                                           @Field("user_id") String user_id,
                                                           @Field("user_coupon_id") String user_coupon_id);


    /**
     * 核销
     *
     * @param token
     * @param user_id
     * @param coupon_id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_home/write_off")
    Observable<BaseHttpResult<BaseEmptyEntity>> write_off(@Field("token") String token,
                                                          @Field("user_id") String user_id,
                                                          @Field("coupon_id") String coupon_id);


    /**
     * 近期浏览
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_home/collect_user")
    Observable<BaseHttpResult<CollectUserBean>> collect_user(@Field("token") String token,
                                                             @Field("page") String page,
                                                             @Field("pagesize") String pagesize);


    /**
     * 有券用户列表
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_home/have_coupon")
    Observable<BaseHttpResult<CollectUserBean>> have_coupon(@Field("token") String token,
                                                            @Field("page") String page,
                                                            @Field("pagesize") String pagesize,
                                                            @Field("username") String username);


    /**
     * 有券用户详情
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_home/have_coupon_info")
    Observable<BaseHttpResult<HaveCouponInfoBean>> have_coupon_info(@Field("token") String token,
                                                                    @Field("user_id") String user_id,
                                                                    @Field("ym_id") String ym_id,
                                                                    @Field("page") String page,
                                                                    @Field("pagesize") String pagesize);


    /**
     * 删除浏览
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_home/del_coll_user")
    Observable<BaseHttpResult<BaseEmptyEntity>> del_coll_user(@Field("token") String token,
                                                              @Field("id") String id);

    /**
     * 删除红包
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_task/del_task")
    Observable<BaseHttpResult<BaseEmptyEntity>> del_task(@Field("token") String token,
                                                         @Field("id") String id);


    /**
     * 我的问答任务 未通过  +  待通过
     *
     * @param token token
     * @return {@link MineAnsListBean}
     */
    @FormUrlEncoded
    @POST("answer/user_home/answer_list")
    Observable<BaseHttpResult<MineAnsListBean>> answer_list(@Field("token") String token,
                                                            @Field("shop_id") String shop_id,
                                                            @Field("page") String page,
                                                            @Field("pagesize") String pagesize);

    /**
     * 我的问答任务   已通过
     *
     * @param token token
     * @return {@link MineAnsListDetailBean}
     */
    @FormUrlEncoded
    @POST("answer/user_home/answer_detail")
    Observable<BaseHttpResult<MineAnsListDetailBean>> answer_detail(@Field("token") String token,
                                                                    @Field("task_id") String task_id);


    /**
     * 我的问答任务   领券酒店列表
     *
     * @param token token
     * @return {@link MineAnsShopBean}
     */
    @FormUrlEncoded
    @POST("answer/user_home/answer_shops")
    Observable<BaseHttpResult<MineAnsShopBean>> answer_shops(@Field("token") String token,
                                                             @Field("page") String page,
                                                             @Field("pagesize") String pagesize);


    /**
     * 充值记录
     *
     * @param token
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("answer/recharge/rechargeList")
    Observable<BaseHttpResult<RechargeListBean>> rechargeList(@Field("token") String token,
                                                              @Field("page") String page,
                                                              @Field("pagesize") String pagesize);

    /**
     * 保证金支付
     *
     * @param token
     * @param paytype 类型:1-微信支付,2-支付宝支付
     * @return
     */
    @FormUrlEncoded
    @POST("answer/recharge/bond")
    Observable<BaseHttpResult<WxPayResponse>> rechargBondWx(@Field("token") String token,
                                                            @Field("paytype") String paytype);

    /**
     * 保证金支付
     *
     * @param token
     * @param paytype 类型:1-微信支付,2-支付宝支付
     * @return
     */
    @FormUrlEncoded
    @POST("answer/recharge/bond")
    Observable<BaseHttpResult<AlipayPayResponse>> rechargBondAli(@Field("token") String token,
                                                                 @Field("paytype") String paytype);

    /**
     * 积分列表
     * @param token
     * @param form_type  1	注册时获得金币	3	好友邀请获得金币
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("answer/user/myPriceLists")
    Observable<BaseHttpResult<MyPriceListsBean>> myPriceLists(@Field("token") String token,
                                                              @Field("form_type") String form_type,
                                                              @Field("page") String page,
                                                              @Field("pagesize") String pagesize);



    /**
     *  分享
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/share/index")
    Observable<BaseHttpResult<AnswerShareIndexBean>> shareIndex(@Field("token") String token,
                                                                @Field("id") String id);


    /**
     *  领取分享
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/share/receive")
    Observable<BaseHttpResult<AnswerShareReceiveBean>> shareReceive(@Field("token") String token);



    /**
     * Posts six form fields, token, type, longitude, latitude, page and pagesize, and maps the
     * reply to MyCollBean. Every argument is a String, so callers format numbers themselves, for
     * example page "1" with pagesize "10" and coordinates as decimal text. Retrofit leaves a field
     * out of the body when its value is null, so passing null coordinates sends no longitude or
     * latitude at all rather than empty values. The request is made only when the returned
     * Observable is subscribed, and each new subscription sends it again.
     */
    @FormUrlEncoded
    @POST("answer/user/myColl")
    Observable<BaseHttpResult<MyCollBean>> myColl(@Field("token") String token,
                                                  @Field("type") String type,
                                                  @Field("longitude") String longitude ,
                                                  @Field("latitude") String latitude
            , @Field("page") String page
            , @Field("pagesize") String pagesize);


    /**
     * 可领卡
     * @param token
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("answer/home/task_list")
    Observable<BaseHttpResult<AnswerRedPackeBean>> task_list(@Field("token") String token
            , @Field("shop_id") String shop_id,
                                                             @Field("page") String page,
                                                             @Field("pagesize") String pagesize
            , @Field("longitude") String longitude,
                                                             @Field("latitude") String latitude);

    /**
     * 领卡记录
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_task/receive_list")
    Observable<BaseHttpResult<AnswerReceiveListBean>> receive_list(@Field("token") String token,
                                                                   @Field("id") String id);

    /**
     * 领取
     *
     * @param token
     * @param id
     * @return {@link AnswerReceiveBean}
     */
    @FormUrlEncoded
    @POST("answer/task/receive")
    Observable<BaseHttpResult<AnswerReceiveBean>> receive(@Field("token") String token,
                                                          @Field("id") String id);

    /**
     * 增加浏览
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/task/add_look")
    Observable<BaseHttpResult<BaseEmptyEntity>> add_look(@Field("token") String token,
                                                         @Field("id") String id);

    /**
     * 增加参与
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/task/add_participants")
    Observable<BaseHttpResult<BaseEmptyEntity>> add_participants(@Field("token") String token,
                                                                 @Field("id") String id);


    /**
     * 任务收藏 or 取消 or 我的品质
     *
     * @param id id
     * @return {@link CollectDoBean}
     */
    @FormUrlEncoded
    @POST("answer/user_home/collectDo")
    Observable<BaseHttpResult<CollectDoBean>> collectDo(@Field("token") String token,
                                                        @Field("id") String id);

    /**
     * 首页数据
     *
     * @param token token
     * @return {@link AnswerUserIndexBean}
     */
    @FormUrlEncoded
    @POST("answer/user/index")
    Observable<BaseHttpResult<AnswerUserIndexBean>> userIndex(@Field("token") String token);

    /**
     * 获取绑定
     *
     * @param token token
     * @return {@link PersonalBandBean}
     */
    @FormUrlEncoded
    @POST("answer/apply/get_band")
    Observable<BaseHttpResult<PersonalBandBean>> get_band(@Field("token") String token);

    /**
     * 获取个人信息是否完善
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/user/get_perfect_stat")
    Observable<BaseHttpResult<PerfectStatBean>> get_perfect_stat(@Field("token") String token);


    /**
     * 完善个人信息
     *
     * @param token
     * @param sex
     * @param age
     * @return
     */
    @FormUrlEncoded
    @POST("answer/user/updateUserInfo")
    Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(@Field("token") String token,
                                                               @Field("age") String age,
                                                               @Field("sex") String sex);

    /**
     * 卡券码详情
     *
     * @param coupon_id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/coupon/info")
    Observable<BaseHttpResult<ShopCouponDateilBean>> couponInfo(@Field("token") String token,
                                                                @Field("coupon_id") String coupon_id);


    /**
     * 卡券码列表
     *
     * @param token
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("answer/coupon/index")
    Observable<BaseHttpResult<MineMyCouponBean>> couponIndex(@Field("token") String token,
                                                             @Field("page") String page,
                                                             @Field("pagesize") String pagesize);

    /**
     * 卡券码添加
     *
     * @param token
     * @param desc
     * @param start_time
     * @param end_time
     * @param full_price
     * @param reduce_price
     * @return
     */
    @FormUrlEncoded
    @POST("answer/coupon/add")
    Observable<BaseHttpResult<BaseEmptyEntity>> couponAdd(@Field("token") String token,
                                                          @Field("full_price") String full_price,
                                                          @Field("reduce_price") String reduce_price,
                                                          @Field("start_time") String start_time,
                                                          @Field("end_time") String end_time,
                                                          @Field("desc") String desc);


    /**
     * 卡券码删除
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/coupon/del_coupon")
    Observable<BaseHttpResult<BaseEmptyEntity>> del_coupon(@Field("token") String token,
                                                           @Field("id") String id);

    /**
     * 获取用户我的卡券列表
     *
     * @param token
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("answer/user/myCoupon")
    Observable<BaseHttpResult<MineMyCouponBean>> myCoupon(@Field("token") String token,
                                                          @Field("page") String page,
                                                          @Field("pagesize") String pagesize);

    /**
     * 获取用户未使用卡券信息
     *
     * @param token
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("answer/user/myCoupon_no")
    Observable<BaseHttpResult<MineMyCouponBean>> myCoupon_no(@Field("token") String token,
                                                             @Field("page") String page,
                                                             @Field("pagesize") String pagesize);


    /**
     * 获取用户未使用卡券信息
     *
     * @param token
     * @param id    优惠券id，取自my_coupon_no接口
     * @return
     */
    @FormUrlEncoded
    @POST("answer/user/coupon_info")
    Observable<BaseHttpResult<MineMyCouponInfoBean>> coupon_info(@Field("token") String token,
                                                                 @Field("id") String id);

    /**
     * 获取问答数据
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/task/immediate_answer")
    Observable<BaseHttpResult<AnswerQuestionBean>> immediate_answer(@Field("token") String token,
                                                                    @Field("id") String id);

    /**
     * 一键发送
     *
     * @param token
     * @param id
     * @param title
     * @param logo
     * @param images
     * @param question_list
     * @param validity_time
     * @param push_distance
     * @param reward_price
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_task/release")
    Observable<BaseHttpResult<PulshTaskBean>> release(@Field("token") String token,
                                                      @Field("id") String id,
                                                      @Field("title") String title,
                                                      @Field("logo") String logo,
                                                      @Field("images") String images,
                                                      @Field("question_list") String question_list,
                                                      @Field("coupon_id") String coupon_id,
                                                      @Field("reward_price") String reward_price,
                                                      @Field("nums") String nums,
                                                      @Field("is_push") String is_push,
                                                      @Field("validity_time") String validity_time,
                                                      @Field("sex") String sex,
                                                      @Field("age") String age,
                                                      @Field("push_distance") String push_distance);

    /**
     * 推送任务详情
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_task/info")
    Observable<BaseHttpResult<PushDateilBean>> taskInfo(@Field("token") String token,
                                                        @Field("id") String id);


    /**
     * 获取推送任务历史
     *
     * @param token
     * @param status
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_task/index")
    Observable<BaseHttpResult<HisRedBean>> taskHisInex(@Field("token") String token,
                                                       @Field("status") String status,
                                                       @Field("page") String page,
                                                       @Field("pagesize") String pagesize);

    /**
     * 红包商家
     * @param token
     * @param longitude
     * @param latitude
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop/shop_list")
    Observable<BaseHttpResult<RedPacketBean>> shopRedList(@Field("token") String token,
                                                       @Field("longitude") String longitude,
                                                       @Field("latitude") String latitude);



    @FormUrlEncoded
    @POST("answer/shop_task/question_info")
    Observable<BaseHttpResult<BaseEmptyEntity>> question_info(@Field("token") String token,
                                                              @Field("id") String id);

    /**
     * 题目列表
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_task/question_list")
    Observable<BaseHttpResult<QuestionListsBean>> question_lists(@Field("token") String token,
                                                                 @Field("id") String id);


    /**
     * 题目分类
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_task/question_cat_list")
    Observable<BaseHttpResult<QuestionCatListBean>> question_cat_list(@Field("token") String token);


    /**
     * 附近的商圈
     *
     * @param longitude   经度
     * @param latitude    纬度
     * @param distance_by
     * @param cat         分类id
     * @param page
     * @param pagesize
     * @param name
     * @param city
     */
    @FormUrlEncoded
    @POST("answer/shop/shopList")
    Observable<BaseHttpResult<SurroundBean>> shopList(@Field("longitude") String longitude,
                                                      @Field("latitude") String latitude,
                                                      @Field("distance_by") String distance_by,
                                                      @Field("cat") String cat,
                                                      @Field("page") String page,
                                                      @Field("pagesize") String pagesize,
                                                      @Field("name") String name,
                                                      @Field("city") String city);

    /**
     * 商品库首页
     *
     * @param token    凭证
     * @param status   1-上架,2-下架
     * @param page     页数
     * @param pagesize 页数数量
     */
    @FormUrlEncoded
    @POST("answer/product/index")
    Observable<BaseHttpResult<ProductIndexBean>> productIndex(@Field("token") String token,
                                                              @Field("status") String status,
                                                              @Field("page") String page,
                                                              @Field("pagesize") String pagesize);

    /**
     * 商品添加/编辑
     *
     * @param token      凭证
     * @param name       商品名
     * @param content    描述
     * @param price      售价
     * @param cost_price 成本
     * @param status     0-上架,1-下架
     * @param logo       封面图
     * @param images     图集
     * @param id         编辑时传入对应id(添加时不传)
     * @return
     */
    @FormUrlEncoded
    @POST("answer/product/add")
    Observable<BaseHttpResult<AnswerProductAddBean>> productAdd(@Field("token") String token,
                                                                @Field("name") String name,
                                                                @Field("content") String content,
                                                                @Field("price") String price,
                                                                @Field("cost_price") String cost_price,
                                                                @Field("status") String status,
                                                                @Field("logo") String logo,
                                                                @Field("images") String images,
                                                                @Field("id") String id);

    /**
     * 商品删除
     *
     * @param token 凭证
     * @param id    商品id
     */
    @FormUrlEncoded
    @POST("answer/product/del")
    Observable<BaseHttpResult<BaseEmptyEntity>> productDel(@Field("token") String token,
                                                           @Field("id") String id);

    /**
     * 发送消息
     *
     * @param token   凭证
     * @param id      商品id
     */
    @FormUrlEncoded
    @POST("answer/product/send_message")
    Observable<BaseHttpResult<BaseEmptyEntity>> send_message(@Field("token") String token,
                                                             @Field("id") String id);
    /**
     * 商品详情
     *
     * @param id 商品id
     */
    @FormUrlEncoded
    @POST("answer/shop/product_info")
    Observable<BaseHttpResult<ProductDetailsBean>> product_info(@Field("id") String id);


    /**
     * 添加和修改商家信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_home/edit_shop")
    Observable<BaseHttpResult<BaseEmptyEntity>> edit_shop(@Field("token") String token,
                                                          @Field("name") String name,
                                                          @Field("cat_id") String cat_id,
                                                          @Field("logo") String logo,
                                                          @Field("images") String images,
                                                          @Field("realname") String realname,
                                                          @Field("mobile") String mobile,
                                                          @Field("province_name") String province_name,
                                                          @Field("city_name") String city_name,
                                                          @Field("area_name") String area_name,
                                                          @Field("address") String address,
                                                          @Field("door_number") String door_number,
                                                          @Field("begin_business_time") String begin_business_time,
                                                          @Field("end_business_time") String end_business_time,
                                                          @Field("longitude") String longitude,
                                                          @Field("latitude") String latitude,
                                                          @Field("desc") String desc);


    /**
     * 获取商家主页数据
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("answer/shop_home/index")
    Observable<BaseHttpResult<ShopDetailBean>> shop_home_index(@Field("token") String token);


    /**
     * 附近的商圈分类
     */
    @POST("answer/shop/shop_cat")
    Observable<BaseHttpResult<ShopCatsBean>> shop_cat();



    /**
     * 获取个人中心商品详情
     *
     * @return {@link ShopHomeDetailsBean}
     */
    @FormUrlEncoded
    @POST("answer/shop/shopInfo")
    Observable<BaseHttpResult<ShopHomeDetailsBean>> shopInfo(@Field("token") String token,
                                                             @Field("shop_id") String shop_id
    );


    /**
     * 获取个人中心商品详情(商品库)
     *
     * @return {@link ProductDetailsBean}
     */
    @FormUrlEncoded
    @POST("answer/product/info")
    Observable<BaseHttpResult<ProductDetailsBean>> shopProductInfo(@Field("token") String token,
                                                             @Field("id") String good_id
    );


    /**
     * 获取商家商品列表
     *
     * @return {@link AnswerShopProductBean}
     */
    @FormUrlEncoded
    @POST("answer/shop/product_list")
    Observable<BaseHttpResult<AnswerShopProductBean>> product_list(@Field("token") String token,
                                                             @Field("shop_id") String shop_id,
                                                                   @Field("page") String page
    ,@Field("pagesize") String pagesize);



    /**
     * APP商家入住提示
     * 1-申请流程 2-申请成功提示 3-申请失败提示
     *
     * @return {@link ShopTenantsBean}
     */
    @FormUrlEncoded
    @POST("public/other/index")
    Observable<BaseHttpResult<ShopTenantsBean>> shopTenants(@Field("type") String android);


}
