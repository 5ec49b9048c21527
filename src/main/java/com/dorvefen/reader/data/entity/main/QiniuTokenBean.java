package com.dorvefen.reader.data.entity.main;

/**
 * Data of public/qiniu/getToken. Nothing reads its members yet, so it maps none.
 */
public class QiniuTokenBean {
}
