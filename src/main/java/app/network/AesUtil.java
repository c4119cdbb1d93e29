/*
 * Encrypts a request's parameters and wraps them in a one-field JSON body. encrypt does the work;
 * encode and toRequestBody are other names that return the same result.
 */
package app.network;

import app.common.core.network.RequestBodyHelper;
import app.data.ShopUtils;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.RequestBody;

/**
 * Encrypted request bodies: {"data":"<hex iv>:<hex cipher>"}, AES/CBC/PKCS5 of the params' JSON
 * with a fresh IV and the key AppSession.decryptResponse uses for answers.
 */
public class AesUtil {
    public static RequestBody encrypt(JsonObject params) throws Exception {
        byte[] iv = new byte[16];
        // A new random IV is made on every call, so equal params give different bodies; the IV
        // travels in the clear, before the colon.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // getBytes uses the platform charset, and the resulting byte length decides the AES key
        // size.
        SecretKeySpec keySpec = new SecretKeySpec("YOUR_AES256_KEY_PLACEHOLDER_0000".getBytes(), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        // PKCS5 always pads to the next whole block. Example: 10 bytes of JSON become 16 and 16
        // bytes become 32, so the cipher hex is 32 or 64 characters, while the IV hex is always
        // 32.
        byte[] encrypted = cipher.doFinal(params.toString().getBytes("UTF-8"));
        JsonObject body = new JsonObject();
        body.addProperty("data", ShopUtils.bytesToHex(iv) + ":" + ShopUtils.bytesToHex(encrypted));
        return RequestBodyHelper.toRequestBody(body);
    }

    public static RequestBody encode(JsonObject params) throws Exception {
        return encrypt(params);
    }

    public static RequestBody toRequestBody(JsonObject params) throws Exception {
        return encrypt(params);
    }
}
