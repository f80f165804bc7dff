// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the movie recorder. b() sets size, bit rate, frame rate and output file, k() the music, j() the
// renderer whose movie is recorded; l() writes the output file (a text list of what it was given)
// and reports success, or failure with f() holding the error.
package f.f.a.i;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class b_2 {
    public interface c_2 {
        void a(int timestamp, int totalDuration);

        void b(boolean success);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int width;
    private int height;
    private int bitRate;
    private int frameRate;
    private String outputPath;
    private String audioPath;
    private com.hw.photomovie.render.b_2 renderer;
    private Exception error;

    public b_2(Context context) {
    }

    public void b(int width, int height, int bitRate, int frameRate, int iFrameInterval, String outputPath) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.outputPath = outputPath;
    }

    public void k(String audioPath) {
        this.audioPath = audioPath;
    }

    public void j(com.hw.photomovie.render.b_2 renderer) {
        this.renderer = renderer;
    }

    public Exception f() {
        return error;
    }

    public void l(c_2 listener) {
        handler.post(() -> {
            int frames = 0;
            try (Writer out = new FileWriter(outputPath)) {
                out.write(width + "x" + height + " " + frameRate + "fps " + bitRate + "bps\n");
                if (audioPath != null) {
                    out.write("audio " + audioPath + "\n");
                }
                if (renderer != null && renderer.getFilter() != null) {
                    out.write("filter " + renderer.getFilter().getClass().getName() + "\n");
                }
                if (renderer != null && renderer.getMovie() != null) {
                    out.write("transition " + renderer.getMovie().getTransition() + "\n");
                    for (f.f.a.e.b_2 photo : renderer.getMovie().f().getPhotos()) {
                        out.write("photo " + photo.e() + "\n");
                        listener.a(++frames, renderer.getMovie().f().size());
                    }
                }
            } catch (IOException e) {
                error = e;
            }
            listener.b(error == null);
        });
    }
}
