/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.edu.eduapp.xmpp.util;

import com.edu.eduapp.xmpp.Reporter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	 public static String toMD5(String info) {

	        StringBuilder sb = new StringBuilder();
	        try {
	            MessageDigest md = MessageDigest.getInstance("MD5");
	            md.update(info.getBytes());
	            for (byte b : md.digest()) {
	                int value = b;
	                // Java bytes are signed, so adding 256 maps -1 to 255; values below 16 get a
	                // leading zero so each byte yields exactly two hex digits.
	                if (value < 0) {value += 256;}
	                if (value < 16) {sb.append("0");}
	                sb.append(Integer.toHexString(value));
	            }
	        } catch (NoSuchAlgorithmException e) {
	            Reporter.unreachable(e);
	            throw new RuntimeException(e);
	        }

	        return sb.toString();

	    }
}
