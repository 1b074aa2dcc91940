/*
 * Runs under Robolectric with a plain Application, and setUp initialises CasSDK on it before each
 * test. The first test passes two requests through GetPostInterceptor into a capturing interceptor
 * that answers 200 "{}" with no network. It then checks the signature headers on the login request
 * and their absence on the init request. The second test stores a login name and user id with
 * SPUtils, builds the link through getSafePageBean, and decodes its combStr to compare them.
 */
package com.edu.cas.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.edu.cas.CasSDK;
import com.edu.cas.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Two rules the CAS SDK rests on: requests are signed so that the server's check (CodeUtil.authCode)
 * accepts them, and the safe-center link carries the signed-in user in its encoded combStr.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CasRequestRulesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CasSDK.init(context);
    }

    @Test
    public void signedRequestPassesTheServerCheckAndWhiteListedOneIsNotSigned() throws Exception {
        // Signing is switched on explicitly, since the first assertion needs the AUTH header to be
        // present.
        CodeUtil.setOpenAuth(true);
        List<Request> sent = new ArrayList<>();
        // Interceptor order matters: GetPostInterceptor runs first, so the recording one sees the
        // request with its headers already added. Its canned response means no connection is ever
        // made.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new GetPostInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
                })
                .build();
        // The same string is used again in the check below, so the signature has to cover exactly
        // these body characters.
        String body = "{\"loginName\":\"demo\"}";
        MediaType json = MediaType.parse("application/json");
        client.newCall(new Request.Builder().url("http://127.0.0.1/cas/webApi/mobileSdk/loginUserAccount")
                .post(RequestBody.create(json, body)).build()).execute().close();
        client.newCall(new Request.Builder().url("http://127.0.0.1/cas/webApi/mobileSdk/init")
                .post(RequestBody.create(json, "{}")).build()).execute().close();

        Request signed = sent.get(0);
        String path = signed.header(CodeUtil.REQUEST_PATH);
        assertEquals("/cas/webApi/mobileSdk/loginUserAccount", path);
        // Rebuilds the signed text as request id, then time, then body, then path, and checks it
        // against the AUTH header with the server's own check. A different body or order would
        // make it fail.
        assertTrue(CodeUtil.authCode(signed.header(CodeUtil.REQUEST_ID) + signed.header(CodeUtil.REQUEST_TIME)
                + body + path, signed.header(CodeUtil.AUTH)));
        // The init endpoint is sent without an AUTH header.
        assertNull(sent.get(1).header(CodeUtil.AUTH));
    }

    @Test
    public void safePageLinkCarriesTheSignedInUserInCombStr() throws Exception {
        SPUtils.put(context, "loginName", "demo");
        SPUtils.put(context, "userId", "42");
        // A one-element array lets the lambda store the link. The link is read right after the
        // call, so the callback must have run by then.
        String[] link = new String[1];
        InterfaceData.getInstance().getSafePageBean("http://127.0.0.1/cas/", (type, code, msg, data) -> link[0] = (String) data);

        String combStr = Uri.parse(link[0]).getQueryParameter("combStr");
        // combStr is decoded with oneStepDecode and must yield JSON holding the service address,
        // loginName and userId.
        JSONObject payload = new JSONObject(OneStepHttpConstant.oneStepDecode(combStr));
        assertEquals("http://127.0.0.1/cas/H5/index.html#/accountSafe", payload.getString("service"));
        assertEquals("demo", payload.getString("loginName"));
        assertEquals("42", payload.getString("userId"));
    }
}
