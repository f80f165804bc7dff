// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the 雪花 filter.
package f.f.a.f;

public class g_2 extends d_2 {
}
