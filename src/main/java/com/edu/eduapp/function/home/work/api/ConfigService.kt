/*
 * Declares a suspend Retrofit GET that fetches a WorkConfig result, with the language type filled
 * into the URL path.
 */
package com.edu.eduapp.function.home.work.api

import com.edu.eduapp.http.bean.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigService {

    @GET("app/alumni/getAlumniTitleByUser/{languageType}")
    suspend fun foundConfig(@Path("languageType") type: Int): Result<WorkConfig>
}
