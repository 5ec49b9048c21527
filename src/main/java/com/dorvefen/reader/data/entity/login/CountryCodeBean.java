package com.dorvefen.reader.data.entity.login;

/**
 * One entry of the country-code list that CountryPresenter reads with Gson. Nothing reads its
 * members yet; its fields come with the country picker.
 */
public class CountryCodeBean {
}
