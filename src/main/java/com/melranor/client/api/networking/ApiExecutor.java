package com.melranor.client.api.networking;

import com.melranor.client.api.ShopApiInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import rx.Observable;

/**
 * Runs raw requests of the ShopApiInterface lazily, on subscription, and gives the answer body as
 * text.
 */
public class ApiExecutor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final ShopApiInterface api;

    public ApiExecutor(ShopApiInterface api) {
        this.api = api;
    }

    public Observable<String> get(String path, Map<String, String> query) {
        return Observable.defer(() -> Observable.just(bodyOf(api.get(path, query))));
    }

    public Observable<String> post(String path, String json) {
        return Observable.defer(() -> Observable.just(bodyOf(api.post(path,
                new TypedByteArray("application/json; charset=UTF-8", json.getBytes(UTF8))))));
    }

    static String bodyOf(Response response) {
        TypedInput body = response.getBody();
        if (body == null) {
            return "";
        }
        try {
            if (body instanceof TypedByteArray) {
                return new String(((TypedByteArray) body).getBytes(), UTF8);
            }
            InputStream in = body.in();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), UTF8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
