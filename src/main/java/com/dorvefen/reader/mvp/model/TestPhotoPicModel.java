/*
 * Satisfies TestPhotoPicContract.Model without adding any members.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.TestPhotoPicContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class TestPhotoPicModel extends BaseModel implements TestPhotoPicContract.Model {

}
