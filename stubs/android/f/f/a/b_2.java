// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the movie factory and its transitions.
package f.f.a;

import f.f.a.e.d_2;

public class b_2 {
    public enum b_3 { HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE, GRADIENT, WINDOW }

    public static a<Object> c(d_2 source, b_3 transition) {
        return new a<>(source, transition);
    }
}
