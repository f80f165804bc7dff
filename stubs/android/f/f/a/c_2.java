// Stand-in for the photo-movie renderer library (not served), under the shrunk name the app calls:
// the movie player. It keeps its state: p() prepares and reports prepared (a), C() plays, o()
// pauses, D() stops, l() tells whether it plays. It draws nothing and plays no sound.
package f.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.render.b_2;

import f.f.a.k.a.a_2;

public class c_2 {
    public interface f_2 {
        void a(c_2 player, int prepared, int total);

        void c(c_2 player, float progress);

        void b(c_2 player);
    }

    private enum State { IDLE, PREPARED, PLAYING, PAUSED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private a<?> movie;
    private b_2 renderer;
    private a_2 movieListener;
    private f_2 prepareListener;

    public c_2(Context context) {
    }

    public void y(b_2 renderer) {
        this.renderer = renderer;
    }

    public void x(a_2 listener) {
        movieListener = listener;
    }

    public void w(boolean loop) {
    }

    public void A(f_2 listener) {
        prepareListener = listener;
    }

    public void z(String musicPath) {
    }

    public void v(a<?> movie) {
        this.movie = movie;
        state = State.IDLE;
        if (renderer != null) {
            renderer.k(movie);
        }
    }

    public void p() {
        handler.post(() -> {
            if (prepareListener == null) {
                return;
            }
            if (movie == null) {
                prepareListener.b(this);
                return;
            }
            int count = movie.f().size();
            prepareListener.c(this, 1f);
            state = State.PREPARED;
            prepareListener.a(this, count, count);
        });
    }

    public void C() {
        if (state == State.PREPARED || state == State.PAUSED) {
            state = State.PLAYING;
            if (movieListener != null) {
                movieListener.a();
            }
        }
    }

    public void o() {
        if (state == State.PLAYING) {
            state = State.PAUSED;
            if (movieListener != null) {
                movieListener.b();
            }
        }
    }

    public void D() {
        state = State.IDLE;
        if (movieListener != null) {
            movieListener.i();
        }
    }

    public boolean l() {
        return state == State.PLAYING;
    }
}
