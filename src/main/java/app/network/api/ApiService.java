package app.network.api;

import O4.Call;

import Q4.Body;
import Q4.Field;
import Q4.FormUrlEncoded;
import Q4.GET;
import Q4.Header;
import Q4.Headers;
import Q4.Multipart;
import Q4.POST;
import Q4.Part;
import Q4.Query;

import b3.ChatCompletionRequest;

import z4.q_2;
import z4.w_2;

/**
 * Calls that act on a user's own data send user_id, user_mobile and user_confirm together as query
 * parameters. Paged lists take page as an int.
 */
public interface ApiService {

    @GET("get_custom_field_by_category_id.php")
    Call getCustomFieldByCategoryId(
            @Query("main_cat_id") String mainCatId,
            @Query("sub_cat_id") String subCatId
    );

    /**
     * One multipart request: the four user fields travel as named form parts next to the video
     * part.
     */
    @Multipart
    @POST("upload_video.php")
    Call uploadVideo(
            @Part("user_id") w_2 userId,
            @Part("user_mobile") w_2 userMobile,
            @Part("user_confirm") w_2 userConfirm,
            @Part("user_watermark") w_2 userWatermark,
            @Part q_2 video
    );

    /**
     * Unlike uploadVideo, the identifying values here go in the query string even though they are
     * w_2 values. Only the attachment is a multipart part.
     */
    @Multipart
    @POST("set_new_chat.php")
    Call sendChatWithAttachment(
            @Query("user_id") w_2 userId,
            @Query("user_mobile") w_2 userMobile,
            @Query("user_confirm") w_2 userConfirm,
            @Query("owner_id") w_2 ownerId,
            @Query("ads_id") w_2 adsId,
            @Query("type") w_2 type,
            @Part q_2 attachment
    );

    @Multipart
    @POST("upload_image.php")
    Call uploadImage(@Part q_2 image);

    @GET("get_special_ads.php")
    Call getSpecialAds();

    @GET("get_city_by_state_code.php")
    Call getCityByStateCode(@Query("state_code") String stateCode);

