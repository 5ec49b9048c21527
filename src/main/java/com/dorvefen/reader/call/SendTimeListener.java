/*
 * Callback that delivers the selected dialog list item or a cancel.
 */
package com.dorvefen.reader.call;

import com.dorvefen.reader.data.entity.main.DialogSelectListBean;

public interface SendTimeListener {
    void onSpped(DialogSelectListBean result);
    void onCancle();
}
