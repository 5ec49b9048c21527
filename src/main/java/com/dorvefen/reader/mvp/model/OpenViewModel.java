package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.OpenViewContract;
import com.galsatra.baselibs.mvp.BaseModel;

/**
 * OpenViewContract.Model declares no calls.
 */
public class OpenViewModel extends BaseModel implements OpenViewContract.Model {
}
