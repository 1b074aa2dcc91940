/*
 * Declares the app's JSON POST endpoints as Retrofit suspend functions, each returning a Result
 * wrapper around its payload. Methods with a path resolve against the base URL set in ApiHelper,
 * with the language type substituted into the path, while the two IM methods take a full or
 * relative address per call through @Url.
 */
package com.edu.eduapp.koltin.api

import com.edu.eduapp.adapter.HotContent
import com.edu.eduapp.http.bean.CreateImBean
import com.edu.eduapp.http.bean.CreateImBody
import com.edu.eduapp.http.bean.LoginBean
import com.edu.eduapp.http.bean.LoginBody
import com.edu.eduapp.http.bean.NoticeBody
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.ResultImBean
import com.edu.eduapp.http.bean.UserDataBody
import com.edu.eduapp.http.bean.updatePicBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiService {
    /**
     * im 版
     * suspend
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun createIm( @Url url:String, @Body bodyEntity: CreateImBody): Result<CreateImBean>

    /**
     * Its body type is CreateImBean, the payload type createIm returns.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun createImResult( @Url url:String, @Body bodyEntity: CreateImBean): Result<ResultImBean>


    /**
     * suspend
     * 检测启动页
     */
    @Headers("Content-Type: application/json")
    @POST("app/config/checkStartImg/{languageType}")
    suspend fun checkStartImg(
        @Path("languageType") type: Int,
        @Body bodyEntity: updatePicBody
    ): Result<updatePicBody>


    /**
     * autoLogin and getUserData both return LoginBean, differing only in path and body type.
     */
    @Headers("Content-Type: application/json")
    @POST("app/user/autoLogin/{languageType}")
    suspend fun autoLogin(@Path("languageType")  type: Int, @Body bodyEntity: LoginBody): Result<LoginBean>

    @Headers("Content-Type: application/json")
    @POST("app/userList/getUserInfo/{languageType}")
    suspend fun getUserData(@Path("languageType")  type: Int,@Body bodyEntity: UserDataBody): Result<LoginBean>

    /**
     * Returns a list payload, the shape BaseViewModel.apiListLaunch expects from its block.
     */
    @Headers("Content-Type: application/json")
    @POST("nobody/app/service/hotPointMsg/{languageType}")
    suspend fun  modelHotPointMsg(@Path("languageType")  type: Int,@Body bodyEntity: NoticeBody): Result<List<HotContent>>

}
