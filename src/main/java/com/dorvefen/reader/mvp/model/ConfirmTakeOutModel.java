/*
 * Satisfies ConfirmTakeOutContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.ConfirmTakeOutContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class ConfirmTakeOutModel extends BaseModel implements ConfirmTakeOutContract.Model {
}
