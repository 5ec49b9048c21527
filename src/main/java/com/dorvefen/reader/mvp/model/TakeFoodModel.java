/*
 * Satisfies TakeFoodContract.Model without adding any members.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.TakeFoodContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class TakeFoodModel extends BaseModel implements TakeFoodContract.Model {

}
