package com.galsatra.baselibs.mvp;

/**
 * description: MVP中，IModel层接口，定义数据请求以及回调
 */
public interface IModel {

    /**
     * 释放资源
     */
    void onDestroy();

}
