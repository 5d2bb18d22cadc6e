/*
 * Dialog with the given theme that shows one content view at the given gravity. The callers pass
 * a last int that nothing here needs, so it is accepted and ignored.
 */
package com.quateno.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme, View content, int gravity, int unused) {
        super(context, theme);
        setContentView(content);
        getWindow().setGravity(gravity);
    }
}
