/*
 * Holds registration input: name, email, password and newsletter flag. The four-argument
 * constructor stores the password in encoded form.
 */
package com.syrira.apps.data.models.v4;

import unnamed.AppUtils;

public class Register {

  public String name;
  public String email;
  public String password;
  public int subscribeNewsletter;

  /**
   * Leaves every field null or 0. Register$$Parcelable.read uses it before assigning the fields.
   */
  public Register() {
  }

  public String getEmail() {
    return this.email;
  }

  public String getName() {
    return this.name;
  }

  public String getPassword() {
    return this.password;
  }

  public int getSubscribeNewsletter() {
    return this.subscribeNewsletter;
  }


  public Register(String name, String email, String password, int subscribeNewsletter) {
    this.name = name;
    this.email = email;
    // The stored password is the result of AppUtils.base64Encode, not the raw argument, so
    // getPassword returns the encoded form.
    this.password = AppUtils.base64Encode(password);
    this.subscribeNewsletter = subscribeNewsletter;
  }
}
