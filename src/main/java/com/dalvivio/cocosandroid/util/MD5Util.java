/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, and main prints one sample.
 * The bytes come from the platform default charset, so non-ASCII input can hash differently on
 * different platforms.
 */
package com.dalvivio.cocosandroid.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static void main(String[] args) {
        //调用加密方法
        System.out.println(md5("123456"));
    }

    public static String md5(String plainText) {
        byte[] secretBytes = null;
        try {
            //生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            //对字符串进行加密
            md.update(plainText.getBytes());
            //获得加密后的数据
            secretBytes = md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }

        //上面的加密结果是整数形式，下面把整数形式的加密结果转换为16进制形式
        String md5code = new BigInteger(1, secretBytes).toString(16);
        //补0操作
        for (int i = md5code.length(); i < 32; i++) {
            md5code = "0" + md5code;
        }

        return md5code;
    }

}
