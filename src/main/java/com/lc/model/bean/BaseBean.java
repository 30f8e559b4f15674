/*
 * Holds the success flag and message common to server replies; ReportActivity shows getMessage in
 * a toast after success.
 */
package com.lc.model.bean;

public class BaseBean {

    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
