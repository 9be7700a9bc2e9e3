// Stand-in for AndroidBootstrap's BootstrapBrand (com.beardedhen:androidbootstrap, not served by
// the registry): the colours of a widget in its default, pressed (active) and disabled states.
package com.beardedhen.androidbootstrap.api.attributes;

import android.content.Context;

import java.io.Serializable;

public interface BootstrapBrand extends Serializable {
    int defaultFill(Context context);

    int defaultEdge(Context context);

    int defaultTextColor(Context context);

    int activeFill(Context context);

    int activeEdge(Context context);

    int activeTextColor(Context context);

    int disabledFill(Context context);

    int disabledEdge(Context context);

    int disabledTextColor(Context context);

    int getColor();
}
