/*
 * String helpers that combine Base64 with a reversible byte shuffle, produce MD5 hex digests, and
 * swap semicolons with the U+2295 character.
 */
package com.zalviria.networklib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtil {

  /**
   * Base64-encodes the input first, then jumbles the encoded text.
   */
  public static final String Encrypt(String sInputMsg) {
    return jumbleString(NetworkUtil.encodeBase64String(sInputMsg));
  }

  /**
   * Base64-decodes the input first, then unjumbles the decoded text.
   */
  public static final String Decrypt(String sInputMsg) {
    return unJumbleString(NetworkUtil.decodeBase64ToString(sInputMsg));
  }

  /**
   * Adds 1 to every byte at an even index, leaves the odd ones, then reverses the text. For
   * example, "abc" becomes bytes b, b, d, so "bbd", and reversing gives "dbb".
   */
  public static final String jumbleString(String sInputString) {
    int inputStringLength = sInputString.length();
    byte[] inputStringBytes = sInputString.getBytes();
    int jumbleCount = 1;
    byte[] jumbledDataBytes = new byte[inputStringLength];
    for (int i = 0; i < inputStringLength; i++) {
      jumbledDataBytes[i] = (byte) (inputStringBytes[i] + jumbleCount
          % 2);
      jumbleCount++;
    }
    String jumbledDataString = new String(jumbledDataBytes);
    StringBuilder jumbledDataStringBuilder = new StringBuilder(
        jumbledDataString);
    return jumbledDataStringBuilder.reverse().toString();
  }

  /**
   * Reverses first so each byte returns to its original index, then subtracts 1 at even indices.
   * For example, "dbb" reverses to "bbd" and comes back as "abc", which undoes jumbleString.
   */
  public static final String unJumbleString(String sInputString) {
    StringBuilder jumbledDataStringBuilder = new StringBuilder(sInputString);
    String jumbledDataString = jumbledDataStringBuilder.reverse().toString();
    int jumbledStringLength = jumbledDataString.length();
    byte[] jumbledDataStringBytes = jumbledDataString.getBytes();
    int jumbleCount = 1;
    byte[] unJumbledDataBytes = new byte[jumbledStringLength];
    for (int i = 0; i < jumbledStringLength; i++) {
      unJumbledDataBytes[i] = (byte) (jumbledDataStringBytes[i] - jumbleCount
          % 2);
      jumbleCount++;
    }
    return new String(unJumbledDataBytes);
  }

  /**
   * Returns the 32-character lowercase hex MD5 of the input's default-charset bytes, or "" if MD5
   * is unavailable.
   */
  public static final String md5(final String s) {
    try {
      // Create MD5 Hash
      MessageDigest digest = MessageDigest
          .getInstance("MD5");
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      // Create Hex String
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < messageDigest.length; i++) {
        String h = Integer.toHexString(0xFF & messageDigest[i]);
        // Integer.toHexString drops the leading zero. Padding turns a byte 0x0A into "0a" rather
        // than "a" and keeps every byte at two characters.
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

  /**
   * Turns each ';' into U+2295, and StrDeReplace reverses it. NetworkUtil.strReplace and
   * strDereplace use the same names for the opposite directions.
   */
  public static final String StrReplace(String str) {
    String strReturn = str.replace(";", "\u2295");
    return strReturn;
  }

  public static final String StrDeReplace(String str) {
    String strReturn = str.replace("\u2295", ";");
    return strReturn;
  }


}
