// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the 浮雕 filter.
package f.f.a.f;

public class b_2 extends d_2 {
}
