package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.PhotoContract;
import com.galsatra.baselibs.mvp.BaseModel;

/**
 * PhotoContract.Model declares no calls.
 */
public class PhotoModel extends BaseModel implements PhotoContract.Model {
}
