/*
 * Satisfies ShopContract.Model without adding any members.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.ShopContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class ShopModel extends BaseModel implements ShopContract.Model {

}
