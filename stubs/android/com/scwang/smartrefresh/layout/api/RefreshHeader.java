/*
 * Stand-in for SmartRefreshLayout's RefreshHeader: marks a view as a refresh header.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
