/*
 * Builds a registration request whose form carries the mobile number, a fixed account channel code
 * and the RSA-encrypted password, and parses the JSON reply into a RegisterStepResult with Gson.
 * encrypt decodes the Base64 public key from UrlConfig, encrypts the password's UTF-8 bytes with
 * RSA/ECB/PKCS1Padding, and returns the ciphertext as Base64 text.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.RegisterStepResult;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 注册请求
 */
public final class EncryptedRegisterRequest extends ApiRequest {

    /**
     * 电话号码
     */
    private String mobileNum;

    /**
     * 密码
     */
    private String password;

    /**
     * 注册请求
     * 
     * @param context
     * @param mobileNum
     * @param password
     */
    public EncryptedRegisterRequest(Context context, String mobileNum,
            String password) {
        super(context);
        this.mobileNum = mobileNum;
        this.password = password;
    }

    @Override
    protected Object parseResponse(String response) {
        // Gson returns null for an empty body and throws JsonSyntaxException for malformed JSON.
        return new Gson().fromJson(response,
                RegisterStepResult.class);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.registerUrl;
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("mobileNum", mobileNum));
        list.add(new BasicNameValuePair("accountCreatedChannel", "208000202008"));
        // If encryption throws, the exception is only printed, and the list is returned with
        // mobileNum and the channel code but no password pair.
        try {
            String encrptPassword = encrypt(password);
            list.add(new BasicNameValuePair("password", encrptPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 使用公钥RSA加密,再将加密结果编码为字符串
     * 
     * @param clearText 待加密的原始数据
     * @return 加密过的数据
     * @throws Exception
     */
    private static String encrypt(String clearText) throws Exception {
        new com.mivaro.codec.binary.encoder.impl.BinaryEncoder();

        byte[] clearByte = clearText.getBytes("UTF-8");

        byte[] utf8 = new String(clearByte, "UTF-8").getBytes("UTF-8");

        // 得到公钥
        byte[] buffer = com.mivaro.org.Base64Codec.decode(UrlConfig.publicKey);

        // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, or generatePublic
        // throws InvalidKeySpecException.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // PKCS#1 v1.5 padding limits the input to the key length in bytes minus 11, for example
        // 245 bytes with a 2048-bit key. Longer input makes doFinal throw. The padding is
        // randomized, so the same password encrypts to different text on each call.
        byte[] debyte = cipher.doFinal(utf8);

        return com.mivaro.org.TextEncoder.toText(com.mivaro.org.Base64Codec.encode(debyte));
    }

}
