/*
 * Declares the Retrofit client for the app's HTTP backend. Each method maps to one relative
 * endpoint and returns a Call that sends nothing until the caller executes or enqueues it. The
 * reply is then converted into the declared model, Map or raw ResponseBody. Most account-bound
 * requests carry the same user_id, user_mobile and user_confirm query trio, and list endpoints
 * page with an int page. Several methods share one endpoint and differ only in the filters they
 * send or in how the reply is typed.
 */
package app.network.api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.galvaza.petroshop.model.*;

import java.util.List;
import java.util.Map;

public interface ApiService {

    @GET("get_custom_field_by_category_id.php")
    Call<List<CustomizeField>> getCustomFieldByCategoryId(
            @Query("main_cat_id") String mainCatId,
            @Query("sub_cat_id") String subCatId
    );

    /**
     * Each RequestBody becomes its own form-data part, named by its annotation. The video part
     * needs no name in the annotation because a MultipartBody.Part carries its own name and
     * filename.
     */
    @Multipart
    @POST("upload_video.php")
    Call<UploadVideo> uploadVideo(
            @Part("user_id") RequestBody userId,
            @Part("user_mobile") RequestBody userMobile,
            @Part("user_confirm") RequestBody userConfirm,
            @Part("user_watermark") RequestBody userWatermark,
            @Part MultipartBody.Part video
    );

    /**
     * Unlike uploadVideo, the identifying values here go in the query string even though they are
     * RequestBody values. Only the attachment is a multipart part.
     */
    @Multipart
    @POST("set_new_chat.php")
    Call<Chat> sendChatWithAttachment(
            @Query("user_id") RequestBody userId,
            @Query("user_mobile") RequestBody userMobile,
            @Query("user_confirm") RequestBody userConfirm,
            @Query("owner_id") RequestBody ownerId,
            @Query("ads_id") RequestBody adsId,
            @Query("type") RequestBody type,
            @Part MultipartBody.Part attachment
    );

    @Multipart
    @POST("upload_image.php")
    Call<UploadImage> uploadImage(@Part MultipartBody.Part image);

    @GET("get_special_ads.php")
    Call<List<AdsLatest>> getSpecialAds();

    @GET("get_city_by_state_code.php")
    Call<List<City>> getCityByStateCode(@Query("state_code") String stateCode);

