package com.zenlazo.yixiaoerguo.global.moudle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The envelope of every API answer: a code (200 is success), a message, the data and the server's
 * timestamp. The data is kept as parsed (object, list or value), whatever T says, because services
 * name the element type also for lists; getObjectData and getArrayData read it as the given class,
 * or as a list of it.
 */
public class BaseEntity<T> implements java.io.Serializable {
    public static final int SUCCESS = 200;
    private static final Gson GSON = new Gson();

    private int code;
    private String message;
    private Object data;
    private Long timestamp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @SuppressWarnings("unchecked")
    public T getData() {
        return (T) data;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public <E> E getObjectData(Class<E> clazz) {
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), clazz);
    }

    public <E> List<E> getArrayData(Class<E> clazz) {
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), TypeToken.getParameterized(List.class, clazz).getType());
    }
}
