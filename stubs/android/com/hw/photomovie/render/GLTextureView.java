// Stand-in for the photo-movie renderer library (not served), under the name the app calls:
// the preview surface. It draws nothing; m() and l() are its resume and pause.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLTextureView extends View {
    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m() {
    }

    public void l() {
    }
}
