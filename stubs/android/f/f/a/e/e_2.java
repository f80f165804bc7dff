// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// a photo read from a file path.
package f.f.a.e;

import android.content.Context;

public class e_2 extends b_2 {
    public e_2(Context context, String uri, int state) {
        super(context, uri, state);
    }
}
