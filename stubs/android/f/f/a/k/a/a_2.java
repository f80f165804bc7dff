// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the movie listener: started (a), paused (b), progress (e), resumed (g), ended (i).
package f.f.a.k.a;

public interface a_2 {
    void a();

    void b();

    void e(int progress);

    void g();

    void i();
}