    @GET("get_my_seen_notification.php")
    Call getMySeenNotification(
            @Query("notification_id") String notificationId,
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_my_chatgpt.php")
    Call getMyChatgpt(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("page") int page
    );

    /**
     * Same endpoint as getAdsDetail. This variant also sends user_id.
     */
    @GET("get_ads_detail.php")
    Call getAdsDetailForUser(
            @Query("ads_id") String adsId,
            @Query("user_id") String userId
    );

    @GET("get_city_name_by_city_code.php")
    Call getCityName(@Query("city_code") String cityCode);

    /**
     * Coordinates are doubles here, while setAddAds sends them as strings.
     */
    @GET("get_city_by_user_location.php")
    Call getCityByUserLocation(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    @GET("get_category_sub.php")
    Call getCategorySub(
            @Query("category_id") String categoryId,
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode
    );

    @GET("get_membership_plan.php")
    Call getMembershipPlan(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("set_ads_favorite.php")
    Call setAdsFavorite(
            @Query("ads_id") String adsId,
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_category_main.php")
    Call getCategoryMain();

    @GET("get_my_chat_history.php")
    Call getMyChatHistory(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("owner_id") String ownerId,
            @Query("ads_id") String adsId
    );

    /**
     * The Authorization value is supplied on each call, not fixed by a header annotation.
     */
    @GET("app_config.php")
    Call getAppConfig(@Header("Authorization") String authorization);

    @GET("get_blog_by_id.php")
    Call getBlogById(@Query("blog_id") String blogId);

    @GET("get_report.php")
    Call getReport(@Query("category_id") String categoryId);

    @GET("get_popular_city_by_ads.php")
    Call getPopularCityByAds(@Query("country_code") String countryCode);

    @GET("get_add_ads_city_by_state_code.php")
    Call getAddAdsCityByStateCode(
            @Query("state_code") String stateCode,
            @Query("search") String search
    );

    @GET("get_my_chatgpt_history.php")
    Call getMyChatgptHistory(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("chat_id") String chatId
    );

    @GET("set_send_otp.php")
    Call sendOtp(@Query("mobile_no") String mobileNo);

    /**
     * A POST, but every value, description included, is sent in the query string. The request has
     * no body.
     */
    @POST("set_add_chatgpt.php")
    Call setAddChatgpt(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("chat_id") String chatId,
            @Query("type") String type,
            @Query("description") String description
    );

    @GET("remove_image.php")
    Call removeImage(@Query("image_name") String imageName);

    /**
     * get_latest_ads.php backs getHighlightedAds, getUrgentAds, getFeaturedAds, getLatestAds and
     * getLatestAdsPage. Each sends the three location codes plus its own selector: highlight,
     * urgent, featured, view with limit, or page.
     */
    @GET("get_latest_ads.php")
    Call getHighlightedAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("highlight") String highlight
    );

    @GET("get_slider.php")
    Call getSlider(@Query("view") String view);

    @GET("get_user_profile.php")
    Call getUserProfile(@Query("user_id") String userId);

    @GET("get_membership_ads.php")
    Call getMembershipAds(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_add_ads_category_sub.php")
    Call getAddAdsCategorySub(
            @Query("category_id") String categoryId,
            @Query("search") String search,
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode
    );

    @GET("get_profile_ads.php")
    Call getProfileAds(
            @Query("user_id") String userId,
            @Query("status") String status,
            @Query("page") int page
    );

    @GET("get_my_favorites.php")
    Call getMyFavorites(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("page") int page
    );

    @GET("get_my_transaction.php")
    Call getMyTransactions(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("page") int page
    );

    /**
     * Only this variant caps the result with limit.
     */
    @GET("get_latest_ads.php")
    Call getLatestAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("view") boolean view,
            @Query("limit") int limit
    );

    @GET("get_my_video_verification.php")
    Call getMyVideoVerification(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    /**
     * Same endpoint as getAdsDetailForUser, without user_id.
     */
    @GET("get_ads_detail.php")
    Call getAdsDetail(@Query("ads_id") String adsId);

    @GET("get_latest_ads.php")
    Call getUrgentAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("urgent") String urgent
    );

    @GET("get_my_notification.php")
    Call getMyNotifications(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("filter") String filter,
            @Query("page") int page
    );

    /**
     * The only form-encoded call. android_id goes in the request body, not the query string, and
     * no user fields are sent.
     */
    @FormUrlEncoded
    @POST("guest_token.php")
    Call guestToken(@Field("android_id") String androidId);

    @GET("get_membership_plan_by_id.php")
    Call getMembershipPlanById(@Query("plan_id") String planId);

    @GET("get_latest_ads_by_category.php")
    Call getLatestAdsByCategory(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("main_cat_id") String mainCatId,
            @Query("sub_cat_id") String subCatId,
            @Query("page") int page
    );

    @GET("get_state_by_country_code.php")
    Call getStateByCountryCode(@Query("country_code") String countryCode);

    @GET("get_membership_current.php")
    Call getMembershipCurrent(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("get_latest_blog.php")
    Call getLatestBlogs(
            @Query("page") int page,
            @Query("limit") int limit
    );

    @GET("get_latest_ads.php")
    Call getFeaturedAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("featured") String featured
    );

    /**
     * These headers are fixed on the method and go out with every call. The request object is sent
     * as the body, unlike the query-based calls.
     */
    @Headers({
            "Content-Type: application/json",
            "Authorization: Bearer YOUR_API_KEY"
    })
    @POST("v1/chat/completions")
    Call createChatCompletion(@Body ChatCompletionRequest request);

    @GET("set_firebase_device_token.php")
    Call setFirebaseDeviceToken(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Query("android_version") String androidVersion,
            @Query("token") String token
    );

    @GET("get_ads_search.php")
    Call searchAds(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("search") String search,
            @Query("page") int page
    );

    /**
     * Same endpoint as getMyNotifications. The count flag takes the place of filter and page.
     */
    @GET("get_my_notification.php")
    Call getMyNotificationCount(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("count") boolean count
    );

    @GET("get_state_name_by_state_code.php")
    Call getStateName(@Query("state_code") String stateCode);

    @GET("set_payment_membership.php")
    Call setPaymentMembership(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("plan_id") String planId,
            @Query("plan_interval") String planInterval
    );

    @GET("get_my_account.php")
    Call getMyAccount(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm
    );

    @GET("set_verify_otp.php")
    Call verifyOtp(
            @Query("mobile_no") String mobileNo,
            @Query("otp_code") String otpCode
    );

    /**
     * Text messages use the same set_new_chat.php as sendChatWithAttachment. The message goes in
     * the content query parameter and there is no body.
     */
    @POST("set_new_chat.php")
    Call sendChatMessage(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("owner_id") String ownerId,
            @Query("ads_id") String adsId,
            @Query("type") String type,
            @Query("content") String content
    );

    @GET("get_my_ads.php")
    Call getMyAds(
            @Query("user_id") String userId,
            @Query("user_mobile") String userMobile,
            @Query("user_confirm") String userConfirm,
            @Query("status") String status,
            @Query("page") int page
    );

    @GET("get_latest_ads.php")
    Call getLatestAdsPage(
            @Query("country_code") String countryCode,
            @Query("state_code") String stateCode,
            @Query("city_code") String cityCode,
            @Query("page") int page
    );

    /**
     * Every ad field, including price and coordinates, is sent as a String query parameter.
     */
    @GET("set_add_ads.php")
    Call setAddAds(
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

    @GET("send_report.php")
    Call sendReport(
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
