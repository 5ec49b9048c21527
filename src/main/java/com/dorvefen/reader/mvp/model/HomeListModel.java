/*
 * Satisfies HomeListContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.HomeListContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class HomeListModel extends BaseModel implements HomeListContract.Model {
}
