package com.dorvefen.reader.lbs;

/**
 * Gets a position from LocationTask, both on success and on failed location.
 */
public interface OnLocationGetListener {
    /**
     * 回调获取的位置信息
     *
     * @param entity 位置信息实体类
     */
    void onLocationGet(PositionEntity entity);
}
