package com.dorvefen.reader;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.waimai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "apprelease";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.1.2";
  public static final String ENV = "prod";
  public static final String BASE_H5 = "/wap/";
  public static final String BASE_URL = "http://api.takeout.example";
  public static final String BASE_API = "/api/";
  public static final String user_type = "1";
  public static final String client_type = "1";
  public static final String APPKEY = "YOUR_APP_KEY";
}
