/*
 * Holds the reply to an OTP request as Gson decodes it: status, message, otp_sent, mobile and
 * pass, plus a nested SmsResponse. There are no setters, so only Gson's reflection assigns the
 * fields, and each getter returns the decoded value or null.
 */
package com.norvotia.dehli_satta.Model.OTPMODEL;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtpModel {
    private String status;
    private String message;
    private String otp_sent;
    private String mobile;
    private String pass;
    @SerializedName("sms_response")
    private SmsResponse smsResponse;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOtp_sent() {
        return otp_sent;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPass() {
        return pass;
    }

    public SmsResponse getSmsResponse() {
        return smsResponse;
    }

    public static class SmsResponse {
        /**
         * return is a Java keyword, so the key is mapped onto isReturn. As a primitive boolean, it
         * reads false when the key is missing.
         */
        @SerializedName("return")
        private boolean isReturn;
        private String request_id;
        /**
         * Null when the key is absent, so callers must check before iterating.
         */
        private List<String> message;

        public boolean isReturn() {
            return isReturn;
        }

        public String getRequest_id() {
            return request_id;
        }

        public List<String> getMessage() {
            return message;
        }
    }
}
