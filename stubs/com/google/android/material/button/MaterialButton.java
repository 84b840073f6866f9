// Stand-in for the shrunk Material MaterialButton: an AppCompatButton with the background setter
// that app.button calls.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {
    /**
     * Applies no Material styling, unlike Material's constructor.
     */
    public MaterialButton(Context context) {
        super(context);
    }

    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
