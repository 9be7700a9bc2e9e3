/*
 * Declares the Retrofit interface for the Ubika backend; a Retrofit instance builds its
 * implementation. Each method returns a Call that the caller runs with execute or enqueue, and
 * each Call runs only once. Many methods start with the same eight device-context query parameters
 * (program, platform, device, device type, device model, OS, app version, language) before their
 * own filters. Bodies are serialized by the converter of that Retrofit instance. Primitive float,
 * int and boolean parameters always appear in the query string, while String, Long and Boolean
 * ones can be dropped by passing null.
 */
package com.prirevio.ubika.network;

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
import com.prirevio.ubika.network.models.DataResponse;
import com.prirevio.ubika.network.models.HaveCoupons;
import com.prirevio.ubika.network.models.ListResponse;
import com.prirevio.ubika.network.models.NotificationBody;
import com.prirevio.ubika.network.models.NotificationQueue;
import com.prirevio.ubika.network.models.OptInBody;
import com.prirevio.ubika.network.models.Promotions;
import com.prirevio.ubika.network.models.PromotionsGroupItem;
import com.prirevio.ubika.network.models.ResetPasswordResponse;
import com.prirevio.ubika.network.models.User;
import com.prirevio.ubika.network.models.UserLastTimeBody;
import com.prirevio.ubika.network.models.UserPointData;
import com.prirevio.ubika.network.models.Venues;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * One method per Ubika endpoint; each path is the method name, relative to the loader's base URL.
 * Single objects come back in DataResponse.data, lists in ListResponse.data; calls that only
 * report success return a bare BaseResponse. Null query values are left out of the URL.
 */
public interface UbikaAPI {

    /**
     * The shortest form of the version check; it sends no location.
     */
    @GET("checkVersion")
    Call<DataResponse<CheckVersion>> checkVersion(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion,
            @Query("deviceLanguage") String deviceLanguage);

