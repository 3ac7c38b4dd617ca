/*
 * Turns a Retrofit response body into the target type with fastjson after editing the raw JSON
 * text so its data field fits the declared type. convert reads all bytes and strips a leading
 * UTF-8 byte order mark. For BaseResponseModel targets it then appends a data field when none
 * exists, or swaps an empty [] for {} or the reverse. The edits are plain string searches on the
 * whole text, so the first match anywhere in the body is used.
 */
package com.belvoro.player.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.ListPageModel;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

/**
 * 将返回结果解析为目标类型,解析前根据BaseResponseModel<T>中T的类型补全或修正data字段:
 * 缺少data时补上{}或[],List类型的data改为[],其他类型(含ListPageModel)的data改为{}
 */
public class BaseResponseConverter<T> implements Converter<ResponseBody, T> {

    //":null
    private static final String nullSuffix = "\":null";
    //":false
    private static final String falseSuffix = "\":false";
    //":""
    private static final String emptyStringSuffix = "\":\"\"";
    //":[]
    private static final String emptyArraySuffix = "\":[]";
    //"status":
    private static final String statusKey = "\"status\":";
    //"data":
    private static final String dataKey = "\"data\":";
    //"data":"",
    private static final String emptyStringDataKey = "\"data\":\"\",";
    //"data":[]
    private static final String emptyArrayDataKey = "\"data\":[]";
    //"data":{}
    private static final String emptyObjectDataKey = "\"data\":{}";
    /**
     * Only a ParameterizedType whose raw type is BaseResponseModel triggers edits; any other type
     * is parsed unchanged.
     */
    private final Type type;

    public BaseResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into memory and the source closed before decoding.
        BufferedSource bufferedSource = Okio.buffer(value.source());
        byte[] bytes = bufferedSource.readByteArray();
        bufferedSource.close();
        // Gives an empty string for bodies of three bytes or fewer, so those skip the check. A
        // body starting with EF BB BF is decoded from byte 3 onward.
        String bomStr = bytesToHexPrefix(bytes, 3);
        String responseStr;
        if (!TextUtils.isEmpty(bomStr) && bomStr.equals("EFBBBF")) {
            // Remove UTF8-BOM "\uFEFF"
            responseStr = new String(bytes, 3, bytes.length - 3, Charset.forName("UTF-8"));
        } else {
            responseStr = new String(bytes, Charset.forName("UTF-8"));
        }


        //基类没有data数据,需要配置data
        if (!responseStr.contains(dataKey)) {
            StringBuilder sb = new StringBuilder(responseStr);
            // The last closing brace is taken as the end of the top-level object, and a comma and
            // the empty data pair are inserted before it. Example: {"status":0} for
            // BaseResponseModel<List<X>> becomes {"status":0,"data":[]}. With no "}", lastIndexOf
            // gives -1 and insert throws StringIndexOutOfBoundsException.
            int index = sb.lastIndexOf("}");
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseResponseModel.class) {
                Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                if (actualTypeArguments.length > 0) {
                    if (actualTypeArguments[0] instanceof ParameterizedType) {
                        ParameterizedType pt = (ParameterizedType) actualTypeArguments[0];
                        // List and ArrayList arguments get an empty array; any other parameterized
                        // argument gets an empty object.
                        if (pt.getRawType() == List.class || pt.getRawType() == ArrayList.class) {
                            sb.insert(index, ",");
                            index = index + 1;
                            sb.insert(index, emptyArrayDataKey);
                        } else {
                            sb.insert(index, ",");
                            index = index + 1;
                            sb.insert(index, emptyObjectDataKey);
                        }
                    } else {
                        // Plain class arguments, such as BaseResponseModel<UserConfig>, also get
                        // an empty object.
                        sb.insert(index, ",");
                        index = index + 1;
                        sb.insert(index, emptyObjectDataKey);
                    }
                }
            }
            responseStr = sb.toString();
        } else {
            // An existing empty array becomes an empty object when the argument is
            // ListPageModel<…> or a non-parameterized class; other parameterized arguments, such
            // as List, keep the array.
            if (responseStr.contains(emptyArrayDataKey)) {
                //基类类型
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseResponseModel.class) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (actualTypeArguments.length > 0) {
                        if (actualTypeArguments[0] instanceof ParameterizedType) {
                            ParameterizedType pt = (ParameterizedType) actualTypeArguments[0];
                            if (pt.getRawType() == ListPageModel.class) {
                                StringBuilder sb = new StringBuilder(responseStr);
                                int idx = sb.indexOf(emptyArrayDataKey);
                                sb.replace(idx, idx + emptyArrayDataKey.length(), emptyObjectDataKey);
                                responseStr = sb.toString();
                            }
                        } else {
                            StringBuilder sb = new StringBuilder(responseStr);
                            int idx = sb.indexOf(emptyArrayDataKey);
                            sb.replace(idx, idx + emptyArrayDataKey.length(), emptyObjectDataKey);
                            responseStr = sb.toString();
                        }
                    }
                }
            } else if (responseStr.contains(emptyObjectDataKey)) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseResponseModel.class) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (actualTypeArguments.length > 0) {
                        if (actualTypeArguments[0] instanceof ParameterizedType) {
                            ParameterizedType pt = (ParameterizedType) actualTypeArguments[0];
                            if (pt.getRawType() == List.class || pt.getRawType() == ArrayList.class) {
                                StringBuilder sb = new StringBuilder(responseStr);
                                int idx = sb.indexOf(emptyObjectDataKey);
                                sb.replace(idx, idx + emptyObjectDataKey.length(), emptyArrayDataKey);
                                responseStr = sb.toString();
                            }
                        }
                    }
                }
            }
        }
        // Parses the edited text into the full declared type, including its generic argument.
        return JSON.parseObject(responseStr, type);
    }


    /**
     * 将前prefixLength个字节转换为16进制
     */
    public static String bytesToHexPrefix(byte[] src, int prefixLength) {
        String stringBuilder = "";
        if (src.length <= prefixLength) {
            return stringBuilder;
        }

        for (int i = 0; i < prefixLength; ++i) {
            // Masking with 0xFF maps the signed byte to 0–255, so 0xFF gives "ff" rather than
            // "ffffffff"; single digits get a leading zero.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() == 1) {
                hv = "0" + hv;
            }
            stringBuilder += hv;
        }
        return stringBuilder.toUpperCase();
    }

    /**
     * 将字节转换为16进制
     */
    public static String bytesToHex(byte[] src) {
        // Same encoding over the whole array; an empty array gives an empty string.
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() == 1) {
                hv = "0" + hv;
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase();
    }
}
