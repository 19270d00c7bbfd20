/*
 * Retrofit interface: one GET of data, relative to the base URL, sending the given headers, parsed
 * into Data.
 */
package com.zaltano.bedwars.newmap;

import com.zaltano.bedwars.newmap.model.Data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/** The data server's API. */
public interface Api {

    @GET("data")
    Call<Data> getData(@HeaderMap Map<String, String> headers);
}
