// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the base of the movie filters.
package f.f.a.f;

public abstract class d_2 {
}
