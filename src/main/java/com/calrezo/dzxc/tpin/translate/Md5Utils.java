/*
 * Computes MD5 digests and renders them as 32 lowercase hex characters, for a UTF-8 string, a
 * whole InputStream or a file's contents. md5OfFile opens the file and delegates to md5OfStream,
 * and all three methods share toHex. Every failure is printed and turned into a null return
 * instead of being thrown.
 */
package com.calrezo.dzxc.tpin.translate;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {
    private static final char[] HEX_DIGITS = {
        '0', '1', '2', '3',
        '4', '5', '6', '7',
        '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'
    };

    // 扩容两倍后，放入16进制字符
    private static String toHex(byte[] bytes) {

        char[] chars = new char[bytes.length * 2];

        // k advances two slots per byte. For byte 0xAB (-85 in Java), widening gives 0xFFFFFFAB,
        // >>> 4 gives 0x0FFFFFFA and & 0xf keeps 0xA, so 'a' and then 'b' are written; the mask
        // removes the sign-extended bits.
        int k = 0;

        // 把每个byte用两个字符才能表示，所以字符数组大小加倍
        for (byte b : bytes) {
            // 得到字节的高4位
            chars[k++] = HEX_DIGITS[b >>> 4 & 0xf];

            // 得到字节的低4位
            chars[k++] = HEX_DIGITS[b & 0xf];
        }

        return new String(chars);
    }

    /**
     * 计算文件 MD5 指纹
     * @param file 传入文件
     * @return 返回小写字符串指纹
     */

    public static String md5OfFile(File file) {
        try {
            // A missing path or a directory prints a message and returns null without opening
            // anything.
            if (!file.isFile()) {
                System.err.println("文件" + file.getAbsolutePath() +
                    "不存在或者不是文件");
                return null;
            }
            FileInputStream fis = new FileInputStream(file);

            String md5 = md5OfStream(fis);
            fis.close();

            return md5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算流 MD5 指纹
     * @param is 传入流
     * @return 返回小写字符串指纹
     */
    public static String md5OfStream(InputStream is) {
        try {
            // 创建 JDK 的 MD5 算法类
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            // 把每次读的字符，送到digest算法做累计
            byte[] buffer = new byte[1024];
            int len;
            // Only the first len bytes of each 1024-byte read go into the digest, so a short final
            // read adds no stale buffer contents; -1 marks end of stream.
            while ((len = is.read(buffer)) != -1) {
                md5.update(buffer, 0, len);
            }

            // The stream is closed here, so callers hand over ownership and must not use it
            // afterwards.
            is.close();

            // 读完了，我得到了 16 个byte的MD5指纹啊
            byte[] md5Bytes = md5.digest();

            // 再用16进制再次扩容，显示完整的32位字符
            return toHex(md5Bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 计算文本 MD5 指纹
     * @param text 文本
     * @return 返回小写字符串指纹
     */
    public static String md5OfString(String text) {
        // null input returns null before MessageDigest is even created.
        if (text == null) {return null;}
        try {
            // 创建 JDK 的 MD5 算法类
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            // 把字符串的每个字符累计到md5算法里
            md5.update(text.getBytes(StandardCharsets.UTF_8));

            // 拿到这个 16byte 的 MD5 指纹
            byte[] md5Bytes = md5.digest();

            return toHex(md5Bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
