// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// a colour look-up filter, one of five looks.
package f.f.a.f;

public class f_2 extends d_2 {
    public enum b_2 { A, B, C, D, E }

    public f_2(b_2 look) {
    }
}
