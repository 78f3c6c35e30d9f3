/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one POST path relative
 * to the base URL the Retrofit instance was built with, and returns a Call that does nothing until
 * it is executed or enqueued, and can run only once. Every method except uploadPhoto is
 * form-url-encoded and sends the mikhay field from its authKey argument, along with the other
 * annotated fields. Replies are converted into app model types, often a paged wrapper chosen by an
 * int page field that goes over the wire as decimal text. Retrofit leaves null @Field arguments
 * out of the form instead of sending them as empty values.
 */
package app.network.api;

import app.model.Appointment;
import app.model.DoctorDetail;
import app.model.DoctorRegistration;
import app.model.Filter;
import app.model.HomeResponse;
import app.model.OptionItem;
import app.model.Order;
import app.model.PollResult;
import app.model.Province;
import app.model.WeekSchedule;
import app.model.page.CategorizedPage;
import app.model.page.ItemPage;
import app.model.page.CommentPage;
import app.model.page.BannerPage;
import app.model.page.AppointmentPage;
import app.model.page.TopicPage;
import app.model.page.WalletItemPage;
import app.model.page.WorkshopPage;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * Sends one String per weekday, Saturday through Friday. editTurnsFree takes the same seven
     * fields for the edit_turns_free path, so a change to the day set belongs in both.
     */
    @FormUrlEncoded
    @POST("edit_turns_money")
    Call<Order> editTurnsMoney(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("saturday") String saturday,
            @Field("sunday") String sunday,
            @Field("monday") String monday,
            @Field("tuesday") String tuesday,
            @Field("wednesday") String wednesday,
            @Field("thursday") String thursday,
            @Field("friday") String friday
    );

    /**
     * Returns one WorkshopPage for the user; the page number is the only paging input.
     */
    @FormUrlEncoded
    @POST("give_workshop")
    Call<WorkshopPage> giveWorkshop(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("page") int page
    );

    /**
     * The int score is sent as text. The reply is parsed as an Order, like most write calls in
     * this interface.
     */
    @FormUrlEncoded
    @POST("insert_doctor_comment")
    Call<Order> insertDoctorComment(
            @Field("mikhay") String authKey,
            @Field("row_id") String rowId,
            @Field("user_id") String userId,
            @Field("score") int score,
            @Field("description") String description
    );

    /**
     * Fetches a single report by id as one Appointment, whereas getReports returns pages of them.
     */
    @FormUrlEncoded
    @POST("get_report_page")
    Call<Appointment> getReportPage(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("id") String id
    );

    /**
     * Carries the same personal fields as the first eight of doctorEdit. getNormInfo returns a
     * DoctorRegistration for the same user_id.
     */
    @FormUrlEncoded
    @POST("norm_edit")
    Call<Order> normEdit(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("full_name") String fullName,
            @Field("natural_code") String naturalCode,
            @Field("city") int city,
            @Field("education") int education,
            @Field("gender") String gender,
            @Field("photo") String photo
    );

    @FormUrlEncoded
    @POST("set_referer")
    Call<Order> setReferer(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("refer_id") String referId,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("get_new_product")
    Call<Order> getNewProduct(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("product_id") String productId,
            @Field("address") String address
    );

    /**
     * The form keys are the literal annotation strings, such as rezome_photo and collage. Renaming
     * a Java parameter changes nothing on the wire, but editing an annotation string changes the
     * request.
     */
    @FormUrlEncoded
    @POST("doctor_edit")
    Call<Order> doctorEdit(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("full_name") String fullName,
            @Field("natural_code") String naturalCode,
            @Field("city") int city,
            @Field("education") int education,
            @Field("gender") String gender,
            @Field("photo") String photo,
            @Field("rezome_photo") String rezomePhoto,
            @Field("education_cv") String educationCv,
            @Field("natural_photo") String naturalPhoto,
            @Field("shaba") String shaba,
            @Field("whatsapp_phone") String whatsappPhone,
            @Field("expert") String expert,
            @Field("address") String address,
            @Field("collage") String collage
    );

    /**
     * Returns a WeekSchedule for the user. getTurnsFree has the same shape for the free path.
     */
    @FormUrlEncoded
    @POST("get_turns_money")
    Call<WeekSchedule> getTurnsMoney(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId
    );

    /**
     * city and order are int codes, and category, type and search are Strings. A null search is
     * dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("filter")
    Call<ItemPage> filterDoctors(
            @Field("mikhay") String authKey,
            @Field("city") int city,
            @Field("order") int order,
            @Field("category") String category,
            @Field("type") String type,
            @Field("search") String search,
            @Field("page") int page
    );

    /**
     * Shares the doctor_save path with saveDoctorActionPaged. This variant sends doctor_id and
     * parses an Order; the other sends page instead and parses an ItemPage.
     */
    @FormUrlEncoded
    @POST("doctor_save")
    Call<Order> saveDoctorAction(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("doctor_id") String doctorId,
            @Field("action") String action,
            @Field("free_type") String freeType
    );

    @FormUrlEncoded
    @POST("get_reports")
    Call<AppointmentPage> getReports(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("page") int page
    );

    /**
     * Sends only mikhay. The body is parsed straight into a List of OptionItem rather than a page
     * wrapper, as in getUserEducation.
     */
    @FormUrlEncoded
    @POST("get_register_requirment")
    Call<List<OptionItem>> getRegisterRequirements(
            @Field("mikhay") String authKey
    );

    @FormUrlEncoded
    @POST("user_education")
    Call<List<OptionItem>> getUserEducation(
            @Field("mikhay") String authKey
    );

    /**
     * free_type is passed through as a String here and in the other doctor calls that take it.
     */
    @FormUrlEncoded
    @POST("get_doctor_page")
    Call<DoctorDetail> getDoctorPage(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("doctor_id") String doctorId,
            @Field("free_type") String freeType
    );

    /**
     * Identifies the sender by phone instead of user_id. The document photos are sent as String
     * fields.
     */
    @FormUrlEncoded
    @POST("representation")
    Call<Order> sendRepresentation(
            @Field("mikhay") String authKey,
            @Field("phone") String phone,
            @Field("full_name") String fullName,
            @Field("city") int city,
            @Field("education") int education,
            @Field("rezome_photo") String rezomePhoto,
            @Field("education_cv") String educationCv,
            @Field("natural_photo") String naturalPhoto,
            @Field("description") String description
    );

    /**
     * This is the only call that is not form-encoded. Each PartMap entry becomes a part named by
     * its key, and file must be a prebuilt MultipartBody.Part. Nothing adds mikhay here, so such a
     * value has to travel inside params. The raw ResponseBody must be closed by the caller after
     * reading.
     */
    @Multipart
    @POST("upload_photo")
    Call<ResponseBody> uploadPhoto(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file
    );

    /**
     * The parameter answareId is sent under the key answare. The reply is a PollResult, the same
     * type as getQuestion.
     */
    @FormUrlEncoded
    @POST("add_answare")
    Call<PollResult> addAnswer(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("answare") int answareId
    );

    @FormUrlEncoded
    @POST("get_city")
    Call<List<Province>> getCities(
            @Field("mikhay") String authKey
    );

    @FormUrlEncoded
    @POST("get_new_workshop")
    Call<Order> getNewWorkshop(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("workshop_id") String workshopId
    );

    @FormUrlEncoded
    @POST("get_question")
    Call<PollResult> getQuestion(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId
    );

    /**
     * Returns a plain List of Filter for one doctor and free_type.
     */
    @FormUrlEncoded
    @POST("get_open_time_money")
    Call<List<Filter>> getOpenTimeMoney(
            @Field("mikhay") String authKey,
            @Field("doctor_id") String doctorId,
            @Field("free_type") String freeType
    );

    /**
     * Pages are filtered by both action and category. The result is a CategorizedPage rather than
     * an ItemPage.
     */
    @FormUrlEncoded
    @POST("give_products")
    Call<CategorizedPage> giveProducts(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("action") String action,
            @Field("page") int page,
            @Field("category") String category
    );

    /**
     * Here id comes before user_id in the form.
     */
    @FormUrlEncoded
    @POST("end_turn")
    Call<Order> endTurn(
            @Field("mikhay") String authKey,
            @Field("id") String id,
            @Field("user_id") String userId,
            @Field("description") String description
    );

    /**
     * TicketListUpdater consumes this reply through getList and getPages.
     */
    @FormUrlEncoded
    @POST("give_ticket")
    Call<TopicPage> giveTicket(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("page") int page
    );

    @FormUrlEncoded
    @POST("doctor_info")
    Call<DoctorRegistration> getDoctorInfo(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("multimedia")
    Call<BannerPage> getMultimedia(
            @Field("mikhay") String authKey,
            @Field("page") int page
    );

    /**
     * Sends page where saveDoctorAction sends doctor_id, and expects an ItemPage from the same
     * doctor_save path.
     */
    @FormUrlEncoded
    @POST("doctor_save")
    Call<ItemPage> saveDoctorActionPaged(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("action") String action,
            @Field("free_type") String freeType,
            @Field("page") int page
    );

    /**
     * Fields go in the order action, phone, mikhay, otp. This is the only method where mikhay is
     * not the first form field.
     */
    @FormUrlEncoded
    @POST("phone_otp")
    Call<Order> phoneOtp(
            @Field("action") String action,
            @Field("phone") String phone,
            @Field("mikhay") String authKey,
            @Field("otp") String otp
    );

    /**
     * This is the widest form, with 20 parameters. It takes every doctorEdit field except user_id,
     * adds action and phone near the front, and adds number_nezam, honors and super_vision at the
     * end.
     */
    @FormUrlEncoded
    @POST("register")
    Call<Order> register(
            @Field("mikhay") String authKey,
            @Field("action") String action,
            @Field("phone") String phone,
            @Field("full_name") String fullName,
            @Field("natural_code") String naturalCode,
            @Field("city") int city,
            @Field("education") int education,
            @Field("gender") String gender,
            @Field("photo") String photo,
            @Field("rezome_photo") String rezomePhoto,
            @Field("education_cv") String educationCv,
            @Field("natural_photo") String naturalPhoto,
            @Field("shaba") String shaba,
            @Field("whatsapp_phone") String whatsappPhone,
            @Field("expert") String expert,
            @Field("address") String address,
            @Field("collage") String collage,
            @Field("number_nezam") String numberNezam,
            @Field("honors") String honors,
            @Field("super_vision") String superVision
    );

    /**
     * Pages of comments keyed only by doctor_id, with no user_id.
     */
    @FormUrlEncoded
    @POST("get_doctor_comment")
    Call<CommentPage> getDoctorComments(
            @Field("mikhay") String authKey,
            @Field("doctor_id") String doctorId,
            @Field("page") int page
    );

    @FormUrlEncoded
    @POST("add_ticket")
    Call<Order> addTicket(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("title") String title,
            @Field("description") String description
    );

    @FormUrlEncoded
    @POST("norm_info")
    Call<DoctorRegistration> getNormInfo(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId
    );

    /**
     * Returns the HomeResponse for the user in a single call, with no paging.
     */
    @FormUrlEncoded
    @POST("main_page")
    Call<HomeResponse> getMainPage(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("get_wallet_page")
    Call<WalletItemPage> getWalletPage(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("page") int page
    );

    /**
     * getNewTurns and checkNewTurns send identical fields, with day and time as Strings, so the
     * two signatures should stay in step.
     */
    @FormUrlEncoded
    @POST("get_new_turns")
    Call<Order> getNewTurns(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("doctor_id") String doctorId,
            @Field("day") String day,
            @Field("time") String time,
            @Field("free_type") String freeType,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("edit_turns_free")
    Call<Order> editTurnsFree(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("saturday") String saturday,
            @Field("sunday") String sunday,
            @Field("monday") String monday,
            @Field("tuesday") String tuesday,
            @Field("wednesday") String wednesday,
            @Field("thursday") String thursday,
            @Field("friday") String friday
    );

    /**
     * Searches by name and type among results tied to doctor_id, paged into an ItemPage.
     */
    @FormUrlEncoded
    @POST("get_referer_doctor")
    Call<ItemPage> getRefererDoctor(
            @Field("mikhay") String authKey,
            @Field("doctor_id") String doctorId,
            @Field("type") String type,
            @Field("name") String name,
            @Field("page") int page
    );

    @FormUrlEncoded
    @POST("get_turns_free")
    Call<WeekSchedule> getTurnsFree(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("check_new_turns")
    Call<Order> checkNewTurns(
            @Field("mikhay") String authKey,
            @Field("user_id") String userId,
            @Field("doctor_id") String doctorId,
            @Field("day") String day,
            @Field("time") String time,
            @Field("free_type") String freeType,
            @Field("type") String type
    );
}
