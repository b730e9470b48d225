package com.tortavo.xyandroidplayskd.utils;

/**
 * The title of the recording whose clips were read last; screens show it when they were given none.
 */
public class VideoBeanUtils {
    public static String title;
}
