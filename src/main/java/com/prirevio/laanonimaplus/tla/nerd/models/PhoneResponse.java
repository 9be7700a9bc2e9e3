/*
 * Gson model of a phone verification reply: "result" at the top level and a "data" object with id,
 * number, message_id, message and status. getIsValid is true only when result is exactly "ok", so
 * a missing or other value counts as invalid. getData returns null when the reply has no data
 * object, so callers should check it first.
 */
package com.prirevio.laanonimaplus.tla.nerd.models;

import com.google.gson.annotations.SerializedName;

public class PhoneResponse {

    private static final String RESULT_OK = "ok";
    private static final String RESULT_ERROR = "error";

    @SerializedName("result")
    private String mResult;

    @SerializedName("data")
    private Data mData;


    public String getResult() {
        return mResult;
    }

    public boolean getIsValid() {

        return RESULT_OK.equals(mResult);
    }

    public Data getData() {
        return mData;
    }

    public class Data {

        @SerializedName("id")
        private String mId;

        @SerializedName("number")
        private String mNumber;

        @SerializedName("message_id")
        private String mMessageid;

        @SerializedName("message")
        private String mMessage;

        @SerializedName("status")
        private String mStatus;

        public Data() {
        }

        public String getId() {
            return mId;
        }

        public String getNumber() {
            return mNumber;
        }

        public String getMessageid() {
            return mMessageid;
        }

        public String getMessage() {
            return mMessage;
        }

        public String getStatus() {
            return mStatus;
        }
    }
}
