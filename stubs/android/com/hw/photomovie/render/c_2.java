// Stand-in for the photo-movie renderer library (not served), under the name the app calls:
// the renderer that draws into a GLTextureView.
package com.hw.photomovie.render;

public class c_2 extends b_2 {
    public c_2(GLTextureView view) {
        super(null);
    }
}
