/*
 * Satisfies BusinessContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.BusinessContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class BusinessModel extends BaseModel implements BusinessContract.Model {
}
