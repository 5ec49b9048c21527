/*
 * Satisfies HomeAnswerContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.HomeAnswerContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class HomeAnswerModel extends BaseModel implements HomeAnswerContract.Model {
}
