/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator: gives the page layout and makes the
 * holder for each inflated page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    /**
     * @return the layout resource of one page
     */
    int getLayoutId();
}
