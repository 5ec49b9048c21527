/*
 * Satisfies CountryContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.CountryContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class CountryModel extends BaseModel implements CountryContract.Model {
}
