/*
 * Extracts a server error from a failed Retrofit call. It reads the response body as JSON and
 * takes the error and description from the "response" object, and any other outcome yields an
 * empty Optional.
 */
package com.melranor.new_api.utills;

import com.annimon.stream.Optional;
import com.melranor.new_api.models.MelranorError;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ErrorParser {

    public static Optional<MelranorError> getOptionalError(final Throwable throwable) {
        if (throwable instanceof RetrofitError) {
            try {
                final RetrofitError retrofitError = (RetrofitError) throwable;
                final Response httpResponse = retrofitError.getResponse();
                // network errors carry no response body
                if (httpResponse != null && httpResponse.getBody() instanceof TypedByteArray) {
                    // The bytes are decoded with the platform default charset.
                    final String originalResponseStr = new String(((TypedByteArray) httpResponse.getBody()).getBytes());
                    // If the JSON is malformed, or the "response" object or either key is missing,
                    // org.json throws JSONException, and the catch below turns that into an empty
                    // result.
                    final JSONObject json = new JSONObject(originalResponseStr);
                    final JSONObject response = json.getJSONObject("response");
                    final String description = response.getString("description");
                    if (description != null) {
                        final String error = response.getString("error");
                        if (error != null) {
                            return Optional.of(new MelranorError(error, description, true));
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
        // Reached for throwables that are not RetrofitError, for absent or non-byte-array bodies,
        // and after a JSON failure.
        return Optional.empty();
    }
}
