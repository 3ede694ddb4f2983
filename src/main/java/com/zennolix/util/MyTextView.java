/*
 * TextView that applies the cached bundled font and a fixed grey text color in every constructor.
 * Only the attribute-set constructor, which is the one used when inflating from XML, also sets
 * size 17.
 */
package com.zennolix.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
		applyTypeface();
		setTextColor(Color.parseColor("#848482"));
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
		applyTypeface();
		// setTextSize with a single float argument uses scaled pixels.
		setTextSize(17);
		setTextColor(Color.parseColor("#848482"));
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		applyTypeface();
		setTextColor(Color.parseColor("#848482"));
    }
	
    private void applyTypeface() {
		super.setTypeface(TypeFaceCache.getTypeFace(getContext(),"AlexandriaFLF-Bold.ttf"));
    }

}
