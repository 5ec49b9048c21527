/*
 * Satisfies CityChooseContract.Model with an empty body, leaving only what BaseModel supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.CityChooseContract;
import com.galsatra.baselibs.mvp.BaseModel;

public class CityChooseModel extends BaseModel implements CityChooseContract.Model {
}
