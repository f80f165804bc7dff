// Stand-in for the photo-movie renderer library (not served), under the name the app calls:
// the movie renderer: k() sets the movie, s() the filter. b_2(other) copies another renderer.
package com.hw.photomovie.render;

import f.f.a.a;
import f.f.a.f.d_2;

public class b_2 {
    private a<?> movie;
    private d_2 filter;

    public b_2(b_2 other) {
        if (other != null) {
            movie = other.movie;
            filter = other.filter;
        }
    }

    public void k(a<?> movie) {
        this.movie = movie;
    }

    public void s(d_2 filter) {
        this.filter = filter;
    }

    public a<?> getMovie() {
        return movie;
    }

    public d_2 getFilter() {
        return filter;
    }
}
