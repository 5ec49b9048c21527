/*
 * Satisfies SurroundContract.Model without adding any members.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.SurroundContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class SurroundModel extends BaseModel implements SurroundContract.Model {

}
