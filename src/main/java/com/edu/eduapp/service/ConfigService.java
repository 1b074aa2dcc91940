package com.edu.eduapp.service;

import com.edu.eduapp.xmpp.bean.ConfigBean;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * IM server configuration: MyApplication.getIMConfig() asks the IM base URL (COMB_IM) for the
 * cluster settings and the REST addresses the chat screens call.
 */
public class ConfigService {

    public interface Config {
        @GET("config")
        Call<ObjectResult<ConfigBean>> getInfo();
    }
}
