/*
 * Satisfies ShopGetContract.Model without adding any members.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.ShopGetContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class ShopGetModel extends BaseModel implements ShopGetContract.Model {

}
