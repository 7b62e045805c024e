/*
 * Keeps the user's session data in one injected SharedPreferences: token, user id, email, push
 * token, device id, and the customer and commerce objects serialized to JSON with Gson. Each
 * setter writes through edit().apply(), so the new value is visible at once while the disk write
 * finishes in the background. String getters return an empty string for a missing key, not null,
 * and getCustomer reuses getId when the stored customer cannot be parsed.
 */
package com.ixberio.klikinapp.utils;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

import java.util.UUID;

import javax.inject.Inject;

public class CredentialsPreference {

  private static final String KEY_TOKEN = "token";

  private static final String KEY_ID = "userId";

  private static final String KEY_EMAIL = "email";

  private static final String KEY_CUSTOMER = "customer";

  private static final String KEY_DEVICE_ID = "device";

  private static final String KEY_COMMERCE = "commerce";

  private static final String KEY_PUSH_TOKEN = "push";

  private static final String DEFAULT_VALUE = "";

  private final SharedPreferences preferences;

  @Inject
  public CredentialsPreference(@NonNull SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Nullable
  public String getToken() {
    return preferences.getString(KEY_TOKEN, DEFAULT_VALUE);
  }

  /**
   * Passing null removes the key, after which getToken returns the empty default.
   */
  public void setToken(@Nullable String token) {
    preferences.edit().putString(KEY_TOKEN, token).apply();
  }

  @Nullable
  public String getId() {
    return preferences.getString(KEY_ID, DEFAULT_VALUE);
  }

  public void setId(@Nullable String id) {
    preferences.edit().putString(KEY_ID, id).apply();
  }

  @Nullable
  public CustomerDTO getCustomer() {
    CustomerDTO customer;
    try {
      Gson gson = new Gson();
      customer = gson.fromJson(preferences.getString(KEY_CUSTOMER, DEFAULT_VALUE), CustomerDTO.class);
    } catch (Exception e) {
      e.printStackTrace();
      customer = new CustomerDTO();
      customer.setUserId(getId());
    }
    return customer;
  }

  public void setCustomer(CustomerDTO customer) {
    preferences.edit().putString(KEY_CUSTOMER, new Gson().toJson(customer)).apply();
  }

  public String getEmail() {
    return preferences.getString(KEY_EMAIL, DEFAULT_VALUE);
  }

  public void setEmail(String email) {
    preferences.edit().putString(KEY_EMAIL, email).apply();
  }

  public void setDeviceId(String id) {
    preferences.edit().putString(KEY_DEVICE_ID, id).apply();
  }

  /**
   * The id is created lazily: with nothing stored, a random UUID is generated and saved, and later
   * calls return it until setDeviceId replaces it; storing an empty string forces a new UUID on
   * the next call.
   */
  public String getDeviceId() {
    String deviceId = preferences.getString(KEY_DEVICE_ID, DEFAULT_VALUE);
    if (deviceId.equals(DEFAULT_VALUE)) {
      deviceId = UUID.randomUUID().toString();
      setDeviceId(deviceId);
    }
    return deviceId;
  }

  public String getPushToken() {
    return preferences.getString(KEY_PUSH_TOKEN, DEFAULT_VALUE);
  }

  public void setPushToken(String pushToken) {
    preferences.edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
  }

  @Nullable
  public CommerceDTO getCommerce() {
    CommerceDTO commerce;
    try {
      Gson gson = new Gson();
      commerce = gson.fromJson(preferences.getString(KEY_COMMERCE, DEFAULT_VALUE),
          CommerceDTO.class);
    } catch (Exception e) {
      // Unparseable JSON yields a blank CommerceDTO instead of an exception.
      e.printStackTrace();
      commerce = new CommerceDTO();
    }
    return commerce;
  }

  public void setCommerce(CommerceDTO commerce) {
    SharedPreferences.Editor editor = preferences.edit();
    // Removing first lets a null commerce clear the stored one; SharedPreferences applies removals
    // before puts in the same editor, so a non-null value still ends up stored.
    editor.remove(KEY_COMMERCE);
    if (commerce != null) {
      editor.putString(KEY_COMMERCE, new Gson().toJson(commerce));
    }
    editor.apply();
  }
}
