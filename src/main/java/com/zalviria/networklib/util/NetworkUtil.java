/*
 * Static helpers used by the network layer. They cover Base64 for text and JPEG bitmaps, a
 * configurable server URL kept in default shared preferences, lenient JSON and number lookups that
 * return a caller-supplied default instead of throwing, a device identifier, MD5, connectivity
 * checks and small string rewrites. Most helpers catch their own exceptions and fall back to null,
 * a default or false. The exceptions are the string rewrites, which need non-null input.
 */
package com.zalviria.networklib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {

  public static String encodeBase64String(String str) {
    // Uses the platform default charset to get the bytes, so the same text can encode differently
    // on a device with another default.
    return encodeBase64(str.getBytes());
  }

  /**
   * base64 decoder
   * @param str
   * @return decoded string
   */
  public static String decodeBase64ToString(String str) {
    return new String(decodeBase64(str));
  }

  /**
   * base64 encoder for a JPEG-compressed bitmap
   * @param convertImage
   * @return encoded image
   */

  public static String encodeImageTobase64(Bitmap convertImage) {

    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // Quality 70 on the 0–100 JPEG scale, so the encoded image is lossy.
    convertImage.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
    byte[] imageBytes = byteArrayOutputStream.toByteArray();

    String encodedImage = android.util.Base64.encodeToString(imageBytes, android.util.Base64.DEFAULT);

    Log.e("LOOK", encodedImage);
    return encodedImage;
  }

  /**
   * Uses commons-codec, which produces one unbroken line. That differs from encodeImageTobase64,
   * whose Android DEFAULT flag inserts line breaks. Returns null both for null input and when
   * encoding throws.
   */
  public static String encodeBase64(byte[] encodedData) {
    String encodedString = null;

    if (encodedData == null) {
      return null;
    }

    try {
      encodedString = new String(Base64.encodeBase64(encodedData));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return encodedString;
  }

  public static Bitmap decodeImageBase64(String decodeString) {

    byte[] decodedString = android.util.Base64.decode(decodeString, android.util.Base64.DEFAULT);
    // BitmapFactory returns null when the bytes are not a decodable image. Malformed Base64 makes
    // Android's decode throw IllegalArgumentException before this point.
    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

    return decodedByte;
  }

  /**
   * base64 decoder
   * @param encodedData
   * @return byte[]
   */
  public static byte[] decodeBase64(String encodedData) {
    // Stays null if decoding throws, so callers must handle a null result as well as null input.
    byte[] decodedByte = null;

    if (encodedData == null) {
      return null;
    }

    try {
      decodedByte = Base64.decodeBase64(encodedData.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return decodedByte;
  }

  /**
   * Decodes the bytes as UTF-8. On any failure, null data included, it returns rawTxt instead.
   */
  public static String getString(byte[] data, String rawTxt) {
    try {

      return new String(data, "UTF-8");

    } catch (Exception e) {
      return rawTxt;
    }
  }

  public static boolean isValidString(String str) {
    // Returns false for null, "" and whitespace-only text such as "  ".
    return str != null && str.trim().length() > 0;
  }

  private static final String SERVER_PATH = "https://portal.example/im";

  /** The server URL saved with saveServerUrl, else the built-in one. */
  public static String getServerUrl(Context context) {
    // Returns the value stored under the preference key written by saveServerUrl, or SERVER_PATH
    // when nothing is stored.
    return PreferenceManager.getDefaultSharedPreferences(context).getString("XXXX_URL", SERVER_PATH);

  }

  /**
   * Save server url
   * @param context
   * @param serverUrl
   */
  public static void saveServerUrl(Context context, String serverUrl) {
    // Blank or null URLs are ignored, so the stored value, or the built-in one, stays in effect.
    if (NetworkUtil.isValidString(serverUrl)) {
      // commit writes synchronously before returning, so a following getServerUrl sees the new
      // value.
      PreferenceManager.getDefaultSharedPreferences(context).edit().putString("XXXX_URL", serverUrl)
          .commit();
    }
  }

  /**
   * Parses the text as a JSON object only. Array text such as "[1]", malformed text and null all
   * give def.
   */
  public static Object getObject(String jText, Object def) {
    try {
      if (jText != null) {
        return new JSONObject(jText);

      } else {
        return def;
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return def;
    }
  }

  public static Object getObjectFromArray(JSONArray jsonA, int pos, Object def) {
    try {

      // org.json throws JSONException for an index out of range, so pos = -1 or pos >= length
      // gives def.
      return jsonA.get(pos);

    } catch (JSONException e) {
      e.printStackTrace();
      return def;
    }
  }

  /** The value under key, typed as the default is; def when the key is absent. */
  @SuppressWarnings("unchecked")
  public static <T> T getObject(JSONObject jsonObj, String key, T def) {
    // The cast is unchecked under erasure. A value of another type is not caught here and fails
    // with ClassCastException where the caller assigns the result.
    try {
      if (jsonObj.has(key)) {
        return (T) jsonObj.get(key);
      } else {
        return def;
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return def;
    }
  }

  public static int parseInt(String intString, int def) {
    try {
      // Empty text gives def. Null text, which throws NullPointerException, and text such as "12x"
      // are also caught and give def.
      return intString.length() > 0 ? Integer.parseInt(intString) : def;
    } catch (Exception e) {
      e.printStackTrace();
      return def;
    }
  }

  public static double parseDouble(String dString, double def) {
    try {
      return dString.length() > 0 ? Double.parseDouble(dString) : def;
    } catch (Exception e) {
      e.printStackTrace();
      return def;
    }
  }

  public static boolean parseBoolean(String boolean1, boolean b) {
    try {
      // Gives true only for "true" in any letter case. Any other text, null included, gives false.
      return Boolean.parseBoolean(boolean1);
    } catch (Exception e) {
      e.printStackTrace();
      return b;
    }

  }

  public static String deviceNo(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // Falls back to the current time in milliseconds as text, so each call on a device without a
    // readable ID returns a different value.
    String resultION = String.valueOf(String.valueOf(System.currentTimeMillis()));

    if (telephonyManager != null) {
      try {
        // Adopts the telephony device ID only when it is non-null and not blank. A missing
        // permission raises SecurityException, which is logged while the fallback is kept.
        if (telephonyManager.getDeviceId() != null && telephonyManager.getDeviceId().trim().length() != 0) {
          resultION = telephonyManager.getDeviceId();
        }
      } catch (SecurityException e) {
        Log.e("TelephonyManager", e.getMessage());
      }
    }

    return resultION;
  }

  /**
   * Same algorithm as EncryptionUtil.md5: lowercase hex, two characters per byte, "" if MD5 is
   * missing.
   */
  public static final String md5(final String s) {
    try {
      // Create MD5 Hash
      MessageDigest digest = java.security.MessageDigest
          .getInstance("MD5");
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      // Create Hex String
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < messageDigest.length; i++) {
        String h = Integer.toHexString(0xFF & messageDigest[i]);
        while (h.length() < 2)
          h = "0" + h;
        hexString.append(h);
      }
      return hexString.toString();

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }

  public static boolean isNetworkAvailable(Context context) {
    try {
      ConnectivityManager connectivity =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      if (info != null) {
        // Counts a network that is still connecting as available. Any exception, such as a missing
        // service, leads to false.
        if (info.isConnectedOrConnecting()) {
          return true;
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  public static String strReplace(String str) {
    // Turns each U+2295 back into ';'. The patterns contain no regex metacharacters, so replaceAll
    // acts literally here.
    String strReturn = str.replaceAll("\u2295", ";");
    return strReturn;
  }

  public static String strDereplace(String str) {
    String strReturn = str.replaceAll(";", "\u2295");
    return strReturn;
  }

  public static String strLocationReformat(String str) {
    // The pipe is escaped because '|' is a regex operator. For example, "A|B" becomes "A: B".
    String strReturn = str.replaceAll("\\|",": ");
    return strReturn;
  }

  public static String replaceWhiteSpace(String str) {
    // In the replacement, "\\+" is a backslash-escaped plus, so each space becomes a literal '+'.
    // For example, "a b" gives "a+b".
    String strReturn = str.replaceAll(" ","\\+");
    return strReturn;
  }

  public static String getCurrentYear() {
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    // The year in the device's default time zone and calendar, as text such as "2024".
    return year + "";
  }
}
