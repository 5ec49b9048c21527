package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.ParishContract;
import com.galsatra.baselibs.mvp.BaseModel;

/**
 * ParishContract.Model declares no calls.
 */
public class ParishModel extends BaseModel implements ParishContract.Model {
}
