/*
 * Builds the Retrofit service for the onboarding flow and exposes one pass-through method per
 * endpoint. The interceptor runs on every request: it appends the API key, may sign the serialized
 * body with HMAC-SHA512, then appends the caller's extra headers. The HMAC key is the
 * DocumentSession barcode data plus the user name read from that same body. Signing therefore
 * depends on shared DocumentSession state at send time, not at construction.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.capture.DocumentSession;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the onboarding API. Every request gets the API key, optional extra headers
 * and, when barcode data exists and there is a body, an X-Signature. Certificate pinning is optional.
 */
public class OnboardingLoader {

    /**
     * Generated implementation of OnboardingAPI; every public method below forwards to it.
     */
    final private OnboardingAPI onboardingAPI;

    public OnboardingLoader(String serverURL, String serverAPIKEY, final Map<String,String> headers, String sha256PublicPin) {

        Gson gson = new GsonBuilder().create();
        // This host is used only for the certificate pin. If serverURL cannot be parsed, the stack
        // trace is printed and the host stays an empty string.
        String server = "";
        try {
            server = (new URI(serverURL)).getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        CertificatePinner certificatePinner;
        // With no pin, an empty CertificatePinner is installed. It pins nothing, so ordinary
        // certificate validation alone applies.
        if(sha256PublicPin == null){
            certificatePinner = new CertificatePinner.Builder().build();
        }
        else {
             // The pin binds the base64 SHA-256 hash of the server's public key to the host of
             // serverURL only. Requests to other hosts are not covered by this entry.
             certificatePinner = new CertificatePinner.Builder()
                    .add(server, "sha256/" + sha256PublicPin)
                    .build();
        }

        // The lambda captures serverAPIKEY and the headers map and reads them on each request; the
        // map is not copied here.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
                .addInterceptor( chain -> {

                    Request originalRequest = chain.request();

                    okhttp3.Request.Builder requestBuilder = originalRequest.newBuilder();

                    // addHeader appends, so a request that already carries x-access-apikey ends up
                    // with two values.
                    requestBuilder.addHeader("x-access-apikey", serverAPIKEY);


                    // A signature is added only when the session holds non-empty barcode data,
                    // because that data is part of the HMAC key, and the request has a body to
                    // sign. header() replaces any X-Signature already on the request.
                    if(DocumentSession.getInstance().getBarcodeData() != null && !DocumentSession.getInstance().getBarcodeData().isEmpty()){
                        // generateHash returns null when the request has no body or hashing fails,
                        // and then no X-Signature is set.
                        String hash = generateHash(chain.request());
                        if (hash != null) requestBuilder.header("X-Signature", hash);
                    }

                    // Extra headers come after the key and the signature. Because addHeader
                    // appends, an entry with an existing header name adds a second value instead
                    // of replacing it. A null key or value throws NullPointerException from
                    // toString.
                    if(headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            requestBuilder.addHeader(entry.getKey().toString(), entry.getValue().toString());
                        }
                    }

                    okhttp3.Request requestAux = requestBuilder.build();

                    return chain.proceed(requestAux);

                }).build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(serverURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient).build();


        this.onboardingAPI = retrofit.create(OnboardingAPI.class);

    }

    /**
     * Computes HMAC-SHA512 over the UTF-8 body text, keyed by barcodeData followed by username as
     * UTF-8 bytes. The interceptor calls this only after checking that the barcode data is
     * non-empty, which keeps the key non-empty; SecretKeySpec rejects an empty key.
     */
    private String computeSha512Hash (String text, String barcodeData, String username) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac sha512 = Mac.getInstance("HmacSHA512");
        String mockData = barcodeData + username;

        SecretKeySpec secretKey = new SecretKeySpec(mockData.getBytes(StandardCharsets.UTF_8), "HmacSHA512");
        sha512.init(secretKey);

