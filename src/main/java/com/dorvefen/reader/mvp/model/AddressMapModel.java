/*
 * Satisfies AddressMapContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.AddressMapContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class AddressMapModel extends BaseModel implements AddressMapContract.Model {
}
