/*
 * Holds basic user fields and is Serializable; email starts as an empty string while the other
 * fields start as null or 0.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.List;

public class UserModel implements Serializable {
    public String userId;
    public String firstName;
    public String lastName;
    public int gender;
    public String email = "";
    public List<Integer> groupId;

    public UserModel() {
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public List<Integer> getGroupId() {
        return groupId;
    }

    /**
     * Returns firstName only; lastName is never combined in here.
     */
    public String getName() {
        return firstName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The email, gender and name setters return this for chaining, while setGroupId returns void
     * and so ends a chain.
     */
    public UserModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public UserModel setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public UserModel setName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public void setGroupId(List<Integer> groupId) {
        this.groupId = groupId;
    }
}
