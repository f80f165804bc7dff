// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// a movie made of photos and one transition. f() gives its photos back.
package f.f.a;

import f.f.a.e.d_2;

public class a<T> {
    private final d_2 source;
    private final b_2.b_3 transition;

    a(d_2 source, b_2.b_3 transition) {
        this.source = source;
        this.transition = transition;
    }

    public d_2 f() {
        return source;
    }

    public b_2.b_3 getTransition() {
        return transition;
    }
}
