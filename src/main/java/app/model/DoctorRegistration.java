/*
 * Carries a doctor's registration data, with each field bound to an explicit JSON key through
 * Gson's SerializedName. Because of that binding, the Java field names, some prefixed m and some
 * not, can change without changing the wire format. Identity, education, location and payment
 * fields sit beside image fields, and several images appear twice: once under a base key and once
 * under a key ending in _string, each with its own getter. There is no setter or constructor, so
 * values come in only through deserialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DoctorRegistration {

    @SerializedName("full_name")
    private String mFullName;
    @SerializedName("gender")
    private String mGender;
    /**
     * City is held twice, as a numeric id that defaults to 0 when absent and as a display name
     * under city_name, and nothing here keeps the two in step.
     */
    @SerializedName("city")
    private int mCity;
    @SerializedName("city_name")
    private String mCityName;
    @SerializedName("address")
    private String address;
    @SerializedName("photo")
    private String mPhoto;
    @SerializedName("cat_id")
    private String mCatId;
    @SerializedName("collage")
    private String collage;
    @SerializedName("honors")
    private String honors;
    @SerializedName("super_vision")
    private String super_vision;
    @SerializedName("shaba")
    private String mShaba;
    @SerializedName("rezome_photo")
    private String mRezomePhoto;
    /**
     * Education follows the same id-plus-name pattern as city, and its int also defaults to 0 when
     * absent.
     */
    @SerializedName("education")
    private int mEducation;
    @SerializedName("education_name")
    private String mEducationName;
    @SerializedName("education_cv")
    private String mEducationCv;
    @SerializedName("natural_code")
    private String mNaturalCode;
    @SerializedName("natural_photo")
    private String mNaturalPhoto;
    @SerializedName("whatsapp_phone")
    private String mWhatsappPhone;
    @SerializedName("number_nezam")
    private String number_nezam;
    /**
     * The _string variants are separate fields, not derived from the base photo fields, so either
     * one may be set without the other.
     */
    @SerializedName("natural_photo_string")
    private String mNaturalPhotoString;
    @SerializedName("rezome_photo_string")
    private String mRezomePhotoString;
    @SerializedName("photo_string")
    private String mPhotoString;
    @SerializedName("education_cv_string")
    private String mEducationCvString;

    public String getAddress() {
        return address;
    }

    public String getCatId() {
        return mCatId;
    }

    public int getCity() {
        return mCity;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCollage() {
        return collage;
    }

    public int getEducation() {
        return mEducation;
    }

    public String getEducationCv() {
        return mEducationCv;
    }

    public String getEducationName() {
        return mEducationName;
    }

    public String getFullName() {
        return mFullName;
    }

    public String getGender() {
        return mGender;
    }

    public String getHonors() {
        return honors;
    }

    public String getNaturalCode() {
        return mNaturalCode;
    }

    public String getNaturalPhoto() {
        return mNaturalPhoto;
    }

    public String getNumberNezam() {
        return number_nezam;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public String getRezomePhoto() {
        return mRezomePhoto;
    }

    public String getShaba() {
        return mShaba;
    }

    public String getSuperVision() {
        return super_vision;
    }

    public String getWhatsappPhone() {
        return mWhatsappPhone;
    }

    public String getEducationCvString() {
        return mEducationCvString;
    }

    public String getNaturalPhotoString() {
        return mNaturalPhotoString;
    }

    public String getPhotoString() {
        return mPhotoString;
    }

    public String getRezomePhotoString() {
        return mRezomePhotoString;
    }
}
