/*
 * Callback with no arguments, called when password input is finished.
 */
package com.dorvefen.reader.call;

public interface OnPasswordInputFinish {
    void inputFinish();
}