    /**
     * The reply is typed as a flat string-to-string Map rather than a model class, as is
     * setFirebaseDeviceToken.
     */
    @GET("get_my_seen_notification.php")
    Call<Map<String, String>> getMySeenNotification(
            @Query("notification_id") String notificationId,
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    /**
     * page is a primitive int, so it can never be omitted; page=0 is still sent as page=0.
     */
    @GET("get_my_chatgpt.php")
    Call<List<ChatGPT>> getMyChatgpt(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("page") int page
    );

    /**
     * Same endpoint as getAdsDetail; this variant adds user_id, which getAdsDetail leaves out.
     */
    @GET("get_ads_detail.php")
    Call<AdsDetails> getAdsDetailForUser(
            @Query("ads_id") String adsId,
            @Query("user_id") String userId
    );

    @GET("get_city_name_by_city_code.php")
    Call<City> getCityName(@Query("city_code") String cityCode);

    /**
     * The doubles go through Double.toString, so 35.6892 is sent as 35.6892, but a magnitude below
     * 0.001, such as 0.0001, becomes 1.0E-4.
     */
    @GET("get_city_by_user_location.php")
    Call<CoordinatesCity> getCityByUserLocation(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    @GET("get_category_sub.php")
    Call<List<SubCategory>> getCategorySub(
            @Query("category_id") String categoryId,
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode
    );

    /**
     * Returns a list of plans for the user. getMembershipPlanById fetches one plan without the
     * user trio, and getMembershipCurrent returns a MembershipCurrent.
     */
    @GET("get_membership_plan.php")
    Call<List<MembershipPlan>> getMembershipPlan(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    /**
     * This call is a GET, yet it sets a favourite, and it returns an AdsFavorite.
     */
    @GET("set_ads_favorite.php")
    Call<AdsFavorite> setAdsFavorite(
            @Query("ads_id") String adsId,
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_category_main.php")
    Call<List<MainCategory>> getCategoryMain();

    /**
     * This is keyed by owner_id and ads_id, whereas getMyChatgptHistory reads one conversation by
     * chat_id; both return Chat lists.
     */
    @GET("get_my_chat_history.php")
    Call<List<Chat>> getMyChatHistory(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("owner_id") String ownerId,
            @Query("ads_id") String adsId
    );

    /**
     * The Authorization value is supplied on each call rather than fixed, and Retrofit omits the
     * header when the argument is null.
     */
    @GET("app_config.php")
    Call<AppConfig> getAppConfig(@Header("Authorization") String authorization);

    @GET("get_blog_by_id.php")
    Call<Blog> getBlogById(@Query("blog_id") String blogId);

    @GET("get_report.php")
    Call<List<Report>> getReport(@Query("category_id") String categoryId);

    @GET("get_popular_city_by_ads.php")
    Call<List<PopularCity>> getPopularCityByAds(@Query("country_code") String countryCode);

    /**
     * A separate endpoint from getCityByStateCode that also takes search; a null search is
     * dropped, leaving only state_code.
     */
    @GET("get_add_ads_city_by_state_code.php")
    Call<List<City>> getAddAdsCityByStateCode(
            @Query("state_code") String stateCode,
            @Query("search") String search
    );

    @GET("get_my_chatgpt_history.php")
    Call<List<Chat>> getMyChatgptHistory(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("chat_id") String chatId
    );

    @GET("set_send_otp.php")
    Call<Account> sendOtp(@Query("mobile_no") String mobileNo);

    /**
     * Although declared POST, all six values travel in the query string and no body is declared. A
     * long description therefore lengthens the URL.
     */
    @POST("set_add_chatgpt.php")
    Call<Chat> setAddChatgpt(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("chat_id") String chatId,
            @Query("type") String type,
            @Query("description") String description
    );

    @GET("remove_image.php")
    Call<UploadImage> removeImage(@Query("image_name") String imageName);

    /**
     * One of several get_latest_ads.php calls. Each adds its own filter to the same three location
     * codes: highlight here, urgent in getUrgentAds, featured in getFeaturedAds, view and limit in
     * getLatestAds, page in getLatestAdsPage.
     */
    @GET("get_latest_ads.php")
    Call<List<AdsLatest>> getHighlightedAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("highlight") String highlight
    );

    /**
     * view chooses which slider set is returned. getCategorySlider hard-codes view=category in its
     * path, and Retrofit appends category_id after it; for id 7 this gives
     * get_slider.php?view=category&category_id=7.
     */
    @GET("get_slider.php")
    Call<List<Slider>> getSlider(@Query("view") String view);

    /**
     * The slider of one main category (SubCategoryActivity): the "category" view of get_slider.php.
     */
    @GET("get_slider.php?view=category")
    Call<List<Slider>> getCategorySlider(@Query("category_id") String categoryId);

    /**
     * Looks a profile up by user_id alone, unlike getMyAccount, which also sends user_mobile and
     * user_confirm.
     */
    @GET("get_user_profile.php")
    Call<Account> getUserProfile(@Query("user_id") String userId);

    @GET("get_membership_ads.php")
    Call<MembershipPlan> getMembershipAds(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_add_ads_category_sub.php")
    Call<List<SubCategory>> getAddAdsCategorySub(
            @Query("category_id") String categoryId,
            @Query("search") String search,
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode
    );

    /**
     * status filters which of the user's ads are listed; unlike getMyAds, only user_id is sent.
     */
    @GET("get_profile_ads.php")
    Call<List<AdsLatest>> getProfileAds(
            @Query("user_id") String userId,
            @Query("status") String status,
            @Query("page") int page
    );

    @GET("get_my_favorites.php")
    Call<List<AdsLatest>> getMyFavorites(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("page") int page
    );

    @GET("get_my_transaction.php")
    Call<List<Transaction>> getMyTransactions(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("page") int page
    );

    /**
     * The view flag goes out as the literal text true or false. With view=true and limit=10, the
     * query ends in view=true&limit=10 after the location codes.
     */
    @GET("get_latest_ads.php")
    Call<List<AdsLatest>> getLatestAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("view") boolean view,
            @Query("limit") int limit
    );

    @GET("get_my_video_verification.php")
    Call<UploadVideo> getMyVideoVerification(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_ads_detail.php")
    Call<AdsDetails> getAdsDetail(@Query("ads_id") String adsId);

    @GET("get_latest_ads.php")
    Call<List<AdsLatest>> getUrgentAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("urgent") String urgent
    );

    @GET("get_my_notification.php")
    Call<List<Notification>> getMyNotifications(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("filter") String filter,
            @Query("page") int page
    );

    /**
     * The only form-encoded call: android_id travels in a form body instead of the URL, and the
     * reply is a TokenResponse.
     */
    @FormUrlEncoded
    @POST("guest_token.php")
    Call<TokenResponse> guestToken(@Field("android_id") String androidId);

    @GET("get_membership_plan_by_id.php")
    Call<MembershipPlan> getMembershipPlanById(@Query("plan_id") String planId);

    @GET("get_latest_ads_by_category.php")
    Call<List<AdsLatest>> getLatestAdsByCategory(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("main_cat_id") String mainCatId,
            @Query("sub_cat_id") String subCatId,
            @Query("page") int page
    );

    @GET("get_state_by_country_code.php")
    Call<List<State>> getStateByCountryCode(@Query("country_code") String countryCode);

    @GET("get_membership_current.php")
    Call<MembershipCurrent> getMembershipCurrent(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_latest_blog.php")
    Call<List<Blog>> getLatestBlogs(
            @Query("page") int page,
            @Query("limit") int limit
    );

    @GET("get_latest_ads.php")
    Call<List<AdsLatest>> getFeaturedAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("featured") String featured
    );

    /**
     * These headers are fixed on the method, unlike the per-call Authorization of getAppConfig.
     * The converter serializes the request object, and the reply stays an unparsed ResponseBody,
     * which the caller must read and close.
     */
    @Headers({
            "Content-Type: application/json",
            "Authorization: Bearer YOUR_API_KEY"
    })
    @POST("v1/chat/completions")
    Call<ResponseBody> createChatCompletion(@Body ChatCompletionRequest request);

    /**
     * The push token, device_id and android_version all go in the query string of a GET, and the
     * reply is a string Map.
     */
    @GET("set_firebase_device_token.php")
    Call<Map<String, String>> setFirebaseDeviceToken(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Query("android_version") String androidVersion,
            @Query("token") String token
    );

    @GET("get_ads_search.php")
    Call<List<AdsLatest>> searchAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("search") String search,
            @Query("page") int page
    );

    /**
     * Same endpoint as getMyNotifications. Passing count gives a reply typed as a
     * string-to-integer Map instead of a Notification list, and count=false is still sent rather
     * than omitted.
     */
    @GET("get_my_notification.php")
    Call<Map<String, Integer>> getMyNotificationCount(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("count") boolean count
    );

    @GET("get_state_name_by_state_code.php")
    Call<State> getStateName(@Query("state_code") String stateCode);

    /**
     * plan_interval is a plain string, and this interface checks none of its values.
     */
    @GET("set_payment_membership.php")
    Call<Payment> setPaymentMembership(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("plan_id") String planId,
            @Query("plan_interval") String planInterval
    );

    @GET("get_my_account.php")
    Call<Account> getMyAccount(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    /**
     * Takes the same mobile_no parameter as sendOtp plus the code, and both reply with an Account.
     */
    @GET("set_verify_otp.php")
    Call<Account> verifyOtp(
            @Query("mobile_no") String mobileNo,
            @Query("otp_code") String otpCode
    );

    /**
     * The text counterpart of sendChatWithAttachment on the same endpoint: content goes in the
     * query string, and no multipart body is sent.
     */
    @POST("set_new_chat.php")
    Call<Chat> sendChatMessage(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("owner_id") String ownerId,
            @Query("ads_id") String adsId,
            @Query("type") String type,
            @Query("content") String content
    );

    @GET("get_my_ads.php")
    Call<List<AdsLatest>> getMyAds(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("status") String status,
            @Query("page") int page
    );

    @GET("get_latest_ads.php")
    Call<List<AdsLatest>> getLatestAdsPage(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("page") int page
    );

    /**
     * Every ad field, including description and the customizeField string, is encoded into the
     * query string of one GET. latitude and longitude are Strings here, so the caller sets their
     * formatting, unlike the doubles of getCityByUserLocation.
     */
    @GET("set_add_ads.php")
    Call<AdsDetails> setAddAds(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("main_cat_id") String mainCatId,
            @Query("sub_cat_id") String subCatId,
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("title") String title,
            @Query("price") String price,
            @Query("description") String description,
            @Query("hide_chat") String hideChat,
            @Query("hide_phone") String hidePhone,
            @Query("screen_shot") String screenShot,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("location") String location,
            @Query("customizeField") String customizeField
    );

    /**
     * Identifies the ad by ads_slug rather than ads_id, along with both category ids.
     */
    @GET("send_report.php")
    Call<Report> sendReport(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("ads_slug") String adsSlug,
            @Query("main_cat_id") String mainCatId,
            @Query("sub_cat_id") String subCatId,
            @Query("ads_problem") String adsProblem,
            @Query("description") String description
    );
}
