// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// one photo of a movie; e() is its path.
package f.f.a.e;

import android.content.Context;

public abstract class b_2 {
    private final String uri;

    protected b_2(Context context, String uri, int state) {
        this.uri = uri;
    }

    public String e() {
        return uri;
    }
}
