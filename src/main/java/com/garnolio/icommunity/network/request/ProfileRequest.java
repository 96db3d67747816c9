/*
 * Carries profile edits as a plain bean with one getter and one setter per field, each field
 * starting as null. The same type is the body of the profile update, personal-info, about,
 * contacts and password calls in ApiService. Implementing Serializable lets a screen pass an
 * instance through an Intent or a Bundle.
 */
package com.garnolio.icommunity.network.request;

import java.io.Serializable;

/**
 * What the profile screens send: the fields of the user's profile that they change, and for a
 * password change the old and the new password.
 */
public class ProfileRequest implements Serializable {

    private String mobile;
    private String email;
    private String about;
    private String language;
    /**
     * Kept as a String, so no date format is enforced here; the server receives whatever text the
     * caller sets.
     */
    private String dateOfBirth;
    private String oldPassword;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
