/*
 * Empty IModel implementation whose onDestroy releases nothing, for models to extend.
 */
package com.galsatra.baselibs.mvp;

/**
 * description: Model基类
 */
public class BaseModel implements IModel {
    @Override
    public void onDestroy() {

    }
}
