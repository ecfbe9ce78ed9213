/*
 * Models an error reply: a status number, timestamp, error and message text, a code, an
 * ExtendedData block, and sent, otpResendSecondsInterval and email values. These top-level sent,
 * interval and email fields are separate from the same-named fields inside ExtendedData, and
 * setting one never changes the other. ErrorReturnBody$$Parcelable copies code, sent, interval and
 * email to and from a Parcel through these getters and setters.
 */
package com.syrira.apps.data.models.response;

import java.util.ArrayList;
import java.util.List;

import unnamed.GsonHelper;

public class ErrorReturnBody {

    public static final String ERROR_401_PASSWORD = "00";

    public int status;
    public String timestamp;
    public String error;
    public String message;
    public String code;
    public ExtendedData data;
    public int sent;
    public int otpResendSecondsInterval;
    public String email;

    public ErrorReturnBody() {
    }

    public String getCode() {
        return code;
    }

    public ExtendedData getData() {
        return data;
    }

    public String getEmail() {
        return email;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getOtpResendSecondsInterval() {
        return otpResendSecondsInterval;
    }

    public int getSent() {
        return sent;
    }

    public int getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtpResendSecondsInterval(int otpResendSecondsInterval) {
        this.otpResendSecondsInterval = otpResendSecondsInterval;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    /**
     * Returns whatever GsonHelper.toJson produces for this object, so the text follows that
     * helper's rules.
     */
    @Override
    public String toString() {
        return new GsonHelper().toJson(this);
    }

    /**
     * Non-static inner class: each ItemAccount keeps a reference to the ErrorReturnBody that
     * created it, and outside code must build it as body.new ItemAccount().
     */
    public class ItemAccount {
        public String email;
        public String image;
        public String name;

        /**
         * Starts every field as an empty string instead of null.
         */
        public ItemAccount() {
            this("","","");
        }

        public ItemAccount(String email, String image, String name) {
            this.email = email;
            this.image = image;
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Also a non-static inner class tied to an enclosing ErrorReturnBody; it holds a phone, a
     * time, its own sent, interval and email, and a list of ItemAccount entries.
     */
    public class ExtendedData {
        public String phone;
        public long time;
        public int sent;
        public int otpResendSecondsInterval;
        public String email;
        public List<ItemAccount> accounts;

        /**
         * Gives empty strings, zero numbers and a new empty ArrayList, so a default-built instance
         * returns an empty list from getAccounts, not null.
         */
        public ExtendedData() {
            this("",0,0,0,"",new ArrayList<>());
        }

        /**
         * Stores the accounts list by reference, so later changes to the caller's list show
         * through getAccounts.
         */
        public ExtendedData(String phone, long time, int sent, int otpResendSecondsInterval, String email, List<ItemAccount> accounts) {
            this.phone = phone;
            this.time = time;
            this.sent = sent;
            this.otpResendSecondsInterval = otpResendSecondsInterval;
            this.email = email;
            this.accounts = accounts;
        }

        public List<ItemAccount> getAccounts() {
            return accounts;
        }

        public String getEmail() {
            return email;
        }

        public int getOtpResendSecondsInterval() {
            return otpResendSecondsInterval;
        }

        public String getPhone() {
            return phone;
        }

        public int getSent() {
            return sent;
        }

        public long getTime() {
            return time;
        }

        public void setAccounts(List<ItemAccount> accounts) {
            this.accounts = accounts;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setOtpResendSecondsInterval(int otpResendSecondsInterval) {
            this.otpResendSecondsInterval = otpResendSecondsInterval;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSent(int sent) {
            this.sent = sent;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
