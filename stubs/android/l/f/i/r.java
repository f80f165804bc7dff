// Stand-in for the HTTP library's entry (RxHttp, not served), under the shrunk name the app calls.
// r(url) starts a form POST. Relative URLs resolve against the system property rxhttp.baseUrl
// (default http://localhost:8090/, the app-server stand-in); when rxhttp.host is set (e.g.
// http://localhost:8090), absolute URLs are sent to that scheme, host and port instead.
package l.f.i;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class r {
    public static final String BASE_URL_PROPERTY = "rxhttp.baseUrl";
    public static final String HOST_PROPERTY = "rxhttp.host";
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static t r(String url) {
        return new t(resolve(url));
    }

    static String resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute == null) {
            return HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8090/")).resolve(url).toString();
        }
        String host = System.getProperty(HOST_PROPERTY, "");
        if (host.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(host);
        return absolute.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
