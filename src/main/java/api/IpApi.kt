/*
 * Retrofit service whose getIp returns an unexecuted POST Call to /api/json.
 */
package api

import retrofit2.Call
import retrofit2.http.POST

interface IpApi {
    @POST("/api/json")
    fun getIp(): Call<IpResponse>
}
