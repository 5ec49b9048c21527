package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.LearnContract;
import com.galsatra.baselibs.mvp.BaseModel;

/**
 * LearnContract.Model declares no calls.
 */
public class LearnModel extends BaseModel implements LearnContract.Model {
}
