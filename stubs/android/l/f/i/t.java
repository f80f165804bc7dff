// Stand-in for the HTTP library's form request (RxHttp, not served), under the shrunk name the app
// calls: u adds a field, v a file (the body is then multipart), g answers the body as a String and
// b parses it with Gson. The call runs on RxJava's io scheduler; a non-2xx status is an error.
package l.f.i;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class t {
    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    t(String url) {
        this.url = url;
    }

    public t u(String key, Object value) {
        if (value != null) {
            fields.put(key, String.valueOf(value));
        }
        return this;
    }

    public t v(String key, File file) {
        files.put(key, file);
        return this;
    }

    public Observable<String> g() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> b(Class<T> type) {
        return g().map(body -> new Gson().fromJson(body, type));
    }

    private String execute() throws IOException {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            fields.forEach(form::add);
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            fields.forEach(multipart::addFormDataPart);
            files.forEach((key, file) -> multipart.addFormDataPart(key, file.getName(),
                    RequestBody.create(file, MediaType.get("application/octet-stream"))));
            body = multipart.build();
        }
        try (Response response = r.CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return response.body().string();
        }
    }
}
