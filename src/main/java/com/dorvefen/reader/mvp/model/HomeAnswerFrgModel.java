/*
 * Satisfies HomeAnswerFrgContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.HomeAnswerFrgContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class HomeAnswerFrgModel extends BaseModel implements HomeAnswerFrgContract.Model {
}
