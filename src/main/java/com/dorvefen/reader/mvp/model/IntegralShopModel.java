package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.IntegralShopContract;
import com.galsatra.baselibs.mvp.BaseModel;

/**
 * IntegralShopContract.Model declares no calls.
 */
public class IntegralShopModel extends BaseModel implements IntegralShopContract.Model {
}
