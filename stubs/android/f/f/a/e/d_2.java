// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the photos of a movie.
package f.f.a.e;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private final List<b_2> photos;

    public d_2(List<? extends b_2> photos) {
        this.photos = new ArrayList<>(photos);
    }

    public int size() {
        return photos.size();
    }

    public List<b_2> getPhotos() {
        return photos;
    }
}
