/*
 * Declares a Retrofit POST to api/integrity-token that sends a DataModel body and returns an
 * unexecuted Call of Result.
 */
package network.integrity

import com.elrino.integrity.model.DataModel
import com.elrino.integrity.model.Result
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IntegrityApi {
    @POST("api/integrity-token")
    fun requestIntegrityToken(@Body body: DataModel): Call<Result>
}
