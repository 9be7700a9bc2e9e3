/*
 * Text view that, outside the layout editor, lists the onboarding_resources asset folder, takes a
 * file whose extension is ttf (any case) and applies it as its typeface. Each constructor calls
 * the loader once the superclass has built the view, and any exception keeps the default typeface.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VuTextView extends AppCompatTextView {
    private void applyCustomFont() {
        if (!isInEditMode()) {
            try {
                String[] files = getContext().getAssets().list( "onboarding_resources" );
                String fontFile = null;
                for(String f : files){
                    // With no dot in the name, lastIndexOf returns -1 and +1 makes it 0, so the
                    // full name is checked against "ttf".
                    String ext = f.substring( f.toLowerCase().lastIndexOf( "." ) + 1 );
                    if(ext.equalsIgnoreCase("ttf")){
                        // No break here: when several fonts exist, the last one listed wins.
                        fontFile = f;
                    }
                }

                if(fontFile != null && !fontFile.isEmpty()){
                    Typeface customTypeface = Typeface.createFromAsset( getContext().getAssets(), "onboarding_resources/" + fontFile );
                    setTypeface( customTypeface );
                }
            } catch ( Exception e ) {
                // se mantiene la tipografía por defecto
            }
        }
    }

    public VuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    public VuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public VuTextView(Context context) {
        super(context);
        applyCustomFont();
    }
}
