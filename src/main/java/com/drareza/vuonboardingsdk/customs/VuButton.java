/*
 * Button that, outside the layout editor, lists the onboarding_resources asset folder, picks a
 * file whose extension is ttf (any case) and uses it as its typeface. Each of the three
 * constructors lets the superclass set the view up first and then runs the font loader. Any
 * exception while listing or loading leaves the default typeface.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class VuButton extends AppCompatButton {
    private void applyCustomFont() {
        if (!isInEditMode()) {
            try {
                String[] files = getContext().getAssets().list( "onboarding_resources" );
                String fontFile = null;
                for(String f : files){
                    // A name without a dot gives lastIndexOf -1, so the substring starts at 0 and
                    // the whole name is compared.
                    String ext = f.substring( f.toLowerCase().lastIndexOf( "." ) + 1 );
                    if(ext.equalsIgnoreCase("ttf")){
                        // Later matches overwrite earlier ones, so with several .ttf assets the
                        // last one in the listing's order is used.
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

    public VuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    public VuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public VuButton(Context context) {
        super(context);
        applyCustomFont();
    }
}
