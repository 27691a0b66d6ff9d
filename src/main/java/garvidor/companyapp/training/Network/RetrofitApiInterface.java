/*
 * Server endpoints that NetModule turns into a Retrofit proxy. Each method names one POST path
 * relative to the base URL and sends its parameters as form fields under the names given in
 * @Field. Every method returns an Observable of the raw Response rather than the body, so
 * RequestPresenter can read the status code itself. The Observable sends nothing until it is
 * subscribed, then emits one Response.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Peyment_cafebazar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Wallet_Product;

/**
 * The app's server. Every call is a form POST; the last field is the app's version. An unknown
 * api_token gets 401; an empty one is a guest.
 */
public interface RetrofitApiInterface {

    /**
     * Takes only the token, user uuid and version, and answers Ser_SortConfigs; it is a read with
     * no other input, like configs and first_page.
     */
    @FormUrlEncoded
    @POST("sort_configs")
    Observable<Response<Ser_SortConfigs>> sort_configs(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("version") int version);

    /**
     * Same three fields as sort_configs, but the answer is parsed into Ser_Configs.
     */
    @FormUrlEncoded
    @POST("configs")
    Observable<Response<Ser_Configs>> configs(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("version") int version);

    /**
     * Same three fields again, answered with Ser_First_Page.
     */
    @FormUrlEncoded
    @POST("first_page")
    Observable<Response<Ser_First_Page>> first_page(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("version") int version);

    /**
     * The only call without api_token or uuid, so it can run before a session exists; the mobile
     * number and device id are its only inputs.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Response<Ser_Login>> login(@Field("mobile") String mobile, @Field("device_id") String device_id, @Field("version") int version);

    /**
     * Completes a profile: besides name, family and national code it sends a referral code, an
     * email and userid_active, with foreign_nationality and gender sent as int flags.
     */
    @FormUrlEncoded
    @POST("update")
    Observable<Response<Ser_User_Update>> update(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("name") String name, @Field("family") String family, @Field("national_code") String national_code, @Field("foreign_nationality") int foreign_nationality, @Field("reagent_code") String reagent_code, @Field("gender") int gender, @Field("email") String email, @Field("userid_active") int useridActive, @Field("version") int version);

    /**
     * Answers the same Ser_User_Update type as update, but carries role_id and sends no referral
     * code or email.
     */
    @FormUrlEncoded
    @POST("edit")
    Observable<Response<Ser_User_Update>> edit(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("name") String name, @Field("family") String family, @Field("national_code") String national_code, @Field("foreign_nationality") int foreign_nationality, @Field("gender") int gender, @Field("role_id") int role_id, @Field("version") int version);

    /**
     * Besides the session fields it sends device_id, mac and device_type, which
     * RequestPresenter.Logout fills from its platform argument.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_id") String device_id, @Field("mac") String mac, @Field("device_type") int device_type, @Field("version") int version);

    /**
     * Pages through files: course_id and group_id select them, lang is sent as text and page is
     * the page number.
     */
    @FormUrlEncoded
    @POST("get_allfile")
    Observable<Response<Ser_all_file>> get_allfile(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("lang") String lang, @Field("course_id") int course_id, @Field("group_id") int group_id, @Field("page") int page, @Field("version") int version);

    /**
     * Lists the children of parent_uuid page by page. menu_list, trains, product, my_products and
     * learn_list all answer Ser_AllTrainsProducts_Model, so one model parses all five.
     */
    @FormUrlEncoded
    @POST("menu_list")
    Observable<Response<Ser_AllTrainsProducts_Model>> menu_list(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("parent_uuid") String parent_uuid, @Field("page") int page, @Field("version") int version);

    /**
     * Takes only the session fields and answers Ser_Category.
     */
    @FormUrlEncoded
    @POST("categories")
    Observable<Response<Ser_Category>> categories(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("version") int version);

    /**
     * Filters by category_uuid and by a search text.
     */
    @FormUrlEncoded
    @POST("trains")
    Observable<Response<Ser_AllTrainsProducts_Model>> trains(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("category_uuid") String category_uuid, @Field("search") String search, @Field("version") int version);

    /**
     * Fetches one product by product_uuid.
     */
    @FormUrlEncoded
    @POST("product")
    Observable<Response<Ser_AllTrainsProducts_Model>> product(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("version") int version);

    /**
     * Sends only the session fields.
     */
    @FormUrlEncoded
    @POST("my_products")
    Observable<Response<Ser_AllTrainsProducts_Model>> my_products(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("version") int version);

    /**
     * Keyed by parent_uuid like menu_list, but sends no page field.
     */
    @FormUrlEncoded
    @POST("learn_list")
    Observable<Response<Ser_AllTrainsProducts_Model>> learn_list(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("parent_uuid") String parent_uuid, @Field("version") int version);

    /**
     * Sends product_uuid with a mobile number and country. type is an int here, while pay_wallet
     * sends type_param as a string.
     */
    @FormUrlEncoded
    @POST("prepare_gift")
    Observable<Response<Ser_Submit_Payment>> prepare_gift(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("type") int type, @Field("mobile") String mobile, @Field("country") String country, @Field("version") int version);

    /**
     * Pays for product_uuid with a coupon sent as text.
     */
    @FormUrlEncoded
    @POST("pay_wallet")
    Observable<Response<Ser_Submit_Payment>> pay_wallet(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("type_param") String type_param, @Field("mobile") String mobile, @Field("country") String country, @Field("coupon") String coupon, @Field("version") int version);

    /**
     * price goes as a string and income as an int, and the coupon is sent twice: as text in coupon
     * and as a number in coupon_id.
     */
    @FormUrlEncoded
    @POST("submit_payment_online")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("bank_id") String bank_id, @Field("product_uuid") String product_uuid, @Field("price") String price, @Field("income") int income, @Field("back_url") String back_url, @Field("mobile") String mobile, @Field("coupon") String coupon, @Field("coupon_id") int coupon_id, @Field("version") int version);

    /**
     * Sends both page and page_size, unlike the other paged calls, which send only page.
     */
    @FormUrlEncoded
    @POST("history_wallet")
    Observable<Response<Ser_History_Wallet>> history_wallet(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page, @Field("page_size") int page_size, @Field("version") int version);

    /**
     * kind_personnel is an int here but a string in charge_wallet_cafebazaar.
     */
    @FormUrlEncoded
    @POST("wallet_product")
    Observable<Response<Ser_Wallet_Product>> walletProduct(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("kind_personnel") int kind_personnel, @Field("version") int version);

    /**
     * Identifies a purchase by purchase_token and sku. price_id is the only long field, and the
     * coupon goes both as text and as coupon_id.
     */
    @FormUrlEncoded
    @POST("charge_wallet_cafebazaar")
    Observable<Response<Ser_Peyment_cafebazar>> charge_wallet_cafebazaar(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("kind_personnel") String kind_personnel, @Field("purchase_token") String purchase_token, @Field("sku") String sku, @Field("phone") String phone, @Field("price_id") long price_id, @Field("coupon") String coupon, @Field("coupon_id") int coupon_id, @Field("version") int version);

    /**
     * Sends a message with an int type and answers Ser_Status_Change, the same type as logout.
     */
    @FormUrlEncoded
    @POST("send_message")
    Observable<Response<Ser_Status_Change>> send_message(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("type") int type, @Field("text") String text, @Field("version") int version);
}
