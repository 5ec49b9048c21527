/*
 * Runs the base onStart and then looks for the design library's bottom-sheet container. If the
 * container is found, it gets wrap-content height and its BottomSheetBehavior goes straight to the
 * expanded state with collapsing skipped. If the container is not found, the sheet keeps its
 * default behavior.
 */
package com.dorvefen.reader.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bottom sheet that opens at the full height of its content instead of the default peek height,
 * so short sheets show every row at once and a drag down closes it instead of collapsing it.
 */
public class WrapBottomSheetDialog extends BottomSheetDialog {

    public WrapBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public WrapBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            sheet.setLayoutParams(params);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
