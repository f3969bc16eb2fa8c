package com.melranor.client.api;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.melranor.client.api.networking.ApiExecutor;
import com.melranor.new_api.models.MelranorError;
import com.melranor.new_api.utills.ErrorParser;

import java.lang.reflect.Type;
import java.util.Map;

import retrofit.RetrofitError;
import rx.Observable;

/**
 * Typed requests over the ApiExecutor: answers are read with the app's Gson, and failures become a
 * ShopApiException whose message can be shown as is.
 */
public class ShopApiExecutor {

    private final String errorText;
    private final String networkErrorText;
    private final ApiExecutor executor;
    private final Gson gson;

    public ShopApiExecutor(String errorText, String networkErrorText, ApiExecutor executor, Gson gson) {
        this.errorText = errorText;
        this.networkErrorText = networkErrorText;
        this.executor = executor;
        this.gson = gson;
    }

    public <T> Observable<T> get(String path, Map<String, String> query, Type type) {
        return executor.get(path, query)
                .map(body -> this.<T>parse(body, type))
                .onErrorResumeNext(err -> Observable.<T>error(new ShopApiException(messageOf(err), err)));
    }

    public <T> Observable<T> post(String path, Object body, Type type) {
        return executor.post(path, gson.toJson(body))
                .map(answer -> this.<T>parse(answer, type))
                .onErrorResumeNext(err -> Observable.<T>error(new ShopApiException(messageOf(err), err)));
    }

    private <T> T parse(String body, Type type) {
        return gson.fromJson(body, type);
    }

    /**
     * The server's own description when it sent one, else the network or the general error text.
     */
    public String messageOf(Throwable err) {
        Optional<MelranorError> error = ErrorParser.getOptionalError(err);
        if (error.isPresent()) {
            return error.get().description;
        }
        if (err instanceof RetrofitError && ((RetrofitError) err).getKind() == RetrofitError.Kind.NETWORK) {
            return networkErrorText;
        }
        return errorText;
    }

    public static class ShopApiException extends RuntimeException {
        public ShopApiException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
