/*
 * Stand-in for ConvenientBanner's OnItemClickListener: called with the position of the tapped
 * page in the banner's data list.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
