/*
 * Contract for entities that must return a non-null pinyin string.
 */
package com.dorvefen.reader.call;

import android.support.annotation.NonNull;

public interface PyEntity {
    @NonNull
    String getPinyin();
}
