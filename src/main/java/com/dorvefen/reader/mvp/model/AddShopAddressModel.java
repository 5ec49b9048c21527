/*
 * Satisfies AddShopAddressContract.Model with an empty body, so the screen's model has only what
 * BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.AddShopAddressContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class AddShopAddressModel extends BaseModel implements AddShopAddressContract.Model {
}
