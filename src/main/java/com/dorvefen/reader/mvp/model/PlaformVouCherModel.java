package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.PlaformVouCherContract;
import com.galsatra.baselibs.mvp.BaseModel;

/**
 * PlaformVouCherContract.Model declares no calls.
 */
public class PlaformVouCherModel extends BaseModel implements PlaformVouCherContract.Model {
}
