package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the vivo ad SDK's rendered native ad: a plain placeholder view. */
public class VivoNativeExpressView extends TextView {
    public VivoNativeExpressView(Context context) {
        super(context);
    }
}
