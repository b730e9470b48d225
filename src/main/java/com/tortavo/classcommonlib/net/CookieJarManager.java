/*
 * OkHttp cookie jar that hands storage to RestClient.cookieStore and records each distinct host it
 * sees, so getCookieList can later fetch cookies without a request URL. Both CookieJar callbacks
 * record the URL first. When the store is null, loads return an empty list and saves keep nothing.
 */
package com.tortavo.classcommonlib.net;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarManager implements CookieJar {

    public static CookieJarManager instance;

    private String urlKey = "xinyunkey";

    /**
     * Copy-on-write lets getCookieList iterate while OkHttp threads add URLs, without a
     * ConcurrentModificationException.
     */
    private List<HttpUrl> httpUrlList = new CopyOnWriteArrayList<>();//COW集合

    public static CookieJarManager getInstance(){//单例模式
        if(instance == null){
            instance = new CookieJarManager();
        }
        return instance ;
    }


    /**
     * Duplicates are detected by equal host() values. A URL whose host() is null is added every time.
     */
    private void addHttpUrl(HttpUrl url) {
        if (findHttpUrl(url)) {
            return;
        }
        httpUrlList.add(url);
    }


    /**
     * 查找url 是否已在集合，
     *
     */
    private boolean findHttpUrl(HttpUrl url) {
        if(url == null || url.host() == null)return false;
        for (HttpUrl strUrl : httpUrlList) {
            if(strUrl.host() != null && strUrl.host().equals(url.host())){
                return true;
            }
        }
        return false;
    }

    /**
     * 依次遍历所有的Url，取到cookie后直接返回
     */
    public List<Cookie> getCookieList(){
        // Returns the cookies of the first recorded URL whose lookup is non-empty. It returns null
        // when the store or the URL list is empty, and otherwise the last lookup's result.
        List<Cookie> cookies = null;
        if(RestClient.cookieStore == null){
            return null;
        }
        for(HttpUrl  url : httpUrlList){
            if(RestClient.cookieStore == null)continue;
            cookies =  RestClient.cookieStore.loadForRequest(url);
            if(cookies != null && cookies.size() > 0){
                break;
            }
        }

        return cookies;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        addHttpUrl(url);
        List<Cookie> cookies = null;
        if(RestClient.cookieStore != null){
            cookies = RestClient.cookieStore.loadForRequest(url);
        }

        // An empty list, not null, stands for "no cookies" to OkHttp.
        return cookies == null?new ArrayList<Cookie>():cookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        addHttpUrl(url);
        if(RestClient.cookieStore != null)
            RestClient.cookieStore.saveFromResponse(url, cookies);
    }
}