    /**
     * Same path as the overload above, adding latitude and longitude as strings. Passing null for
     * both produces the same URL as the shorter form.
     */
    @GET("checkVersion")
    Call<DataResponse<CheckVersion>> checkVersion(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET("configurations")
    Call<ListResponse<Configurations>> configurations(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion,
            @Query("deviceLanguage") String deviceLanguage);

    /**
     * Takes only the device context. getCvs below is a separate path that adds a classifier filter
     * and usedonly.
     */
    @GET("cvs")
    Call<ListResponse<CVS>> cvs(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion,
            @Query("deviceLanguage") String deviceLanguage);

    /**
     * classifier is a Long, so null sends no filter. usedonly is primitive and is always sent as
     * true or false.
     */
    @GET("getCvs")
    Call<ListResponse<CVS>> getCvs(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("classifier") Long classifier, @Query("usedonly") boolean usedonly);

    /**
     * latitude, longitude, pagesize and page are primitives, so they are always present; a zero
     * float goes out as "0.0". dayWeek is a boxed Boolean here, so null leaves it out, unlike in
     * promotionsGroups, where it is always sent.
     */
    @GET("promotions")
    Call<ListResponse<Promotions>> promotions(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") float latitude, @Query("longitude") float longitude,
            @Query("promotion") String promotion, @Query("cvs") String cvs,
            @Query("order") String order, @Query("pagesize") int pagesize, @Query("page") int page,
            @Query("filter") String filter, @Query("activeonly") boolean activeonly,
            @Query("largefields") boolean largefields, @Query("webfields") boolean webfields,
            @Query("userId") String userId, @Query("responseType") String responseType,
            @Query("dayWeek") Boolean dayWeek);

    /**
     * Takes the same list parameters as promotions, without userId, responseType or dayWeek.
     */
    @GET("venues")
    Call<ListResponse<Venues>> venues(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") float latitude, @Query("longitude") float longitude,
            @Query("promotion") String promotion, @Query("cvs") String cvs,
            @Query("order") String order, @Query("pagesize") int pagesize, @Query("page") int page,
            @Query("filter") String filter, @Query("activeonly") boolean activeonly,
            @Query("largefields") boolean largefields, @Query("webfields") boolean webfields);

    /**
     * Same parameters as venues, and the response is still a list of Venues; only the path
     * differs.
     */
    @GET("venuesGroupedResults")
    Call<ListResponse<Venues>> venuesGroupedResults(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") float latitude, @Query("longitude") float longitude,
            @Query("promotion") String promotion, @Query("cvs") String cvs,
            @Query("order") String order, @Query("pagesize") int pagesize, @Query("page") int page,
            @Query("filter") String filter, @Query("activeonly") boolean activeonly,
            @Query("largefields") boolean largefields, @Query("webfields") boolean webfields);

    @GET("classifiers")
    Call<ListResponse<Classifier>> classifiers(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion,
            @Query("deviceLanguage") String deviceLanguage);

    /**
     * register, login, update, resetPasswordWithToken, resetPassword and resendActivationLink all
     * send the same AuthBody type. Which of its fields matter is decided by the path. update uses
     * PUT.
     */
    @POST("register")
    Call<DataResponse<User>> register(@Body AuthBody body);

    @POST("login")
    Call<DataResponse<User>> login(@Body AuthBody body);

    @PUT("update")
    Call<DataResponse<User>> update(@Body AuthBody body);

    /**
     * Returns only a BaseResponse with no payload, while resetPassword below returns a
     * ResetPasswordResponse in data.
     */
    @POST("resetPasswordWithToken")
    Call<BaseResponse> resetPasswordWithToken(@Body AuthBody body);

    @POST("resetPassword")
    Call<DataResponse<ResetPasswordResponse>> resetPassword(@Body AuthBody body);

    /**
     * A GET, so appId, identifier and autenticator all travel in the URL query string instead of a
     * body.
     */
    @GET("user")
    Call<DataResponse<User>> user(
            @Query("appId") String appId, @Query("identifier") String identifier,
            @Query("autenticator") String autenticator);

    @POST("resendActivationLink")
    Call<DataResponse<User>> resendActivationLink(@Body AuthBody body);

    /**
     * Changes the state of one coupon. The next method sends a list body for several coupons at
     * once; both report only success through BaseResponse.
     */
    @PUT("changeCouponState")
    Call<BaseResponse> changeCouponState(@Body CouponBody body);

    @PUT("changeCouponStateList")
    Call<BaseResponse> changeCouponStateList(@Body CouponListBody body);

    /**
     * Returns the point data for one identifier within one program.
     */
    @GET("userPoints")
    Call<DataResponse<UserPointData>> userPoints(
            @Query("program") String program, @Query("identifier") String identifier);

    /**
     * Returns notifications filtered by token, accion and estado. Any of these left null is not
     * sent, which removes that filter from the request.
     */
    @GET("getNotifications")
    Call<ListResponse<NotificationQueue>> getNotifications(
            @Query("program") String program, @Query("token") String token,
            @Query("accion") String accion, @Query("estado") String estado);

    @POST("registerPushOptIn")
    Call<BaseResponse> registerPushOptIn(@Body OptInBody body);

    @PUT("updateNotification")
    Call<BaseResponse> updateNotification(@Body NotificationBody body);

    /**
     * Adds userId to the venues parameter set. userId is a String, so null omits it, while the
     * float and int paging values are always sent.
     */
    @GET("coupons")
    Call<ListResponse<Coupon>> coupons(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") float latitude, @Query("longitude") float longitude,
            @Query("promotion") String promotion, @Query("cvs") String cvs,
            @Query("order") String order, @Query("pagesize") int pagesize, @Query("page") int page,
            @Query("filter") String filter, @Query("activeonly") boolean activeonly,
            @Query("largefields") boolean largefields, @Query("webfields") boolean webfields,
            @Query("userId") String userId);

    /**
     * programId and userId are boxed Longs, so null drops the parameter instead of sending 0.
     */
    @GET("haveCoupons")
    Call<DataResponse<HaveCoupons>> haveCoupons(
            @Query("programId") Long programId, @Query("userId") Long userId);

    /**
     * Same as haveCoupons with an added cvs parameter.
     */
    @GET("haveCouponsWithLocality")
    Call<DataResponse<HaveCoupons>> haveCouponsWithLocality(
            @Query("programId") Long programId, @Query("userId") Long userId,
            @Query("cvs") String cvs);

    /**
     * Counterpart of haveCoupons. The WithLocality variant below uses its own body type, and both
     * return an ActivateCoupons payload.
     */
    @POST("activateCoupons")
    Call<DataResponse<ActivateCoupons>> activateCoupons(@Body ActivateCouponsBody body);

    @POST("activateCouponsWithLocality")
    Call<DataResponse<ActivateCoupons>> activateCouponsWithLocality(@Body ActivateCouponsWithLocalityBody body);

    @POST("userLastTime")
    Call<BaseResponse> userLastTime(@Body UserLastTimeBody body);

    /**
     * A POST with no body: program and token both go in the query string.
     */
    @POST("activateUser")
    Call<BaseResponse> activateUser(@Query("program") String program, @Query("token") String token);

    /**
     * Same parameters as coupons; the response items are CouponsGroupItem instead of Coupon.
     */
    @GET("couponsGroups")
    Call<ListResponse<CouponsGroupItem>> couponsGroups(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") float latitude, @Query("longitude") float longitude,
            @Query("promotion") String promotion, @Query("cvs") String cvs,
            @Query("order") String order, @Query("pagesize") int pagesize, @Query("page") int page,
            @Query("filter") String filter, @Query("activeonly") boolean activeonly,
            @Query("largefields") boolean largefields, @Query("webfields") boolean webfields,
            @Query("userId") String userId);

    /**
     * Adds linked to the couponsGroups parameters. Here dayWeek is a primitive boolean, so both
     * dayWeek and linked are always sent.
     */
    @GET("promotionsGroups")
    Call<ListResponse<PromotionsGroupItem>> promotionsGroups(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") float latitude, @Query("longitude") float longitude,
            @Query("promotion") String promotion, @Query("cvs") String cvs,
            @Query("order") String order, @Query("pagesize") int pagesize, @Query("page") int page,
            @Query("filter") String filter, @Query("activeonly") boolean activeonly,
            @Query("largefields") boolean largefields, @Query("webfields") boolean webfields,
            @Query("userId") String userId, @Query("dayWeek") boolean dayWeek,
            @Query("linked") boolean linked);

    /**
     * Takes exactly the parameters of promotionsGroups but returns plain Promotions items instead
     * of group items.
     */
    @GET("promotionsLinkedGroups")
    Call<ListResponse<Promotions>> promotionsLinkedGroups(
            @Query("program") String program, @Query("platform") String platform,
            @Query("device") String device, @Query("deviceType") String deviceType,
            @Query("deviceModel") String deviceModel, @Query("deviceOS") String deviceOS,
            @Query("appVersion") String appVersion, @Query("deviceLanguage") String deviceLanguage,
            @Query("latitude") float latitude, @Query("longitude") float longitude,
            @Query("promotion") String promotion, @Query("cvs") String cvs,
            @Query("order") String order, @Query("pagesize") int pagesize, @Query("page") int page,
            @Query("filter") String filter, @Query("activeonly") boolean activeonly,
            @Query("largefields") boolean largefields, @Query("webfields") boolean webfields,
            @Query("userId") String userId, @Query("dayWeek") boolean dayWeek,
            @Query("linked") boolean linked);
}
