/*
 * Stand-in for PowerfulStickyDecoration's PowerGroupListener: names the group of each row and
 * makes the view drawn as that group's header.
 */
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {

    /**
     * @return the group of the row at this position; adjacent rows with the same name form one
     * group; null: the row belongs to no group
     */
    String getGroupName(int position);

    /**
     * @return the header view of the group of the row at this position (null: none is drawn)
     */
    View getGroupView(int position);
}
