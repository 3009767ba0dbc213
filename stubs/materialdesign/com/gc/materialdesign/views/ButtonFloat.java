package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the floating button of the com.gc.materialdesign widget library, which no registry
 * serves: a plain image button with the one member that the app calls.
 */
public class ButtonFloat extends ImageButton {

    public ButtonFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableIcon(Drawable drawableIcon) {
        setImageDrawable(drawableIcon);
    }
}