        byte[] digest = sha512.doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hexDigest = new StringBuilder();
        // Produces lower-case hex with two characters per byte, so the 64-byte digest becomes 128
        // characters. Masking with 0xFF turns -1 into 255, which prints "ff". The byte 0x0A prints
        // "a" and is padded to "0a".
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hexDigest.append('0');
            }
            hexDigest.append(hex);
        }

        return hexDigest.toString();
    }

    private String generateHash(Request originalRequest){

        // try-with-resources closes the buffer. Any exception, including a body that does not
        // parse as OperationBody, is caught and printed and gives a null result.
        try (final Buffer buffer = new Buffer()) {
            if (originalRequest.body() != null) {
                originalRequest.body().writeTo(buffer);

                // The signed text is the body exactly as serialized for sending, not a re-encoding
                // of the parsed object.
                String body = buffer.readUtf8();
                // The body is written out a second time and parsed only to take userName for the
                // HMAC key. Every signed body is read through OperationBody's shape.
                OperationBody operationNewBody = requestBodyToClass(originalRequest, OperationBody.class);

                return this.computeSha512Hash(body, DocumentSession.getInstance().getBarcodeData(), operationNewBody.getUserName());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Serializes the request body and deserializes it into clazz with a plain Gson. It returns
     * null when there is no body, and Gson also returns null for an empty body string.
     */
    private <T> T requestBodyToClass(Request request, Class<T> clazz) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return null;
        }

        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        String bodyRequestToString = buffer.readString(StandardCharsets.UTF_8);
        Gson gson = new Gson();

        return gson.fromJson(bodyRequestToString, clazz);
    }

    /**
     * Each method from here down only forwards to onboardingAPI and returns an unexecuted Call,
     * with the query argument passed unchanged. Every request then goes through the interceptor
     * above.
     */
    public Call<ServerInformationResponse> getServerInformation(){
        return this.onboardingAPI.getServerInformation();
    }

    public Call<LoginFaceGenericResponse> loginUser(UserBody user, String query) {
        return this.onboardingAPI.loginUser(user, query);
    }

    public Call<GenericResponse> onboardingAddAttachment(OperationAttachmentsBody operationAttachmentsBody, String query) {
        return this.onboardingAPI.onboardingAddAttachment(operationAttachmentsBody, query);
    }

    public Call<GenericResponse> onboardingAddBack(DocumentBody documentBody, String query) {
        return this.onboardingAPI.onboardingAddBack(documentBody, query);
    }

    public Call<GenericResponse> onboardingAddBarcode(DataBody dataBody, String query) {
        return this.onboardingAPI.onboardingAddBarcode(dataBody, query);
    }

    public Call<GenericResponse> onboardingAddDocumentImage(DocumentBody documentBody, String query) {
        return this.onboardingAPI.onboardingAddDocumentImage(documentBody, query);
    }

    public Call<AddFrontResponse> onboardingAddFront(DocumentBody documentBody, String query) {
        return this.onboardingAPI.onboardingAddFront(documentBody, query);
    }

    public Call<GenericResponse> onboardingAddLocation(LocationBody locationBody, String query) {
        return this.onboardingAPI.onboardingAddLocation(locationBody, query);
    }

    public Call<GenericResponse> onboardingCancelOperation(OperationBody operationBody, String query) {
        return this.onboardingAPI.onboardingCancelOperation(operationBody, query);
    }

    public Call<OperationEndResponse> onboardingEndOperation(OperationBody operationBody, String query) {
        return this.onboardingAPI.onboardingEndOperation(operationBody, query);
    }

    public Call<OperationScoreReponse> onboardingGetScore(OperationBody operationBody, String query) {
        return this.onboardingAPI.onboardingGetScore(operationBody, query);
    }

    public Call<OperationNewReponse> onboardingNewOperation(OperationNewBody operationNewBody, String query) {
        return this.onboardingAPI.onboardingNewOperation(operationNewBody, query);
    }

    public Call<OperationStatusReponse> onboardingStatusOperation(OperationBody operationBody, String query) {
        return this.onboardingAPI.onboardingStatusOperation(operationBody, query);
    }

    /**
     * Forwards to onboardingRegisterUser and yields a GenericResponse. registerUser below uses a
     * separate endpoint method that returns a RegisterFaceGenericResponse.
     */
    public Call<GenericResponse> onboardinghRegisterUser(UserBody user, String query) {
        return this.onboardingAPI.onboardingRegisterUser(user, query);
    }

    public Call<RegisterFaceGenericResponse> registerUser(UserBody user, String query) {
        return this.onboardingAPI.registerUser(user, query);
    }

}
