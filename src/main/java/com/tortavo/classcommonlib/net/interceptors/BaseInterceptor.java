package com.tortavo.classcommonlib.net.interceptors;

import java.io.IOException;
import java.util.LinkedHashMap;

import n.d0;
import n.r_2;
import n.u_2;
import n.v;

public class BaseInterceptor implements v {

    @Override
    public d0 intercept(v.a chain) throws IOException {
        return null;
    }

    /**
     * The request body must be an r_2, or the cast throws ClassCastException. The LinkedHashMap
     * keeps field order, and a repeated key keeps only its last value.
     */
    protected LinkedHashMap<String, String> getBodyParameters(v.a chain) {

        r_2 formBody = (r_2) chain.request().f();
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        int bodySize = formBody.d();
        for (int i = 0; i < bodySize; i++) {
            params.put(formBody.c(i), formBody.e(i));
        }
        return params;
    }

    /**
     * Query pairs keep their order; a repeated name keeps only its last value.
     */
    protected LinkedHashMap<String, String> getUrlParameters(v.a chain){
        u_2 url = chain.request().o();
        int querySize=url.O();
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        for(int i=0;i<querySize;i++){
            params.put(url.K(i),url.M(i));
        }
        return params;
    }

    protected String getBodyParameters(v.a chain,String key){
        return getBodyParameters(chain).get(key);
    }

    protected String getUrlParameters(v.a chain,String key){
        u_2 url = chain.request().o();
        return url.J(key);
    }

}
