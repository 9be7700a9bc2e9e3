// Stand-in for AndroidBootstrap's BootstrapButton (com.beardedhen:androidbootstrap, not served): a
// Button whose rounded background, 1dp edge and text take the BootstrapBrand's colours for the
// default, pressed and disabled states.
package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

public class BootstrapButton extends Button {
    public BootstrapButton(Context context) {
        super(context);
    }

    /**
     * The attributes only reach Button here; the library's BootstrapButton reads its own XML
     * attributes, such as bootstrapBrand, which this stub ignores.
     */
    public BootstrapButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BootstrapButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBootstrapBrand(BootstrapBrand brand) {
        Context c = getContext();
        int[] disabled = {-android.R.attr.state_enabled}, pressed = {android.R.attr.state_pressed}, other = {};
        StateListDrawable background = new StateListDrawable();
        background.addState(disabled, shape(brand.disabledFill(c), brand.disabledEdge(c)));
        background.addState(pressed, shape(brand.activeFill(c), brand.activeEdge(c)));
        background.addState(other, shape(brand.defaultFill(c), brand.defaultEdge(c)));
        setBackground(background);
        setTextColor(new ColorStateList(new int[][]{disabled, pressed, other},
                new int[]{brand.disabledTextColor(c), brand.activeTextColor(c), brand.defaultTextColor(c)}));
    }

    private GradientDrawable shape(int fill, int edge) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setStroke(Math.round(density), edge);
        shape.setCornerRadius(6 * density);
        return shape;
    }
}
