/*
 * Base for OkHttp interceptors, with helpers that copy a request's form fields or URL query
 * parameters into insertion-ordered maps, or look up a single value.
 */
package com.tortavo.classcommonlib.net.interceptors;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return null;
    }

    /**
     * The request body must be a FormBody, or the cast throws ClassCastException. The LinkedHashMap
     * keeps field order, and a repeated key keeps only its last value.
     */
    protected LinkedHashMap<String, String> getBodyParameters(Interceptor.Chain chain) {

        FormBody formBody = (FormBody) chain.request().body();
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        int bodySize = formBody.size();
        for (int i = 0; i < bodySize; i++) {
            params.put(formBody.name(i), formBody.value(i));
        }
        return params;
    }

    /**
     * Reads query parameters in URL order; a repeated name keeps its last value, and a name
     * without a value maps to null.
     */
    protected LinkedHashMap<String, String> getUrlParameters(Interceptor.Chain chain){
        HttpUrl url = chain.request().url();
        int querySize=url.querySize();
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        for(int i=0;i<querySize;i++){
            params.put(url.queryParameterName(i),url.queryParameterValue(i));
        }
        return params;
    }

    /**
     * Builds the whole body map on every call, so a missing key returns null.
     */
    protected String getBodyParameters(Interceptor.Chain chain,String key){
        return getBodyParameters(chain).get(key);
    }

    /**
     * HttpUrl.queryParameter returns the first value of a repeated name, unlike the map helper,
     * which keeps the last.
     */
    protected String getUrlParameters(Interceptor.Chain chain,String key){
        HttpUrl url = chain.request().url();
        return url.queryParameter(key);
    }

}
