/*
 * Builds a Retrofit client for the Ubika web service and offers one method per endpoint. Setup
 * configures OkHttp timeouts, basic request logging and an interceptor that adds the API key and a
 * JSON content type to every request. It then caches the device data that most endpoints need:
 * platform code, device id, manufacturer, model and a two-letter language. Each endpoint method
 * builds a Call from UbikaAPI and passes it, with the caller's listener, to a new WSManager.
 * Nothing is returned, so results reach the caller only through the UbikaResponseData or
 * UbikaResponseList listener.
 */
package com.prirevio.ubika.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prirevio.ubika.network.models.ActivateCoupons;
import com.prirevio.ubika.network.models.ActivateCouponsBody;
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.CVS;
import com.prirevio.ubika.network.models.CheckVersion;
import com.prirevio.ubika.network.models.Classifier;
import com.prirevio.ubika.network.models.Configurations;
import com.prirevio.ubika.network.models.Coupon;
import com.prirevio.ubika.network.models.CouponBody;
import com.prirevio.ubika.network.models.CouponListBody;
import com.prirevio.ubika.network.models.CouponsGroupItem;
import com.prirevio.ubika.network.models.HaveCoupons;
import com.prirevio.ubika.network.models.NotificationBody;
import com.prirevio.ubika.network.models.NotificationQueue;
import com.prirevio.ubika.network.models.OptInBody;
import com.prirevio.ubika.network.models.Promotions;
import com.prirevio.ubika.network.models.PromotionsGroupItem;
import com.prirevio.ubika.network.models.PromotionsRequest;
import com.prirevio.ubika.network.models.ResetPasswordResponse;
import com.prirevio.ubika.network.models.User;
import com.prirevio.ubika.network.models.UserLastTimeBody;
import com.prirevio.ubika.network.models.UserPointData;
import com.prirevio.ubika.network.models.Venues;
import com.prirevio.ubika.utils.DeviceUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UbikaLoader {

    /**
     * Null until createdConnection runs; each later call to createdConnection replaces it with a
     * proxy bound to the new base URL.
     */
    private UbikaAPI api;
    /**
     * Set by loadWSData and sent with device-aware endpoints, so they hold the values read at the
     * most recent setup.
     */
    private String device, deviceType, deviceModel;
    private String platform;
    private String deviceLanguage;

    /**
     * Kept so loadWSData can look up the device id.
     */
    private Context context;

    public static String test2 = "alto test";


    /**
     * The timeout is in seconds and applies to both connecting and reading.
     */
    public UbikaLoader(Context context, String baseURL, final String APIKey, long timeout) {

        createdConnection(context,baseURL,APIKey,timeout);

    }

    /**
     * Uses a 60-second connect and read timeout.
     */
    public UbikaLoader(Context context, String baseURL, final String APIKey) {

        createdConnection(context,baseURL,APIKey,60);

    }

    /**
     * Public, so it can be called again to point the loader at another base URL or key; that
     * rebuilds the client and refreshes the cached device data. Retrofit rejects a base URL that
     * does not end in '/'.
     */
    public void createdConnection(Context context, String baseURL, final String APIKey, long timeout) {
        this.context = context;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(timeout, TimeUnit.SECONDS);
        httpClient.readTimeout(timeout, TimeUnit.SECONDS);

        // agrego interceptor para imprimir trafico de red
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status, size and time, with no headers
        // or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The logger is added first, so it sees each request before the key and content-type
        // headers are set below.
        httpClient.interceptors().add(logging);


        // adds the API key and JSON content type to every request
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();


                // header() replaces any value already set, so these two headers override anything
                // an endpoint declares. The method and body are carried over unchanged.
                Request.Builder requestBuilder = original.newBuilder()
                        .header("x-api-key", APIKey)
                        .header("Content-Type", "application/json")
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();


                return chain.proceed(request);
            }
        });

        OkHttpClient client = httpClient.build();

        // Lenient parsing accepts slightly malformed JSON instead of failing the call with a parse
        // error.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();


        // The device data is loaded after the API proxy is built but before the method returns, so
        // it is ready before any endpoint method can be called.
        api = retrofit.create(UbikaAPI.class);

        loadWSData();
    }

    private void loadWSData() {

        // A fixed platform code, sent as the platform argument on every device-aware call.
        platform = "5";
        device = DeviceUtils.getDeviceId(context);
        deviceType = DeviceUtils.getDeviceManufacturer();
        deviceModel = DeviceUtils.getDeviceModel();

        // Only the first two characters of the language code are sent; for example, the
        // three-letter code "fil" is sent as "fi".
        deviceLanguage = Locale.getDefault().getLanguage();
        if (deviceLanguage != null) {
            if (deviceLanguage.length() > 2) {
                deviceLanguage = deviceLanguage.substring(0, 2);
            }
        }

    }


    /**
     * Device-aware endpoints share one argument order: the caller's program code, then the cached
     * platform, id, manufacturer and model, then the caller's OS and app version, then the cached
     * language. The raw Call lets any pairing compile, so each listener's type must match what its
     * endpoint returns.
     */
    public void checkVersion(String ubikaProgramCode, String deviceOS, String appVersion, final UbikaResponseData<CheckVersion> ubikaResponseData) {


        Call call = api.checkVersion(ubikaProgramCode, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage);


        new WSManager<>(call, ubikaResponseData);

    }

    /**
     * Returns a list, so the caller gets a UbikaResponseList of Configurations rather than a
     * single object.
     */
    public void configurations(String ubikaProgramCode, String deviceOS, String appVersion, final UbikaResponseList<Configurations> ubikaResponseList) {
        Call call = api.configurations(ubikaProgramCode, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage);
        new WSManager<>(call, ubikaResponseList);
    }


    public void cvs(String ubikaProgramCode, String deviceOS, String appVersion, final UbikaResponseList<CVS> ubikaResponseList) {

        Call call = api.cvs(ubikaProgramCode, platform, device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage);
        new WSManager<>(call, ubikaResponseList);
    }

    /**
     * The classifier is a boxed Long, so null can be passed; usedonly is sent as a boolean.
     */
    public void getCvs(String ubikaProgramCode, String deviceOS, String appVersion, Long classifier, boolean usedonly, final UbikaResponseList<CVS> ubikaResponseList) {

        Call call = api.getCvs(ubikaProgramCode, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, classifier, usedonly);
        new WSManager<>(call, ubikaResponseList);
    }


    /**
     * Packs the separate arguments into a PromotionsRequest, leaving the last field null, and
     * delegates to the request-based overload.
     */
    @Deprecated
    public void promotions(String program, String deviceOS, String appVersion, float latitude, float longitude, String promotion,
                           String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields,
                           boolean webfields, String userId, final UbikaResponseList<Promotions> ubikaResponseList) {


        PromotionsRequest promotionsRequest = new PromotionsRequest(program, deviceOS, appVersion, latitude, longitude, promotion, cvs, order,
                pagesize, page, filter, activeonly, largefields, webfields, userId, null);
        promotions(promotionsRequest, ubikaResponseList);
    }

    public void promotions(PromotionsRequest promotionsRequest, UbikaResponseList<Promotions> ubikaResponseList) {

        // The response type is optional; when it is unset, null is sent instead of the enum's
        // string value.
        String responseType = promotionsRequest.getResponseType() != null ? promotionsRequest.getResponseType().getValue() : null;

        // Device fields come from this loader, and everything else comes from the request object,
        // including the day-of-week value.
        Call call = api.promotions(promotionsRequest.getProgram(), platform, device, deviceType, deviceModel, promotionsRequest.getDeviceOS(), promotionsRequest.getAppVersion(), deviceLanguage,
                promotionsRequest.getLatitude(), promotionsRequest.getLongitude(), promotionsRequest.getPromotion(), promotionsRequest.getCvs(), promotionsRequest.getOrder(), promotionsRequest.getPagesize(), promotionsRequest.getPage(),
                promotionsRequest.getFilter(), promotionsRequest.isActiveonly(), promotionsRequest.isLargefields(), promotionsRequest.isWebfields(), promotionsRequest.getUserId(), responseType, promotionsRequest.getDayWeek());


        new WSManager<>(call, ubikaResponseList);
    }

    /**
     * Returns venue results as a list, with paging controlled by pagesize and page.
     */
    public void venues(String ubikaProgramCode, String deviceOS, String appVersion, float latitude, float longitude, String promotion,
                       String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields,
                       boolean webfields, final UbikaResponseList<Venues> ubikaResponseList) {


        Call call = api.venues(ubikaProgramCode, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, latitude, longitude, promotion,
                cvs, order, pagesize, page, filter, activeonly, largefields, webfields);
        new WSManager<>(call, ubikaResponseList);
    }

    /**
     * Takes the same arguments as venues but calls the grouped-results endpoint.
     */
    public void venuesGR(String ubikaProgramCode, String deviceOS, String appVersion, float latitude, float longitude, String promotion,
                         String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields,
                         boolean webfields, final UbikaResponseList<Venues> ubikaResponseList) {


        Call call = api.venuesGroupedResults(ubikaProgramCode, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, latitude, longitude, promotion,
                cvs, order, pagesize, page, filter, activeonly, largefields, webfields);
        new WSManager<>(call, ubikaResponseList);
    }

    /**
     * Uses the same device-aware arguments as configurations and returns a list of classifiers.
     */
    public void classifiers(String ubikaProgramCode, String deviceOS, String appVersion, final UbikaResponseList<Classifier> ubikaResponseList) {
        Call call = api.classifiers(ubikaProgramCode, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage);
        new WSManager<>(call, ubikaResponseList);
    }


    /**
     * Account endpoints send the AuthBody as given and attach none of the cached device data.
     */
    public void register(AuthBody authBody, final UbikaResponseData<User> ubikaResponseData) {
        Call call = api.register(authBody);
        new WSManager<>(call, ubikaResponseData);
    }

    public void login(AuthBody authBody, final UbikaResponseData<User> ubikaResponseData) {
        Call call = api.login(authBody);
        new WSManager<>(call, ubikaResponseData);
    }

    public void update(AuthBody authBody, final UbikaResponseData<User> ubikaResponseData) {
        Call call = api.update(authBody);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * Unlike resetPassword, the listener here receives a plain BaseResponse.
     */
    public void resetPasswordWithToken(AuthBody authBody, final UbikaResponseData<BaseResponse> ubikaResponseData) {
        Call call = api.resetPasswordWithToken(authBody);
        new WSManager<>(call, ubikaResponseData);
    }


    public void resetPassword(AuthBody authBody, final UbikaResponseData<ResetPasswordResponse> ubikaResponseData) {
        Call call = api.resetPassword(authBody);
        new WSManager<>(call, ubikaResponseData);
    }


    /**
     * Sends the app id, identifier and authenticator from the AuthBody as separate arguments, not
     * as a body.
     */
    public void getUser(AuthBody authBody, final UbikaResponseData<User> ubikaResponseData) {
        Call call = api.user(authBody.getAppId(), authBody.getIdentifier(),
                authBody.getAutenticator());
        new WSManager<>(call, ubikaResponseData);
    }


    public void resendActivationLink(AuthBody authBody, final UbikaResponseData<User> ubikaResponseData) {
        Call call = api.resendActivationLink(authBody);
        new WSManager<>(call, ubikaResponseData);
    }


    /**
     * Changes one coupon's state; changeCouponStateList below takes a list body for several
     * coupons.
     */
    public void changeCouponState(CouponBody couponBody, UbikaResponseData<BaseResponse> ubikaResponseData) {
        Call call = api.changeCouponState(couponBody);
        new WSManager<>(call, ubikaResponseData);
    }

    public void changeCouponStateList(CouponListBody couponBody, UbikaResponseData<BaseResponse> ubikaResponseData) {
        Call call = api.changeCouponStateList(couponBody);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * Sends only the program and identifier to the user-points endpoint, with no device data.
     */
    public void getSavingMoney(String program, String identifier, UbikaResponseData<UserPointData> ubikaResponseData) {
        Call call = api.userPoints(program, identifier);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * The action and state strings are passed through as given to filter the queued notifications.
     */
    public void getNotifications(String program, String token, String accion, String estado, UbikaResponseList<NotificationQueue> ubikaResponseList) {

        Call call = api.getNotifications(program, token, accion, estado);

        new WSManager<>(call, ubikaResponseList);
    }

    /**
     * Sends the opt-in body as given; the listener receives a plain BaseResponse.
     */
    public void registerPushOptIn(OptInBody optInBody, UbikaResponseData<BaseResponse> ubikaResponseData) {

        Call call = api.registerPushOptIn(optInBody);
        new WSManager<>(call, ubikaResponseData);

    }

    public void updateNotification(NotificationBody notificationBody, UbikaResponseData<BaseResponse> ubikaResponseData) {

        Call call = api.updateNotification(notificationBody);
        new WSManager<>(call, ubikaResponseData);

    }

    /**
     * Like promotions, but it also sends the user id and returns Coupon items.
     */
    public void coupons(String program, String deviceOS, String appVersion, float latitude, float longitude, String promotion,
                        String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields,
                        boolean webfields, String userId, final UbikaResponseList<Coupon> ubikaResponseList) {
        Call call = api.coupons(program, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, latitude, longitude, promotion,
                cvs, order, pagesize, page, filter, activeonly, largefields, webfields, userId);

        new WSManager<>(call, ubikaResponseList);

    }

    /**
     * Both ids are boxed Longs, so null can be passed.
     */
    public void haveCoupons(Long programId, Long userId, UbikaResponseData<HaveCoupons> ubikaResponseData) {
        Call call = api.haveCoupons(programId, userId);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * Adds the cvs string to the haveCoupons call.
     */
    public void haveCouponsWithLocality(Long programId, Long userId, String cvs, UbikaResponseData<HaveCoupons> ubikaResponseData) {
        Call call = api.haveCouponsWithLocality(programId, userId, cvs);
        new WSManager<>(call, ubikaResponseData);
    }

    public void activateCoupons(ActivateCouponsBody activateCoupons, UbikaResponseData<ActivateCoupons> ubikaResponseData) {
        Call call = api.activateCoupons(activateCoupons);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * Takes a different body type from activateCoupons but returns the same ActivateCoupons
     * result.
     */
    public void activateCouponsWithLocality(ActivateCouponsWithLocalityBody activateCoupons, UbikaResponseData<ActivateCoupons> ubikaResponseData) {
        Call call = api.activateCouponsWithLocality(activateCoupons);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * Sends the body as given; the listener receives a plain BaseResponse.
     */
    public void userLastTime(UserLastTimeBody userLastTimeBody, UbikaResponseData<BaseResponse> ubikaResponseData) {
        Call call = api.userLastTime(userLastTimeBody);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * An overload of checkVersion that also sends a latitude and longitude, as strings, after the
     * language.
     */
    public void checkVersion(String ubikaProgramCode, String deviceOS, String appVersion, String latitude, String longitude, final UbikaResponseData<CheckVersion> ubikaResponseData) {

        Call call = api.checkVersion(ubikaProgramCode, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, latitude, longitude);

        new WSManager<>(call, ubikaResponseData);

    }


    /**
     * Sends the program and token; no device data is attached.
     */
    public void activateUser(String program, String token, UbikaResponseData<BaseResponse> ubikaResponseData) {

        Call call = api.activateUser(program, token);
        new WSManager<>(call, ubikaResponseData);
    }

    /**
     * Takes the same arguments as coupons but returns grouped coupon items.
     */
    public void couponsGroups(String program, String deviceOS, String appVersion, float latitude, float longitude, String promotion,
                              String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields,
                              boolean webfields, String userId, final UbikaResponseList<CouponsGroupItem> ubikaResponseList) {

        Call call = api.couponsGroups(program, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, latitude, longitude, promotion,
                cvs, order, pagesize, page, filter, activeonly, largefields, webfields, userId);

        new WSManager<>(call, ubikaResponseList);

    }

    public void promotionsGroups(String program, String deviceOS, String appVersion, float latitude, float longitude, String promotion,
                                 String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields,
                                 boolean webfields, String userId, boolean dayWeek, final UbikaResponseList<PromotionsGroupItem> ubikaResponseList) {

        // Sends false as the final argument, while promotionsGroupsLinked sends true to a
        // different endpoint.
        Call call = api.promotionsGroups(program, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, latitude, longitude, promotion, cvs, order,
                pagesize, page, filter, activeonly, largefields, webfields, userId, dayWeek, false);

        new WSManager<>(call, ubikaResponseList);
    }


    public void promotionsGroupsLinked(String program, String deviceOS, String appVersion, float latitude, float longitude, String promotion,
                                       String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields,
                                       boolean webfields, String userId, boolean dayWeek, final UbikaResponseList<Promotions> ubikaResponseList) {

        // Sends true as the final argument, and its listener receives Promotions rather than
        // PromotionsGroupItem entries.
        Call call = api.promotionsLinkedGroups(program, platform,
                device, deviceType, deviceModel, deviceOS, appVersion, deviceLanguage, latitude, longitude, promotion, cvs, order,
                pagesize, page, filter, activeonly, largefields, webfields, userId, dayWeek, true);

        new WSManager<>(call, ubikaResponseList);
    }

}
