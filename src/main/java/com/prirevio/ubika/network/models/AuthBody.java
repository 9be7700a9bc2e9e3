/*
 * Request body for the authentication calls, with one constructor per combination of fields a call
 * sends. Each constructor fills only its own subset of fields, so every field it does not take
 * stays null, or 0 for activationStatus. The getters only read back what a constructor set, and
 * nothing changes the object after it is built. Most parameters are consecutive Strings, so the
 * compiler picks an overload by argument count and by where a List or int appears, never by
 * meaning.
 */
package com.prirevio.ubika.network.models;

import java.util.List;

public class AuthBody {

    private String autenticator;
    private String appId;
    private String identifier;
    private String password;
    private String token;
    private List<Atributes> atributes;

    /**
     * Assigned only by the seven-argument constructor; every other constructor leaves both null.
     */
    private String oldPassword;
    private String newPassword;

    /**
     * Assigned only by the constructor that takes an int; every other constructor leaves it 0.
     */
    private int activationStatus;

    public AuthBody(String autenticator, String appId, String identifier) {
        this.autenticator = autenticator;
        this.appId = appId;
        this.identifier = identifier;
    }

    /**
     * Sets password and leaves oldPassword and newPassword null. Passing the old and new passwords
     * here instead compiles silently, because every position before the list is a String.
     */
    public AuthBody(String autenticator, String appId, String identifier, String password, String token, List<Atributes> atributes) {
        this.autenticator = autenticator;
        this.appId = appId;
        this.identifier = identifier;
        this.password = password;
        this.token = token;
        this.atributes = atributes;
    }

    /**
     * Carries oldPassword and newPassword in place of password, so password stays null. It is
     * chosen over the constructor above only because it takes one more String before the list.
     */
    public AuthBody(String autenticator, String appId, String identifier, String oldPassword, String newPassword, String token, List<Atributes> atributos) {
        this.autenticator = autenticator;
        this.appId = appId;
        this.identifier = identifier;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.token = token;
        this.atributes = atributos;
    }

    /**
     * The compiler tells this apart from the next constructor by the trailing List. Four Strings
     * plus a list land here with password null, while five Strings land at the constructor below
     * with atributes null.
     */
    public AuthBody(String autenticator, String appId, String identifier, String token, List<Atributes> atributes) {
        this.autenticator = autenticator;
        this.appId = appId;
        this.identifier = identifier;
        this.token = token;
        this.atributes = atributes;
    }

    public AuthBody(String autenticator, String appId, String identifier, String password, String token) {
        this.autenticator = autenticator;
        this.appId = appId;
        this.identifier = identifier;
        this.password = password;
        this.token = token;
    }

    /**
     * The only constructor that sets activationStatus; password and both password-change fields
     * stay null.
     */
    public AuthBody(String autenticator, String appId, String identifier, String token, int activationStatus, List<Atributes> atributos) {
        this.autenticator = autenticator;
        this.appId = appId;
        this.identifier = identifier;
        this.token = token;
        this.activationStatus = activationStatus;
        this.atributes = atributos;
    }

    public String getAutenticator() {
        return autenticator;
    }

    public String getAppId() {
        return appId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public List<Atributes> getAtributes() {
        return atributes;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
