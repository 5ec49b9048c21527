/*
 * Derives the data directory path under the app cache dir when the class loads.
 */
package com.dorvefen.reader.app;

import com.galsatra.baselibs.app.BaseApplication;

import java.io.File;

public class AppConstants {

    /**
     * 数据根目录
     */
    public static final String PATH_DATA = BaseApplication.getContext().getCacheDir().getAbsolutePath() + File.separator + "data";
}
